/*
 * Client-side shop screen where the player picks enchantments for one item and buys the enchanted
 * item. The constructor stores the item, tab and pass-through NBT string and asks the server for
 * the balance. The init method fills listData with the enchantments the player may choose. Each
 * frame rebuilds the buttons and calls buy() to draw the preview and total price. It then pages
 * through listData with renderData(), which toggles entries in the selected list listE, and draws
 * a strip of popular items that can swap in a new item. The button handler turns listE into a
 * "#"-joined "id;lvl" string and sends the purchase packet. Drawing relies on the shared
 * xCoord/yCoord cursor and the hover tooltip list, both filled during a frame.
 */
package ru.ObnoLio.gui;

import com.google.common.collect.Lists;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.renderer.OpenGlHelper;
import net.minecraft.client.renderer.RenderHelper;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.entity.RenderItem;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.StatCollector;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.GL11;

import ru.ObnoLio.DataEnchant;
import ru.ObnoLio.PermissionList;
import ru.ObnoLio.XMain;
import ru.ObnoLio.packet.PacketBuyEnchanted;
import ru.ObnoLio.packet.PacketSendMoney;
import ru.ObnoLio.proxy.ClientProxy;
import ru.ObnoLio.utils.BaseUtils;
import ru.ObnoLio.utils.RenderUtils;
import ru.ObnoLio.utils.XRenderBuy;
import ru.ObnoLio.utils.XRenderItem;

public class F4Enchant extends GuiScreen
{
    public final ResourceLocation textureLoad = new ResourceLocation("xmodshop", "textures/gui/shopTexLoad.png");
    public final ResourceLocation textureW1 = new ResourceLocation("xmodshop", "textures/gui/widgets1.png");
    public final ResourceLocation textureW2 = new ResourceLocation("xmodshop", "textures/gui/widgets2.png");
    public final ResourceLocation textureW3 = new ResourceLocation("xmodshop", "textures/gui/widgets3.png");
    /**
     * Set in the init method to a 321x220 panel; guiLeft/guiTop centre that panel on the screen.
     */
    protected int xSize;
    protected int ySize;
    protected int guiLeft;
    protected int guiTop;
    public EntityPlayer player;
    XRenderBuy renders = new XRenderBuy();
    /**
     * Drawing cursor shared by the frame method, buy() and renderData(). Each section sets it
     * before use, and renderData() moves yCoord down one row per call.
     */
    int xCoord;
    int yCoord;
    /**
     * Item being priced and bought. buy() edits its enchantment tag for the preview, and clicking
     * a popular item replaces it.
     */
    ItemStack isShop;
    float money;
    /**
     * Part of the price lookup key in XMain.listAdminShopResF4, and sent with the purchase packet.
     */
    int tab;
    String ench;
    /**
     * Forwarded to the purchase packet with ':' replaced by '#' and ',' by '$'. An empty value is
     * sent as "null".
     */
    private String nbts;
    /**
     * Player data read in the init method; its boolean flags gate the vip, premium and mega
     * enchantment groups.
     */
    NBTTagCompound nbt;
    /**
     * listData holds the enchantments offered on the list pages. listE holds the current
     * selection, each entry with an enchant id, lvl and price.
     */
    ArrayList<DataEnchant> listData = Lists.newArrayList();
    ArrayList<DataEnchant> listE = Lists.newArrayList();
    public final ResourceLocation texture = new ResourceLocation("xmodshop", "textures/gui/enchant-shop-1.png");
    public final ResourceLocation texture1 = new ResourceLocation("xmodshop", "textures/gui/enchant-shop-0.png");
    
    public F4Enchant(ItemStack isShop, float money, int tab, String ench, String nbts)
    {
        this.isShop = isShop;
        this.money = money;
        this.tab = tab;
        this.ench = ench;
        this.nbts = nbts;
        // The client instance and player are taken here because the screen is built before the
        // library hands it a client reference. maxPage is only a starting value; the frame method
        // recomputes it from listData.
        this.field_146297_k = Minecraft.func_71410_x();
        this.player = this.field_146297_k.field_71439_g;
        this.page = 1;
        this.maxPage = 5;
        // Asks the server for the balance; the frame method shows XMain.instance.money.
        XMain.packet.sendToServer( new PacketSendMoney());
    }
    
    /**
     * Runs when the screen opens and again whenever it is re-shown or resized. listData is cleared
     * first so repeated runs do not duplicate entries.
     */
    public void func_73866_w_()
    {
        this.xSize = 321;
        this.ySize = 220;
        this.guiLeft = (this.field_146294_l - this.xSize) / 2;
        this.guiTop = (this.field_146295_m - this.ySize) / 2;
        
        this.nbt = BaseUtils.getPlayerData(this.player);
        
        listData.clear();
        for(int i = 0; i < XMain.dataEnch.size(); i++)
        {
            DataEnchant data = XMain.dataEnch.get(i);
            // The next if has no braces, so it is the only statement guarded by these null checks.
            // data.enchant is used directly as an index into the enchantment array.
            if(this.isShop != null && Enchantment.field_77331_b != null && data != null)
            if(Enchantment.field_77331_b[data.enchant].canApplyAtEnchantingTable(this.isShop))
            {
                // "default" entries are always offered. "vip", "premium" and "mega" need the
                // matching PermissionList flag in the player data, and any other group name is
                // never added. Example: a "vip" entry is skipped while that flag is false.
                if(data.group.equals("default")){listData.add(data);}
                else if(data.group.equals("vip") && nbt.func_74767_n(PermissionList.enchant_vip)){listData.add(data);}
                else if(data.group.equals("premium") && nbt.func_74767_n(PermissionList.enchant_premium)){listData.add(data);}
                else if(data.group.equals("mega") && nbt.func_74767_n(PermissionList.enchant_mega)){listData.add(data);}
            }
        }
    }
    
    /**
     * Counts frames since the screen was built. The shop key can close the screen only after more
     * than 10 frames have passed.
     */
    int timer = 0;
    boolean lc;
    /**
     * Escape closes the screen and returns mouse focus to the game. The shop key does the same
     * only while XMain.instance.timer is 0, then sets that timer to 20 so the branch stays blocked
     * until it drops back to 0.
     */
    protected void func_73869_a(char c, int i)
    {
        if (i == Keyboard.KEY_ESCAPE)
        {
            this.field_146297_k.func_147108_a(null);
            this.field_146297_k.func_71381_h();
        }
        if (i == ClientProxy.key.func_151463_i() && XMain.instance.timer == 0 && timer > 10)
        {
            this.field_146297_k.func_147108_a(null);
            this.field_146297_k.func_71381_h();
            XMain.instance.timer = 20;
        }
    }
    /**
     * Click-edge state: lc is true while the left button is held. rc is set on the press edge and
     * cleared on release, and tick_lc counts held frames. So rc && tick_lc == 1 is true only on
     * the first frame of a press, which turns a held button into one click.
     */
    boolean lc_last = false;
    int tick_lc = 0;
    boolean rc;
    boolean rc_last = false;
    int tick_rc = 0;
    public void func_73876_c()
    {
        this.tick_rc++;
    }
    /**
     * Pages are 1-based; the arrow buttons keep page between 1 and maxPage.
     */
    int page;
    int maxPage;
    /**
     * Order matters here: buy() leaves xCoord/yCoord at guiLeft+107, guiTop+66, and the balance
     * text is placed from those values. It lands centred on guiLeft+238, at guiTop+16.
     */
    public void func_73863_a(int x, int y, float f)
    {
        timer++;
        // The darkened gradient backdrop is drawn only while a world is loaded.
        if (this.field_146297_k.field_71441_e != null)
            func_73733_a(0, 0, this.field_146294_l, this.field_146295_m, -1072689136, -804253680);
        if(Mouse.isButtonDown(0))
        {
            // Example: on the first frame of a press tick_lc becomes 1 and rc turns true, because
            // lc_last was false. On the next frame tick_lc is 2, and on release both reset.
            this.tick_lc++;
            this.lc = true;
            if((!lc_last && lc)) this.rc = true;
            lc_last = lc;
        }
        else
        {
            this.tick_lc = 0;
            this.lc = false;
            if((lc_last && !lc)) this.rc = false;
            lc_last = lc;
        }
       
        // A 15x17 hotspot in the panel's top-right corner swaps in the hovered panel texture and
        // closes the screen on the first frame of a click.
        if (x > this.guiLeft+xSize-15 && x < this.guiLeft+xSize && y > this.guiTop && y < this.guiTop + 17)
        {
            if (this.rc && this.tick_lc == 1)
            {
                this.field_146297_k.func_147108_a(null);
            }
            Minecraft.func_71410_x().func_110434_K().func_110577_a(texture1);
        }else
        {
            Minecraft.func_71410_x().func_110434_K().func_110577_a(texture);
        }
        GL11.glEnable(GL11.GL_BLEND);
        OpenGlHelper.func_148821_a(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA, GL11.GL_ONE, GL11.GL_ZERO);
        GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
        
        drawTexturedQuadFit(this.guiLeft, this.guiTop, this.xSize, this.ySize, 0.0D);
        
        // Both branches bind the same icon; only the alpha differs, 200 when hovered and 250
        // otherwise.
        if (x > this.guiLeft + xSize - 15 && x < this.guiLeft + xSize && y > this.guiTop && y < this.guiTop + 17)
        	{
        		Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("xmodshop", "textures/gui/icon/close-hover.png"));
        		drawTexturedQuadFit(this.guiLeft + xSize - 10, this.guiTop + 4, 7.0D, 7.0D, 0.0D, 255, 255, 255, 200);
        	}
            else
            {
            	Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("xmodshop", "textures/gui/icon/close-hover.png"));
            	drawTexturedQuadFit(this.guiLeft + xSize - 10, this.guiTop + 4, 7.0D, 7.0D, 0.0D, 255, 255, 255, 250);
            }
        int centerX = this.guiLeft + xSize / 2;
        this.field_146289_q.func_78276_b("§8Официальный магазин", centerX - this.field_146289_q.func_78256_a("Официальный магазин") / 2, this.guiTop + 4, 4210752);
        
        // The button list is rebuilt every frame, so each button's enabled state always matches
        // the current selection and page.
        field_146292_n.clear();
        
        // Button 104 returns to F4AdminShopGui.
        this.field_146292_n.add(new GuiXX3Button(104, this.guiLeft + 7, this.guiTop - 1, 60, 15, "Назад"));
        
        // Button 2 buys the item; it stays disabled until at least one enchantment is selected.
        GuiXButton button = new GuiXButton(2, this.guiLeft + 76 + xSize / 2 - 60, this.guiTop + 15 + 128, 120, 20, "Купить");
        if(listE.isEmpty()) button.field_146124_l = false;
        field_146292_n.add(button);
        buy(x,y);
        String balance = "Ваш баланс: " + XMain.instance.money;
        float balanceWidth = this.field_146289_q.func_78256_a(balance);
        this.field_146289_q.func_78276_b(balance, (int)(this.xCoord + 131 - balanceWidth / 2), this.yCoord - 50, -1);
        
        this.yCoord = this.guiTop + 28;
        this.xCoord = this.guiLeft + 22;
        int width2 = 133;
        
        this.field_146289_q.func_78276_b("Выберите зачарования:", this.xCoord + width2 / 2 - this.field_146289_q.func_78256_a("Выберите зачарования:") / 2, this.yCoord, -1);
        // maxPage is the ceiling of listData.size() / 8. Example: 17 entries give k1 = 2 with
        // remainder 1, so maxPage = 3. An empty list gives maxPage = 0.
        int perPage = 8;
        int k1 = listData.size() / perPage;
        double s1 = listData.size() % perPage;
        int d = 0;
        if(s1 > 0)
        {
            d = 1;
        }
        maxPage = k1 + d;
        
        yCoord += 12;
        // Only entries belonging to the current page are drawn
        for(int i = 0; i < listData.size(); i++)
        {
            if (page == 1 && i >= 0 && i < perPage)
            {
                renderData(listData, i, x, y);
            }
            // Page k+1 shows indices 8k to 8k+7. Example: page 3 matches k = 2 and draws indices
            // 16 to 23. Each renderData() call moves yCoord down 13 pixels, so the matching rows
            // stack under the heading.
            for(int k = 1; k <= maxPage; k++)
            {
                if (page == k+1 && i >= perPage*k && i <= (perPage*(k+1))-1)
                {
                renderData(listData, i, x, y);
                }
            }
        }
        
        int w1 = 5;
        this.field_146289_q.func_78276_b("§f" + this.page, this.guiLeft + w1 + 80 + 10 - 11, this.guiTop - 16 + 160 + 8, 16777215);
        // The "<" button is disabled on page 1 and ">" on the last page. With an empty list
        // maxPage is 0 while page is 1, so the isEmpty checks are what disable ">".
        GuiXButton button0 = new GuiXButton(0, this.guiLeft + w1 + 80 - 20 - 8, this.guiTop - 16 + 160 + 2, 20, 20, "<");
        if(listData.isEmpty()) button0.field_146124_l = false;
        if(page == 1) button0.field_146124_l = false;
        field_146292_n.add(button0);
        
        GuiXButton button1 = new GuiXButton(1, this.guiLeft + w1 + 80 + 20 - 9, this.guiTop - 16 + 160 + 2, 20, 20, ">");
        if(page == maxPage) button1.field_146124_l = false;
        if(listData.isEmpty()) button1.field_146124_l = false;
        field_146292_n.add(button1);
        
        
        
        // Popular-items strip: it starts at guiLeft+16, guiTop+183 and shows at most the first 9
        // entries, one 32-pixel cell each.
        this.xCoord = this.guiLeft + 16;
        this.yCoord = this.guiTop + 183;
        this.field_146289_q.func_78276_b("§4Самые популярные предметы", centerX - this.field_146289_q.func_78256_a("Самые популярные предметы") / 2, this.guiTop + 172, 4210752);
        // Buttons and other base-screen content are drawn here, before the item strip, so the
        // tooltip drawn at the end sits above them.
        super.func_73863_a(x, y, f);
        
        for(int i = 0; i < XMain.itemEnchantList.size(); i++)
        {
            if(i < 9)
            {
                // Colon-separated entry, read by position: field 0 is the item id, 1 the damage, 2
                // the stack size and 3 the tab. Field 4 is the price, 5 the enchantment string or
                // "null", and 7 the purchase count shown in the tooltip.
                String[] s = XMain.itemEnchantList.get(i).split(":");
                ItemStack is = new ItemStack(Item.func_150899_d(Integer.parseInt(s[0])),Integer.parseInt(s[2]),Integer.parseInt(s[1]));
                
                
                if(is != null)
                {
                    // The enchantment string is one "id;lvl" pair or several pairs joined by "#".
                    // Example: "5;2#7;1" applies id 5 at level 2 and id 7 at level 1. A string
                    // with neither separator adds nothing.
                    if(!s[5].equals("null"))
                    {
                        if(s[5].contains("#"))
                        {
                            String[] enchants = s[5].split("#");
                            for(int h = 0; h < enchants.length; h++)
                            {
                                String[] e = enchants[h].split(";");
                                int id = Integer.parseInt(e[0]);
                                int lvl = Integer.parseInt(e[1]);
                                is.func_77966_a(Enchantment.field_77331_b[id], lvl);
                            }
                        }else
                        if(s[5].contains(";"))
                        {
                            String[] e = s[5].split(";");
                            int id = Integer.parseInt(e[0]);
                            int lvl = Integer.parseInt(e[1]);
                            is.func_77966_a(Enchantment.field_77331_b[id], lvl);
                        }
                        
                        
                    }
                    // Hovering a 32x32 cell highlights it and queues tooltip lines: rank, purchase
                    // count, item name and its enchantments.
                    if (x > xCoord && x < xCoord + 32 && y > yCoord && y < yCoord + 32)
                    {
                        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
                        GL11.glEnable(GL11.GL_BLEND);
                        OpenGlHelper.func_148821_a(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA, GL11.GL_ONE, GL11.GL_ZERO);
                        GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
                        Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("xmodshop" , "textures/gui/icon/color-bg.png"));
                        drawTexturedQuadFit(xCoord - 1, yCoord - 1, 30.0D, 30.0D, 0.0D);
                        hover.add("§6"+(i+1)+" место §f/ §a"+s[7]+" покупок");
                        hover.add("§e"+is.func_82833_r());
                        NBTTagList nbttaglist = is.func_77986_q();
                        if (nbttaglist != null)
                        {
                            // This local list of tooltip strings shadows the listE field only
                            // inside this block; the clear below acts on the field again.
                            ArrayList<String> listE = Lists.newArrayList();
                            for (int h = 0; h < nbttaglist.func_74745_c(); ++h)
                            {
                                short id = nbttaglist.func_150305_b(h).func_74765_d("id");
                                short lvl = nbttaglist.func_150305_b(h).func_74765_d("lvl");
                                String name = StatCollector.func_74838_a(Enchantment.field_77331_b[id].func_77320_a());
                                String lvlS = StatCollector.func_74838_a("enchantment.level." + lvl);
                                // The translator hands back the key itself when it has no
                                // translation, so a result still starting with the key prefix is
                                // replaced by the plain number. Example: level 7 shows "7".
                                if(lvlS.startsWith("enchantment.level")) lvlS = lvl+"";
                                listE.add(name+" "+lvlS);
                            }
                            hover.add("§bЗачарования:");
                            for (int h = 0; h < listE.size(); ++h)
                            {
                                hover.add(" §7"+listE.get(h));
                            }
                        }
                        // Holding the button over a cell swaps the shop item, price, enchantment
                        // string and tab to this entry. listE is then preset from the item's
                        // enchantments that XMain.getData() recognises. Re-setting this screen as
                        // current runs the init method again, which rebuilds listData with its
                        // applicability and permission filter.
                        if(Mouse.isButtonDown(0))
                        {
                            this.isShop = is;
                            this.money = Float.parseFloat(s[4]);
                            this.ench = s[5];
                            tab = Integer.parseInt(s[3]);
                            ArrayList<DataEnchant> list = Lists.newArrayList();
                            listData.clear();
                            for(int b = 0; b < XMain.dataEnch.size(); b++)
                            {
                                DataEnchant data = XMain.dataEnch.get(b);
                                if(data.group.equals("default") || nbt.func_74767_n("shop.enchant." + data.group))
                                {
                                    listData.add(data);
                                }
                            }
                            listE.clear();
                            if (nbttaglist != null)
                            {
                                for (int h = 0; h < nbttaglist.func_74745_c(); ++h)
                                {
                                    short id = nbttaglist.func_150305_b(h).func_74765_d("id");
                                    short lvl = nbttaglist.func_150305_b(h).func_74765_d("lvl");
                                    if(XMain.getData(id,lvl)!=null)
                                    list.add(XMain.getData(id,lvl));
                                }
                            }
                            listE = list;
                            Minecraft.func_71410_x().func_147108_a(this);
                        }
                        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
                        String color = "";
                        // The small buy label under the hovered cell turns yellow and uses the
                        // hover texture while the cursor is over it.
                        if (x > this.xCoord+1 && x < this.xCoord + 1 + 30 && y > this.yCoord + 31 - 13 && y < this.yCoord + 31 - 10 + 10)
                        {
                            Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("xmodshop", "textures/gui/buy_hover.png"));
                            color = "§e";
                        }else
                        {
                            Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("xmodshop", "textures/gui/buy.png"));
                            color = "§f";
                        }
                        
                        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        
                        GL11.glEnable(GL11.GL_BLEND);
                        OpenGlHelper.func_148821_a(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA, GL11.GL_ONE, GL11.GL_ZERO);
                        GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
                        // The label quad is drawn at depth 501 and its text at depth 600, at half
                        // scale.
                        RenderUtils.drawTexturedQuadFit(xCoord, yCoord+32-13, 30.0D, 9.0D, 501.0D);
                        this.field_73735_i = 0F;
                        GL11.glPushMatrix();
                        GL11.glTranslatef(xCoord+2, yCoord + 31 - 9, 600.0F);
                        GL11.glScalef(0.5F, 0.5F, 0.5F);
                        this.field_146289_q.func_78261_a(color+"Купить", 0, 0, 16777215);
                        GL11.glScalef(1.0F, 1.0F, 1.0F);
                        GL11.glTranslatef(0.0F, 0.0F, 0.0F);
                        GL11.glPopMatrix();
                        
                    }
                    
                    // The item is drawn at the current cell, and the cursor then moves one
                    // 32-pixel cell to the right.
                    XRenderItem.getInstance().func_82406_b(field_146289_q, field_146297_k.func_110434_K(), is, xCoord, yCoord);
                    xCoord+=32;
                }
            }
        }
        // Tooltip lines queued during the frame by renderData() and the item strip are drawn once,
        // last, and then cleared so they do not pile up across frames.
        drawHoveringText(hover, x, y, field_146289_q);
        hover.clear();
        GL11.glDisable(GL11.GL_LIGHTING);
    }
    /**
     * Draws one enchantment row at the current cursor, handles a click on it, and moves yCoord
     * down 13 pixels. The caller must set xCoord/yCoord before the first row.
     */
    public void renderData(List<DataEnchant> list, int i, int x, int y)
    {
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        GL11.glEnable(GL11.GL_BLEND);
        OpenGlHelper.func_148821_a(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA, GL11.GL_ONE, GL11.GL_ZERO);
        GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
        String color = "";
        DataEnchant data = list.get(i);
        String name1 = StatCollector.func_74838_a(Enchantment.field_77331_b[data.enchant].func_77320_a());
        String lvl = StatCollector.func_74838_a("enchantment.level." + data.lvl);
        if(lvl.startsWith("enchantment.level")) lvl = data.lvl+"";
        String name = name1+" "+lvl;
        // The hit box spans the checkbox plus the text width and is 11 pixels tall.
        if (x > xCoord - 1 && x < xCoord + 14 + this.field_146289_q.func_78256_a(name) + 3 && y > yCoord && y < yCoord + 11)
        {
            if(rc && tick_lc == 1)
            {
                // On the first frame of a click, an exact id and level match is removed; otherwise
                // any entry with the same id is dropped and this one added. Example: with id 5
                // level 2 selected, clicking level 3 leaves only level 3. Clicking level 3 again
                // leaves no id 5 entry.
                boolean selected = false;
                int k = 0;
                for(int j = 0; j < listE.size(); j++)
                {
                    if(listE.get(j).enchant == data.enchant && listE.get(j).lvl == data.lvl)
                    {
                        selected = true;
                        k = j;
                        break;
                    }
                }
                if(selected)listE.remove(k);
                else
                {
                    boolean sameEnchant = false;
                    for(int j = 0; j < listE.size(); j++)
                    {
                        if(listE.get(j).enchant == data.enchant)
                        {
                            sameEnchant = true;
                        }
                    }
                    
                    // A different level of the same enchantment replaces the selected one
                    if(!sameEnchant){listE.add(data);}else {for(int j = 0; j < listE.size(); j++)
                    {
                        if(listE.get(j).enchant == data.enchant){listE.remove(j);}
                    }listE.add(data);}
                }
            }
            // While hovered, the row queues its price tooltip and draws a checkbox: dimmed grey if
            // selected, pale otherwise.
            hover.add("§eЦена зачарования: §a"+data.price);
            color = "§7";
            boolean has = false;
            for(int j = 0; j < listE.size(); j++)
            {
                if(listE.get(j).enchant == data.enchant && listE.get(j).lvl == data.lvl)
                {
                    color = "§7";
                    Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("xmodshop" , "textures/gui/icon/checkbox1.png"));
                    drawTexturedQuadFit(xCoord + 2, yCoord, 10.0D, 10.0D, 1.0D, 100, 100, 100, 170);
                    has = true;
                    break;
                }
            }
            if(!has)
            {
                Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("xmodshop" , "textures/gui/icon/checkbox1.png"));
                drawTexturedQuadFit(xCoord + 2, yCoord, 10.0D, 10.0D, 1.0D, 255, 255, 255, 140);
            }
            
            
        }
        else
        {
            // Not hovered: selected rows turn green with a full checkbox, and unselected rows get
            // no checkbox.
            color = "§f";
            for(int j = 0; j < listE.size(); j++)
            {
                if(listE.get(j).enchant == data.enchant && listE.get(j).lvl == data.lvl)
                {
                    color = "§a";
                    Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("xmodshop" , "textures/gui/icon/checkbox1.png"));
                    drawTexturedQuadFit(xCoord + 2, yCoord, 10.0D, 10.0D, 1.0D);
                }
            }
        }
        
            
        this.field_146289_q.func_78276_b(color+name, xCoord + 14, yCoord + 2, -1);
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        yCoord += 13;
    }
    
    /**
     * Returning false keeps the game running while this screen is open.
     */
    public boolean func_73868_f()
    {
        return false;
    }
    
    protected void func_73864_a(int x, int y, int f)
    {
        super.func_73864_a(x, y, f);
    }
    
    
    /**
     * Draws a quad with UVs from 0 to 1, so the whole bound texture is stretched over width by
     * height.
     */
    public static void drawTexturedQuadFit(double x, double y, double width, double height, double zLevel)
	{
		Tessellator tessellator = Tessellator.field_78398_a;
		tessellator.func_78382_b();
		tessellator.func_78374_a(x + 0.0D, y + height, zLevel, 0.0D, 1.0D);
		tessellator.func_78374_a(x + width, y + height, zLevel, 1.0D, 1.0D);
		tessellator.func_78374_a(x + width, y + 0.0D, zLevel, 1.0D, 0.0D);
		tessellator.func_78374_a(x + 0.0D, y + 0.0D, zLevel, 0.0D, 0.0D);
		tessellator.func_78381_a();
	}
    
    /**
     * Same quad, but the colour and alpha are set before the vertices, so every vertex carries
     * that tint and transparency.
     */
    public static void drawTexturedQuadFit(double x, double y, double width, double height, double zLevel, int r, int g, int b, int alpha)
	{
		Tessellator tessellator = Tessellator.field_78398_a;
		tessellator.func_78382_b();
		tessellator.func_78376_a(r, g, b);
		tessellator.func_78380_c(alpha);
		tessellator.func_78370_a(r, g, b, alpha);
		tessellator.func_78374_a(x + 0.0D, y + height, zLevel, 0.0D, 1.0D);
		tessellator.func_78374_a(x + width, y + height, zLevel, 1.0D, 1.0D);
		tessellator.func_78374_a(x + width, y + 0.0D, zLevel, 1.0D, 0.0D);
		tessellator.func_78374_a(x + 0.0D, y + 0.0D, zLevel, 0.0D, 0.0D);
		tessellator.func_78381_a();
	}
    
    /**
     * Sets the cursor used by the balance text, draws a 3.6x preview of isShop, and shows the
     * total price with any rank discount.
     */
    public void buy(int x, int y)
	{
		this.xCoord = this.guiLeft + 107;
		this.yCoord = this.guiTop + 66;
        
        RenderHelper.func_74520_c();
        GL11.glDisable(GL11.GL_LIGHTING);
        // Gives the preview item an enchantment glint while enchantments are selected
        for(int i = 0; i < listE.size(); i++)
        {
            if(!isShop.func_77948_v())
            {
                isShop.func_77966_a(Enchantment.field_77349_p, 1);
                break;
            }
        }
        
        // With nothing selected, the whole enchantment tag is removed from the item. That also
        // clears enchantments the item already carried, not just the glint.
        if(listE.isEmpty())
        {
            if(isShop.func_77948_v())
            {
                isShop.func_77978_p().func_82580_o("ench");
            }
        }
        GL11.glPushMatrix();
        GL11.glTranslatef(this.xCoord + 102, this.yCoord - 13, 1.0F);
        GL11.glScalef(3.6F, 3.6F, 2.0F);
        RenderItem render = new RenderItem();
        render.func_82406_b(this.field_146289_q, this.field_146297_k.func_110434_K(), this.isShop, 0, 0);
        GL11.glPopMatrix();
		float money = 0.0F;
		// The base price comes from the first entry starting with "itemId:damage:stackSize:tab:",
		// using field 4. With no match the base stays 0. Example: key "1:0:1:2:" matches
		// "1:0:1:2:150:..." and gives 150.
		for(int i = 0; i < XMain.listAdminShopResF4.size(); i++)
		if(XMain.listAdminShopResF4.get(i).startsWith(Item.func_150891_b(this.isShop.func_77973_b()) + ":" + this.isShop.func_77960_j() + ":" + this.isShop.field_77994_a+":"+this.tab+":"))
		{
			String[] s = XMain.listAdminShopResF4.get(i).split(":");
			money = Float.parseFloat(s[4]);
			break;
		}
		
		float monEnchant = 0.0F;
		if(!listE.isEmpty())
        {
            for(int i = 0; i < listE.size(); i++)
            {
                DataEnchant data = listE.get(i);
                monEnchant+=data.price;
            }
        }
		
		// Total = base price + the sum of the selected enchantments' prices.
		money += monEnchant;
		
		ArrayList<String> list = Lists.newArrayList();
        
        list.add("§e" + this.isShop.func_82833_r());
        
        this.drawHoveringText(list, this.guiLeft + 225 - this.field_146289_q.func_78256_a(this.isShop.func_82833_r())/2, this.guiTop + 10 + 30, this.field_146289_q);
	    
        GL11.glDisable(GL11.GL_LIGHTING);
        GL11.glColor3f(1.0F, 1.0F, 1.0F);
		
		// Rank flags are checked from highest down, so the first one present wins: mega 0.7, prem
		// 0.8, vip 0.9. Example: 100 with hasPrem shows a struck-through 100.0 followed by 80.0.
		float disc = 1.0F;
        NBTTagCompound nbt = BaseUtils.getPlayerData(player);
        if(nbt.func_74767_n("hasMega")) disc = 0.7F;
        else if(nbt.func_74767_n("hasPrem")) disc = 0.8F;
        else if(nbt.func_74767_n("hasVip")) disc = 0.9F;
        
        // Both values round up to 2 decimals from the binary float, so any excess past the second
        // digit goes up. Example: a float of 9.000001 shows as 9.01.
        double discounted = new BigDecimal(money*disc).setScale(2, RoundingMode.UP).doubleValue();
        double full = new BigDecimal(money).setScale(2, RoundingMode.UP).doubleValue();
        String prices = "";
        if(disc == 1.0F) prices = full + "";
        else{
            prices = "§m" + full + "§e " + discounted + "";
        }
		String str = "Цена: " + prices + " §fэм.";
		this.field_146289_q.func_78276_b(str, this.guiLeft + 237 - this.field_146289_q.func_78256_a(str) / 2, this.guiTop + 130, -1);
		
	}
    /**
     * Tooltip lines collected during a frame and drawn at the end of the frame method.
     */
    ArrayList hover = Lists.newArrayList();
    @Override
    protected void func_146284_a(GuiButton b)
    {
    	
        // Buy: the amount sent is the same base plus enchantment total as buy(), without the rank
        // discount.
        if(b.field_146127_k == 2)
        {
            float money = 0.0F;
            for(int i = 0; i < XMain.listAdminShopResF4.size(); i++)
            if(XMain.listAdminShopResF4.get(i).startsWith(Item.func_150891_b(this.isShop.func_77973_b()) + ":" + this.isShop.func_77960_j() + ":" + this.isShop.field_77994_a+":"+this.tab+":"))
            {
                String[] s = XMain.listAdminShopResF4.get(i).split(":");
                money = Float.parseFloat(s[4]);
                break;
            }
            
            float monEnchant = 0.0F;
            if(!listE.isEmpty())
            {
                for(int i = 0; i < listE.size(); i++)
                {
                    DataEnchant data = listE.get(i);
                    monEnchant+=data.price;
                }
            }
            money+=monEnchant;
            // Example: selection [(5,2),(7,1)] builds "#5;2#7;1", and removing the first "#" gives
            // "5;2#7;1". An empty selection sends "".
            ench="";
            if(!listE.isEmpty())
            {
                for(int i = 0; i < listE.size(); i++)
                {
                    DataEnchant data = listE.get(i);
                    ench+="#"+data.enchant +";"+ data.lvl;
                }
            }
            
            ench = ench.replaceFirst("#", "");
            System.out.println(ench);
            if(nbts.equals("")) nbts="null";
            XMain.packet.sendToServer(new PacketBuyEnchanted(this.isShop, money, this.tab, 1, ench, nbts.replace(":","#").replace(",","$")));
            // The balance is requested again right after the purchase.
            XMain.packet.sendToServer(new PacketSendMoney());
        }
        // Page arrows move one page at a time and never go below 1 or above maxPage.
        if(b.field_146127_k == 0)
        {
            if (page > 1)
            page--;
        }
        if(b.field_146127_k == 1)
        {
            if (page < maxPage)
            page++;
        }
        if(b.field_146127_k == 104)
        {
            Minecraft.func_71410_x().func_147108_a(new F4AdminShopGui());
        }
        
        
        super.func_146284_a(b);
    }
    
}
