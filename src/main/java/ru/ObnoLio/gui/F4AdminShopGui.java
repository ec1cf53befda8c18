/*
 * Draws and drives a client-side shop screen with four parts: a paged grid of entries from
 * XMain.listAdminShopResF4 filtered by the selected tab, a strip of the most-bought entries, a
 * purchase panel with a quantity slider and price, and an entry-creation form for players whose
 * data has hasEdit. Each shop entry is a colon-separated string holding item, metadata, stack
 * size, tab, price, enchantments and NBT, and top-list entries also carry a purchase count;
 * methods re-split it wherever they need it. The tick method rebuilds the filtered list and the
 * page count. The draw method rebuilds the button list every frame and detects clicks through a
 * press-edge counter, and the button handler turns the chosen entry into buy, add or delete
 * packets. Fields such as tabs, page, array, index, isShop, buy, buyTop and slider carry the
 * selection between these calls.
 */
package ru.ObnoLio.gui;

import com.google.common.collect.Lists;

import cpw.mods.fml.common.registry.GameRegistry;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;

import net.minecraft.client.Minecraft;
import net.minecraft.client.audio.PositionedSoundRecord;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.GuiTextField;
import net.minecraft.client.renderer.OpenGlHelper;
import net.minecraft.client.renderer.RenderHelper;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.entity.RenderItem;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.StatCollector;

import org.lwjgl.Sys;
import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.GL11;

import ru.ObnoLio.XMain;
import ru.ObnoLio.packet.PacketAddItemShop;
import ru.ObnoLio.packet.PacketBuy;
import ru.ObnoLio.packet.PacketDeleteItemShop;
import ru.ObnoLio.packet.PacketSendMoney;
import ru.ObnoLio.proxy.ClientProxy;
import ru.ObnoLio.utils.BaseUtils;
import ru.ObnoLio.utils.RenderUtils;
import ru.ObnoLio.utils.XButtonOptions;
import ru.ObnoLio.utils.XRenderBuy;
import ru.ObnoLio.utils.XRenderItem;

public class F4AdminShopGui extends GuiScreen {

	/**
	 * Tab textures: addTab draws widgets1 under an unselected tab, widgets3 under the selected one
	 * and widgets2 over a hovered one.
	 */
	public final ResourceLocation textureLoad = new ResourceLocation("xmodshop", "textures/gui/shopTexLoad.png");
	public final ResourceLocation textureW1 = new ResourceLocation("xmodshop", "textures/gui/widgets1.png");
	public final ResourceLocation textureW2 = new ResourceLocation("xmodshop", "textures/gui/widgets2.png");
	public final ResourceLocation textureW3 = new ResourceLocation("xmodshop", "textures/gui/widgets3.png");
	protected int xSize;
	protected int ySize;
	protected int guiLeft;
	protected int guiTop;
	public EntityPlayer player;

	/**
	 * Renderer for grid and top-strip item icons; the init method fetches it again.
	 */
	XRenderItem render = XRenderItem.getInstance();
	XRenderBuy renders = new XRenderBuy();

	/**
	 * Number of 25-entry pages in array, recomputed every tick; it is zero when array is empty.
	 */
	int maxPage;
	/**
	 * The 1-based page shown by listShop; it is reset to 1 whenever a tab or a top-strip item is
	 * picked.
	 */
	int page = 1;
	/**
	 * Selected tab index. -1 lists every tab in the grid, and 0 or more keeps only entries whose
	 * fourth field equals it. In the creation form it is the tab written into the new entry.
	 */
	int tabs = -1;
	/**
	 * Entries currently listed in the grid. They are rebuilt each tick from the global list unless
	 * buyTop holds a single top-strip entry here.
	 */
	ArrayList<String> array = Lists.newArrayList();
	/**
	 * Running draw position shared in turn by the top strip, the purchase panel, the balance line
	 * and the grid; later steps read whatever the previous step left in it.
	 */
	int xCoord;
	int yCoord;
	/**
	 * True while the purchase panel is open for isShop.
	 */
	boolean buy = false;
	ItemStack isShop;
	/**
	 * Position in array of the entry shown in the purchase panel; the buy and enchant buttons read
	 * the entry again from here.
	 */
	int index;
	int widthTabs = 70;
	/**
	 * True while the creation form replaces the shop view.
	 */
	boolean options;
	/**
	 * Slider value copied in while dragging. Each selection restarts it at 0.01, which becomes a
	 * quantity of 1 after multiplying by 100.
	 */
	float countVal = 1;
	/**
	 * Player data read at init; only its hasEdit flag is read from this copy, and other checks
	 * fetch the data again.
	 */
	NBTTagCompound nbt;

	/**
	 * Creation-form inputs, in order: item name written as mod#item, metadata, stack size, price,
	 * enchantments and NBT text.
	 */
	private GuiTextField[] textField = new GuiTextField[6];

	/**
	 * Requests the balance from the server and centres the 425 by 239 panel. It then resets the
	 * tab filter to all tabs and rebuilds the six form fields with empty text, a 32767-character
	 * limit and focus on the first, so any typed form text is lost whenever this runs again.
	 */
	@Override
	public void func_73866_w_() {
		XMain.packet.sendToServer(new PacketSendMoney());
		render = XRenderItem.getInstance();
		this.field_146297_k = Minecraft.func_71410_x();
		this.player = this.field_146297_k.field_71439_g;
		this.xSize = 425;
		this.ySize = 239;
		// Centres the panel: on a screen 854 wide, guiLeft is (854 − 425) / 2 = 214 after integer
		// division.
		this.guiLeft = (this.field_146294_l - this.xSize) / 2;
		this.guiTop = (this.field_146295_m - this.ySize) / 2;
		tabs = -1;
		// GUI OPTIONS
		textField[0] = new GuiTextField(this.field_146289_q, this.guiLeft + 66, this.guiTop + 35, 100, 16);
		// Fields sit 19 px apart below the first one at guiTop + 35, so the sixth is at guiTop +
		// 130.
		textField[1] = new GuiTextField(this.field_146289_q, this.guiLeft + 66, this.guiTop + 35 + 19, 100, 16);
		textField[2] = new GuiTextField(this.field_146289_q, this.guiLeft + 66, this.guiTop + 35 + 38, 100, 16);
		textField[3] = new GuiTextField(this.field_146289_q, this.guiLeft + 66, this.guiTop + 35 + 57, 100, 16);
		textField[4] = new GuiTextField(this.field_146289_q, this.guiLeft + 66, this.guiTop + 35 + 76, 100, 16);
		textField[5] = new GuiTextField(this.field_146289_q, this.guiLeft + 66, this.guiTop + 35 + 95, 100, 16);

		for (int i = 0; i < textField.length; i++) {
			textField[i].func_146203_f(32767);
			textField[i].func_146180_a("");
		}

		textField[0].func_146195_b(true);
		// Cached so the draw method can decide each frame whether to add the options button.
		nbt = BaseUtils.getPlayerData(player);

	}

	/**
	 * Panel backgrounds: the admin-shop pair is used in the shop view and the bg pair in the
	 * creation form. The -0 variant of each is bound while the close corner is hovered.
	 */
	public final ResourceLocation texture = new ResourceLocation("xmodshop", "textures/gui/admin-shop-1.png");
	public final ResourceLocation texture1 = new ResourceLocation("xmodshop", "textures/gui/admin-shop-0.png");
	public final ResourceLocation texturedef = new ResourceLocation("xmodshop", "textures/gui/bg-1.png");
	public final ResourceLocation texture1def = new ResourceLocation("xmodshop", "textures/gui/bg-0.png");
	public final ResourceLocation texturebuy = new ResourceLocation("xmodshop", "textures/gui/bg-buy-1.png");
	public final ResourceLocation texture1buy = new ResourceLocation("xmodshop", "textures/gui/bg-buy-0.png");

	/**
	 * Frames drawn since this screen object was created; the close key is ignored until more than
	 * 10 have passed.
	 */
	int timer = 0;
	/**
	 * Mouse edge state updated at the start of each frame. lc is the current left-button state and
	 * lc_last is the previous frame's; rc rises on the press edge and drops on the release edge.
	 * tick_lc counts consecutive held frames, so rc together with tick_lc == 1 marks only the
	 * first frame of a press.
	 */
	boolean lc = false;
	boolean lc_last = false;
	int tick_lc = 0;
	boolean rc = false;
	boolean rc_last = false;
	/**
	 * Ticks since this screen object was created; clickItemStack opens nothing until the count
	 * exceeds 4.
	 */
	int tick_rc = 0;

	/**
	 * Receives key-down events from the keyboard handler. Text fields get keys only while the form
	 * is open, and Escape closes the screen and returns focus to the game. The mod's own key
	 * closes it as well, but only when the global cooldown XMain.instance.timer is zero and more
	 * than 10 frames have been drawn; it then sets that cooldown to 20.
	 */
	protected void keyTyped1(char c, int i) {
		if (options) {
			for (int b = 0; b < textField.length; b++) {
				textField[b].func_146201_a(c, i);
			}
		}

		if (i == Keyboard.KEY_ESCAPE) {
			this.field_146297_k.func_147108_a(null);
			this.field_146297_k.func_71381_h();
		}

		if (i == ClientProxy.key.func_151463_i() && XMain.instance.timer == 0 && timer > 10) {
			this.field_146297_k.func_147108_a(null);
			this.field_146297_k.func_71381_h();
			XMain.instance.timer = 20;
		}
	}

	/**
	 * Sends key-down events to keyTyped1 before the default handling. Because func_73869_a is
	 * overridden empty, keyTyped1 is the only place typed keys take effect.
	 */
	@Override
	public void func_146282_l() {
		if (Keyboard.getEventKeyState()) {
			this.keyTyped1(Keyboard.getEventCharacter(), Keyboard.getEventKey());
		}

		super.func_146282_l();
	}

	/**
	 * Runs every client tick. It advances the text-field cursors, rebuilds array from
	 * XMain.listAdminShopResF4 for the current tab and recomputes maxPage. While buyTop is set the
	 * list is neither cleared nor refilled, so the single top-strip entry stays.
	 */
	@Override
	public void func_73876_c() {
		tick_rc++;
		for (int i = 0; i < textField.length; i++) {
			textField[i].func_146178_a();
		}

		if (!buyTop)
			array.clear();
		for (int i = 0; i < XMain.listAdminShopResF4.size(); i++) {
			String[] s = XMain.listAdminShopResF4.get(i).split(":");
			// Every entry's fourth field must parse as an integer even when all tabs are shown;
			// otherwise the tick throws NumberFormatException.
			int tab = Integer.parseInt(s[3]);

			if (tabs == -1) {
				if (!buyTop)
					array.add(XMain.listAdminShopResF4.get(i));
			} else {
				if (tab == tabs) {
					if (!buyTop)
						array.add(XMain.listAdminShopResF4.get(i));
				}
			}
		}

		// Ceiling division by the 25 cells of a 5 by 5 page: 53 entries give k = 2 with remainder
		// 3, so maxPage = 3; exactly 50 entries give 2, and none give 0.
		int itemCount = 25;
		int k = array.size() / itemCount;
		double s = array.size() % itemCount;
		int d = 0;
		if (s > 0)
			d = 1;
		this.maxPage = k + d;
	}

	/**
	 * Set when a top-strip item is clicked; it keeps array at that one entry until a tab is
	 * clicked.
	 */
	boolean buyTop = false;

	/**
	 * Draws one frame and also handles most clicks, by hit-testing the current mouse position.
	 * Mouse edge state is updated first, then the background and close corner are drawn. Next
	 * comes either the shop view (tabs, top strip, purchase panel or discount info, balance, grid)
	 * or the creation form, and the button list is rebuilt before super draws it.
	 */
	@Override
	public void func_73863_a(int x, int y, float f) {
		timer++;

		if (this.field_146297_k.field_71441_e != null)
			this.func_73733_a(0, 0, this.field_146294_l, this.field_146295_m, -1072689136, -804253680);

		// A press sets rc and starts tick_lc at 1, and a release clears both, so checks on rc and
		// tick_lc == 1 fire once per press.
		if (Mouse.isButtonDown(0)) {
			tick_lc++;
			lc = true;
			if (!lc_last && lc) {
				rc = true;
			}
			lc_last = lc;
		} else {
			tick_lc = 0;
			lc = false;
			if (lc_last && !lc) {
				rc = false;
			}
			lc_last = lc;
		}

		// Top-right 15 by 17 corner. A press there leaves the creation form and returns to all
		// tabs, or closes the screen from the shop view; hovering it swaps in the -0 background.
		if (x > guiLeft + xSize - 15 && x < guiLeft + xSize && y > guiTop && y < guiTop + 17) {
			if (rc) {
				if (tick_lc == 1) {
					if (options) {
						options = false;
						this.tabs = -1;
					} else {
						this.field_146297_k.func_147108_a(null);
					}
				}
			}
			if (options) {
				Minecraft.func_71410_x().func_110434_K().func_110577_a(texture1def);
			} else {
				Minecraft.func_71410_x().func_110434_K().func_110577_a(texture1);
			}
		} else {
			if (options) {
				Minecraft.func_71410_x().func_110434_K().func_110577_a(texturedef);
			} else {
				Minecraft.func_71410_x().func_110434_K().func_110577_a(texture);
			}
		}
		GL11.glEnable(GL11.GL_BLEND);
		OpenGlHelper.func_148821_a(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA, GL11.GL_ONE, GL11.GL_ZERO);
		GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
		drawTexturedQuadFit(guiLeft, guiTop, xSize, ySize, 0);
		if (x > guiLeft + xSize - 15 && x < guiLeft + xSize && y > guiTop && y < guiTop + 17) {
			Minecraft.func_71410_x().func_110434_K()
					.func_110577_a(new ResourceLocation("xmodshop", "textures/gui/icon/close-hover.png"));
			drawTexturedQuadFit(guiLeft + xSize - 10, guiTop + 4, 7, 7, 0, 255, 255, 255, 200);
		} else {
			Minecraft.func_71410_x().func_110434_K()
					.func_110577_a(new ResourceLocation("xmodshop", "textures/gui/icon/close-hover.png"));
			drawTexturedQuadFit(guiLeft + xSize - 10, guiTop + 4, 7, 7, 0, 255, 255, 255, 250);
		}

		int centerX = guiLeft + (xSize / 2);
		this.field_146289_q.func_78276_b("§8Магазин предметов",
				centerX - this.field_146289_q.func_78256_a("Магазин предметов") / 2, guiTop + 4, 0x404040);
		if (!options) {
			this.field_146289_q.func_78276_b("§2Самые частые покупкии в магазине.",
					centerX - this.field_146289_q.func_78256_a("Самые частые покупкии в магазине.") / 2, guiTop + 186,
					0x404040);
		}
		if (!options) {
			int w = 24;
			int h = 66;
			String[] tabs = XMain.instance.entry.tab.split(",");
			// Centres the tab column. With 4 tabs, baseY = guiTop + 194 / 2 − 24 = guiTop + 73;
			// the all-tabs row sits 15 px above that and each tab 15 px lower than the one before.
			int baseY = guiTop + (ySize - 45) / 2 - (tabs.length * 12) / 2;
			addTab(-1, guiLeft + w, baseY - 15, "Все разделы", x, y);
			for (int i = 0; i < tabs.length; i++) {
				addTab(i, guiLeft + w, baseY + 15 * i, tabs[i], x, y);
			}

			// The button list is rebuilt from scratch every frame, and the next click is
			// dispatched against the buttons added from here on.
			this.field_146292_n.clear();
			// The options button (id 5) is offered only to players whose data has hasEdit.
			if (nbt.func_74767_n("hasEdit")) {
				this.field_146292_n.add(new XButtonOptions(5, guiLeft + 69, guiTop));
			}
			field_146292_n.add(new GuiXX3Button(104, guiLeft + 7, guiTop, 60, 15, "Назад"));

			xCoord = guiLeft + 31;
			yCoord = guiTop + 200;
			// Top strip: at most the first 11 entries of XMain.itemTopList, placed 32 px apart
			// from guiLeft + 31 on the row at guiTop + 200.
			for (int i = 0; i < XMain.itemTopList.size(); i++) {
				if (i < 11) {
					String[] s = XMain.itemTopList.get(i).split(":");
					ItemStack is = new ItemStack(Item.func_150899_d(Integer.parseInt(s[0])), Integer.parseInt(s[2]),
							Integer.parseInt(s[1]));
					// Only the presence of enchantments is used: any value other than null adds
					// one level-1 enchantment so the icon shows as enchanted; the stored list is
					// not parsed here.
					if (!s[5].equals("null")) {
						is.func_77966_a(Enchantment.field_77349_p, 1);
					}
					if (x > xCoord && x < xCoord + 32 && y > yCoord && y < yCoord + 32) {
						GL11.glColor4f(1, 1, 1, 1F);
						GL11.glEnable(GL11.GL_BLEND);
						OpenGlHelper.func_148821_a(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA, GL11.GL_ONE, GL11.GL_ZERO);
						GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
						Minecraft.func_71410_x().func_110434_K()
								.func_110577_a(new ResourceLocation("xmodshop", "textures/gui/icon/color-bg.png"));
						drawTexturedQuadFit(xCoord - 1, yCoord - 1, 30, 30, 0.0f);

						// s[7] is the purchase count, and i + 1 is the rank shown.
						hover.add("§6" + (i + 1) + " место §f/ §a" + s[7] + " покупок");
						hover.add("§e" + is.func_82833_r());

						NBTTagList nbttaglist = is.func_77986_q();

						if (nbttaglist != null) {
							ArrayList<String> listE = Lists.newArrayList();
							for (int g = 0; g < nbttaglist.func_74745_c(); ++g) {
								short idE = nbttaglist.func_150305_b(g).func_74765_d("id");
								short lvl = nbttaglist.func_150305_b(g).func_74765_d("lvl");
								String name = StatCollector
										.func_74838_a(Enchantment.field_77331_b[idE].func_77320_a());
								String lvlS = StatCollector.func_74838_a("enchantment.level." + lvl);
								// When no translation exists for a level, the key comes back
								// unchanged, so the plain number is shown instead.
								if (lvlS.startsWith("enchantment.level")) {
									lvlS = lvl + "";
								}

								listE.add(name + " " + lvlS);
							}
							hover.add("§bЗачарования:");
							for (int k = 0; k < listE.size(); k++) {
								hover.add(" §7" + listE.get(k));
							}

						}
						// This reads the raw button state instead of the press edge, so it runs on
						// every held frame. It replaces array with the one top entry, sets buyTop
						// so the tick keeps it and opens the purchase panel at index 0.
						if (Mouse.isButtonDown(0)) {
							buyTop = true;
							buy = false;
							isShop = null;
							page = 1;
							array.clear();
							array.add(XMain.itemTopList.get(i));
							clickItemStack(is, 0);
						}

						GL11.glColor4f(1, 1, 1, 1F);
						String color = "";
						// Hover test for the small buy label at the bottom of the cell; hovering
						// switches its texture and text colour.
						if (x > xCoord + 1 && x < (xCoord + 1) + 30 && y > (yCoord + 31) - 13
								&& y < ((yCoord + 31) - 10) + 10) {
							Minecraft.func_71410_x().func_110434_K()
									.func_110577_a(new ResourceLocation("xmodshop", "textures/gui/buy_hover.png"));
							color = "§e";
						} else {
							Minecraft.func_71410_x().func_110434_K()
									.func_110577_a(new ResourceLocation("xmodshop", "textures/gui/buy.png"));
							color = "§f";
						}
						GL11.glColor4f(1, 1, 1, 1F);
						GL11.glEnable(GL11.GL_BLEND);
						OpenGlHelper.func_148821_a(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA, GL11.GL_ONE, GL11.GL_ZERO);
						GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
						RenderUtils.drawTexturedQuadFit(xCoord, (yCoord + 32) - 13, 30, 9, 501);
						// The label is drawn at z 501 and its text at z 600, above the item icon;
						// zLevel is reset to 0 afterwards.
						field_73735_i = 0.0f;
						GL11.glPushMatrix();
						GL11.glTranslatef(xCoord + 2, (yCoord + 31) - 9, 600);
						GL11.glScalef(0.5F, 0.5F, 0.5F);
						field_146289_q.func_78261_a(color + "Купить", 0, 0, 16777215);
						GL11.glScalef(1F, 1F, 1F);
						GL11.glTranslatef(0, 0, 0);
						GL11.glPopMatrix();
					}
					render.func_82406_b(field_146289_q, field_146297_k.func_110434_K(), is, xCoord, yCoord);
					xCoord += 32;
				}
			}

			// With no selection, the right side shows an enlarged item icon and the player's
			// discount tier instead of the purchase panel.
			if (!buy) {
				xCoord = guiLeft + 191;
				yCoord = guiTop + 68;
				ItemStack is = new ItemStack(Items.field_151166_bC, 1);
				RenderHelper.func_74520_c();
				GL11.glDisable(GL11.GL_LIGHTING);
				GL11.glPushMatrix();
				GL11.glTranslatef(xCoord + 105, yCoord - 19, 1.0F);
				GL11.glScalef(5f, 5f, 2f);
				RenderItem ri = new RenderItem();
				ri.func_82406_b(field_146289_q, field_146297_k.func_110434_K(), is, 0, 0);
				GL11.glPopMatrix();
				GL11.glColor3f(1.0F, 1.0F, 1.0F);

				// Discount tiers are checked from the highest down: hasMega gives 30%, hasPrem 20%
				// and hasVip 10%, and the first flag found wins.
				int disc = 0;
				NBTTagCompound nbt = BaseUtils.getPlayerData(player);
				if (nbt.func_74767_n("hasMega")) {
					disc = 30;
				} else if (nbt.func_74767_n("hasPrem")) {
					disc = 20;
				} else if (nbt.func_74767_n("hasVip")) {
					disc = 10;
				}
				// With no discount, the 0% line moves up and a prompt plus the premium button (id
				// 7) take the balance's place. Otherwise only the percentage and the button are
				// drawn.
				if (disc == 0) {
					float width = field_146289_q.func_78256_a("Ваша скидка: " + disc + "%") * 1.5F;
					GL11.glPushMatrix();
					GL11.glTranslated(xCoord + 150 - (width / 2.0F), yCoord - 43, 1.0D);
					GL11.glScalef(1.5F, 1.5F, 1.5F);
					field_146289_q.func_78276_b("Ваша скидка: " + disc + "%", 0, 0, -1);
					GL11.glPopMatrix();
					GL11.glPushMatrix();
					GL11.glTranslated(xCoord + 160 - (width / 2.0F), yCoord + 72, 1.0D);
					GL11.glScalef(1.1F, 1.1F, 1.2F);
					field_146289_q.func_78276_b("Хотите скидку?", 0, 0, -1);
					field_146289_q.func_78276_b("- Купите Premium", 0, 10, -1);
					GL11.glPopMatrix();
					field_146292_n.add(new GuiXButton(7, guiLeft + 128 + xSize / 2 - 60, yCoord + 94, 120, 20,
							"Купить Премиум"));
				} else {
					GL11.glPushMatrix();
					float width = field_146289_q.func_78256_a("Ваша скидка: " + disc + "%") * 1.5F;
					GL11.glTranslated(xCoord + 150 - (width / 2.0F), yCoord + 75, 1.0D);
					GL11.glScalef(1.5F, 1.5F, 1.5F);
					field_146289_q.func_78276_b("Ваша скидка: " + disc + "%", 0, 0, -1);
					GL11.glPopMatrix();
					field_146292_n.add(new GuiXButton(7, guiLeft + 128 + xSize / 2 - 60, yCoord + 91, 120, 20,
							"Купить Премиум"));
				}

			} else {
				// The panel needs a slider, and only clickItemStack creates one.
				if (slider != null) {
					this.field_146292_n.add(slider);
					// a row that a delete took away leaves no buttons; buy() closes its panel
					if (index < array.size()) {
						String[] s = array.get(index).split(":");
						Float.parseFloat(s[4]);
						String ench = s[5];
						// Enchantable items with no preset enchantments get two half-width
						// buttons, buy (id 2) and enchant (id 3); every other item gets one
						// full-width buy button.
						if (isShop.func_77956_u()) {
							if (ench.equals("null")) {
								GuiXButton button = new GuiXButton(2, guiLeft + 128 + xSize / 2 - 60 + 1,
										guiTop + 21 + 128 + 15, 59, 20, "Купить");
								field_146292_n.add(button);
								GuiXButton button1 = new GuiXButton(3, guiLeft + 128 + xSize / 2 + 1, guiTop + 21 + 128 + 15,
										59, 20, "Зачарить");
								field_146292_n.add(button1);
							} else {
								GuiXButton button = new GuiXButton(2, guiLeft + 128 + xSize / 2 - 60,
										guiTop + 21 + 128 + 15, 120, 20, "Купить");
								field_146292_n.add(button);
							}
						} else {
							GuiXButton button = new GuiXButton(2, guiLeft + 128 + xSize / 2 - 60, guiTop + 21 + 128 + 15,
									120, 20, "Купить");
							field_146292_n.add(button);
						}
					}
					buy(x, y);
				}
			}

			String balance = "Ваш баланс: " + XMain.instance.money;
			float balanceWidth = field_146289_q.func_78256_a(balance);

			// Same tier lookup as above, repeated here to decide whether the balance line is
			// drawn.
			int disc = 0;
			NBTTagCompound nbt = BaseUtils.getPlayerData(player);
			if (nbt.func_74767_n("hasMega")) {
				disc = 30;
			} else if (nbt.func_74767_n("hasPrem")) {
				disc = 20;
			} else if (nbt.func_74767_n("hasVip")) {
				disc = 10;
			}

			if (buy) {
				// The offsets pair with xCoord as left by the branch above: buy() leaves guiLeft +
				// 209 and the discount branch leaves guiLeft + 191, so both centre the balance on
				// guiLeft + 340.
				field_146289_q.func_78276_b(balance, (int) ((xCoord + 131) - (balanceWidth / 2.0F)), yCoord - 50, -1);
			} else {
				if (disc != 0)
					field_146289_q.func_78276_b(balance, (int) ((xCoord + 149) - (balanceWidth / 2.0F)), yCoord - 40, -1);
			}

			// The grid, its page buttons and the tooltips are drawn only when the global list has
			// entries.
			if (!XMain.listAdminShopResF4.isEmpty()) {
				listShop(x, y);
			}
		} else {
			// In the creation form, options() rebuilds the button list itself.
			this.field_146292_n.clear();

			options(x, y);
		}

		super.func_73863_a(x, y, f);
	}

	/**
	 * Keeps the game running behind the screen.
	 */
	public boolean func_73868_f() {
		return false;
	}

	/**
	 * While the form is open, every click goes to all text fields, which focus or unfocus
	 * themselves, and to the tab-row test; button clicks are left to super.
	 */
	@Override
	protected void func_73864_a(int mouseX, int mouseY, int par3) {
		if (options) {
			for (int i = 0; i < textField.length; i++) {
				textField[i].func_146192_a(mouseX, mouseY, par3);
			}

			addMouseOptTab(mouseX, mouseY);
		}

		super.func_73864_a(mouseX, mouseY, par3);
	}

	/**
	 * Tab rows in the form are 15 px tall, start at guiTop + 34 and span widthTabs px from guiLeft
	 * + 185. A click in band n, from 0 to 6, selects tab n and plays the button sound unless that
	 * tab is already selected. For example, y = guiTop + 36 falls in band 0 and y = guiTop + 66 in
	 * band 2.
	 */
	private void addMouseOptTab(int x, int y) {
		int x1 = guiLeft + 15 + 170;
		int y1 = guiTop + 23 + 11;
		if (x > x1 && x < x1 + widthTabs) {
			if (y > y1 && y < y1 + 15 && tabs != 0) {
				tabs = 0;
				Minecraft.func_71410_x().func_147118_V().func_147682_a(
						PositionedSoundRecord.func_147674_a(new ResourceLocation("gui.button.press"), 1.0F));
			}
			if (y > y1 + 15 && y < y1 + 30 && tabs != 1) {
				tabs = 1;
				Minecraft.func_71410_x().func_147118_V().func_147682_a(
						PositionedSoundRecord.func_147674_a(new ResourceLocation("gui.button.press"), 1.0F));
			}

			for (int i = 2; i <= 6; i++) {
				if (y > y1 + 15 * i && y < y1 + 15 * (i + 1) && tabs != i) {
					tabs = i;
					Minecraft.func_71410_x().func_147118_V().func_147682_a(
							PositionedSoundRecord.func_147674_a(new ResourceLocation("gui.button.press"), 1.0F));
				}
			}
		}
	}

	/**
	 * Draws one 69 by 13 tab row and selects it on a fresh press; the selected row gets red text,
	 * others white, and a hovered unselected row gets yellow text. Selecting closes the purchase
	 * panel and clears buyTop, page and array, so the next tick refills the grid for the new tab.
	 */
	private void addTab(int i, int x, int y, String string, int mouseX, int mouseY) {
		String color;
		int widthTabs = 69;
		if (i == tabs) {
			Minecraft.func_71410_x().func_110434_K().func_110577_a(textureW3);
		} else {
			Minecraft.func_71410_x().func_110434_K().func_110577_a(textureW1);
		}
		GL11.glColor4f(1, 1, 1, 1);

		RenderUtils.drawTexturedQuadFit(x, y, widthTabs, 13, 0.0f);

		color = "";
		if (i == tabs) {
			color = "§c";
		}
		if (i != tabs) {
			color = "§f";
		}
		if (mouseX > x && mouseX < x + widthTabs && mouseY > y && mouseY < y + 13 && i != tabs) {
			if (rc) {
				if (tick_lc == 1) {
					tabs = i;
					buy = false;
					isShop = null;
					page = 1;
					buyTop = false;
					array.clear();
				}
			}
			Minecraft.func_71410_x().func_110434_K().func_110577_a(textureW2);
			GL11.glColor4f(1, 1, 1, 1);
			RenderUtils.drawTexturedQuadFit(x, y, widthTabs, 13, 0.0f);
			color = "§e";
		}
		field_146289_q.func_78276_b(color + string,
				x + widthTabs / 2 - field_146289_q.func_78256_a(string) / 2, y + 3, 16777215);
	}

	/**
	 * Opens the purchase panel for entry i of array, shown as stack is. It does so only when array
	 * has entries and more than 4 ticks have passed. Each call creates a fresh slider (id 10)
	 * starting at 0.01, so a quantity of 1 is preselected.
	 */
	private void clickItemStack(ItemStack is, int i) {
		if (!array.isEmpty()) {
			if (tick_rc > 4) {
				buy = true;
				isShop = is;
				index = i;
				countVal = 0.01f;
				slider = new GuiSliderAdv(10, guiLeft + 128 + xSize / 2 - 60 + 1, guiTop + 15 + 128,
						"Количество: ", countVal, isShop, 119, 20);
			}

		}
	}

	/**
	 * Quantity slider of the purchase panel; null until an item is first selected.
	 */
	GuiSliderAdv slider;

	/**
	 * Draws a quad at the given depth whose texture coordinates span the whole bound texture, so
	 * the image is stretched to width by height.
	 */
	public static void drawTexturedQuadFit(double x, double y, double width, double height, double zLevel) {
		Tessellator tessellator = Tessellator.field_78398_a;
		tessellator.func_78382_b();
		tessellator.func_78374_a(x + 0, y + height, zLevel, 0.0f, 1.0f);
		tessellator.func_78374_a(x + width, y + height, zLevel, 1.0f, 1.0f);
		tessellator.func_78374_a(x + width, y + 0, zLevel, 1.0f, 0.0f);
		tessellator.func_78374_a(x + 0, y + 0, zLevel, 0.0f, 0.0f);
		tessellator.func_78381_a();
	}

	/**
	 * Same quad with each vertex tinted by r, g, b and alpha, each from 0 to 255; the close icon
	 * uses alpha 200 when hovered and 250 otherwise.
	 */
	public static void drawTexturedQuadFit(double x, double y, double width, double height, double zLevel, int r,
			int g, int b, int alpha) {
		Tessellator tessellator = Tessellator.field_78398_a;
		tessellator.func_78382_b();
		tessellator.func_78376_a(r, g, b);
		tessellator.func_78380_c(alpha);
		tessellator.func_78370_a(r, g, b, alpha);
		tessellator.func_78374_a(x + 0, y + height, zLevel, 0.0f, 1.0f);
		tessellator.func_78374_a(x + width, y + height, zLevel, 1.0f, 1.0f);
		tessellator.func_78374_a(x + width, y + 0, zLevel, 1.0f, 0.0f);
		tessellator.func_78374_a(x + 0, y + 0, zLevel, 0.0f, 0.0f);
		tessellator.func_78381_a();
	}

	/**
	 * Draws the page number, the previous (id 0) and next (id 1) buttons and the 25 entries of the
	 * current page, then the tooltip that renderStack collected, clearing it for the next frame.
	 * Previous is disabled on page 1 and next on the last page. Both are disabled when array is
	 * empty, which also covers maxPage 0.
	 */
	public void listShop(int x, int y) {
		GL11.glColor4f(1, 1, 1, 1);
		this.field_146289_q.func_78276_b("§f" + page, guiLeft + 108 + 80 + 10 - 11, guiTop + 1 + 160 + 8, 0xffffff);
		// Grid origin. renderStack advances xCoord and yCoord after each cell, so cells must be
		// drawn in index order.
		xCoord = guiLeft + 114;
		yCoord = guiTop + 16;
		GuiXButton button0 = new GuiXButton(0, guiLeft + 108 + 80 - 20 - 8, guiTop + 160 + 2, 20, 20, "<");
		if (array.isEmpty())
			button0.field_146124_l = false;
		if (page == 1)
			button0.field_146124_l = false;
		field_146292_n.add(button0);
		GuiXButton button1 = new GuiXButton(1, guiLeft + 108 + 80 + 20 - 9, guiTop + 160 + 2, 20, 20, ">");
		if (page == maxPage) {
			button1.field_146124_l = false;
		}
		if (array.isEmpty())
			button1.field_146124_l = false;
		field_146292_n.add(button1);

		GL11.glDisable(GL11.GL_LIGHTING);

		if (!array.isEmpty()) {
			for (int i = 0; i < array.size(); i++) {
				// Page p shows indexes 25(p − 1) to 25p − 1: page 1 through the first check, and
				// page 3 through k = 2, which gives 50 to 74.
				if (page == 1) {
					if (i >= 0 && i < 25) {
						renderStack(i, x, y);
					}
				}
				for (int k = 1; k <= maxPage; k++) {
					if (page == (k + 1)) {
						if (i >= 25 * k && i <= 25 * (k + 1) - 1) {
							renderStack(i, x, y);
						}
					}
				}
			}
		}

		drawHoveringText(hover, x, y, this.field_146289_q);
		hover.clear();
		GL11.glDisable(GL11.GL_LIGHTING);
	}

	/**
	 * Draws the open purchase panel: an enlarged icon of isShop, its name and the total price for
	 * the slider quantity. If array has shrunk so that index no longer points into it, it closes
	 * the panel instead.
	 */
	public void buy(int x, int y) {
		xCoord = guiLeft + 209;
		yCoord = guiTop + 66;
		if (index >= array.size()) {
			buy = false;
			isShop = null;
		} else {
			String[] s = array.get(index).split(":");
			RenderHelper.func_74520_c();
			GL11.glDisable(GL11.GL_LIGHTING);
			GL11.glPushMatrix();
			GL11.glTranslatef(xCoord + 100, yCoord - 6, 1.0F);
			GL11.glScalef(3.6f, 3.6f, 2f);
			RenderItem ri = new RenderItem();
			ri.func_82406_b(field_146289_q, field_146297_k.func_110434_K(), isShop, 0, 0);
			GL11.glPopMatrix();
			float money = Float.parseFloat(s[4]);
			ArrayList<String> list = Lists.newArrayList();
			list.add("§e" + isShop.func_82833_r());
			drawHoveringText(list, (guiLeft + 327) - field_146289_q.func_78256_a(isShop.func_82833_r()) / 2,
					guiTop + 10 + 32, field_146289_q);

			GL11.glDisable(GL11.GL_LIGHTING);
			GL11.glColor3f(1.0F, 1.0F, 1.0F);
			float disc = 1.0F;
			NBTTagCompound nbt = BaseUtils.getPlayerData(player);
			if (nbt.func_74767_n("hasMega")) {
				disc = 0.7F;
			} else if (nbt.func_74767_n("hasPrem")) {
				disc = 0.8F;
			} else if (nbt.func_74767_n("hasVip")) {
				disc = 0.9F;
			}
			// Quantity is the slider value times 100, truncated, and both totals round up to two
			// decimals. Price 2.5 at slider value 0.25 gives 25 items, a full total of 62.5, and
			// 50.0 with hasPrem (0.8), shown as a struck-through full price followed by the
			// discounted one.
			double discounted = new BigDecimal(money * disc * (int) (slider.sliderValue * 100))
					.setScale(2, RoundingMode.UP).doubleValue();
			double full = new BigDecimal(money * (int) (slider.sliderValue * 100))
					.setScale(2, RoundingMode.UP).doubleValue();
			String prices = "";
			if (disc == 1F)
				prices = full + "";
			else
				prices = "§m" + full + "§e " + discounted + "";
			String str = "Цена: " + prices + " §fруб.";
			field_146289_q.func_78276_b(str, guiLeft + 339 - field_146289_q.func_78256_a(str) / 2, guiTop + 134,
					0xFFFFFFFF);
		}

	}

	/**
	 * While dragging with the panel open, copies the value of the id 10 button, the slider, into
	 * countVal.
	 */
	@Override
	protected void func_146273_a(int mouseX, int mouseY, int clickedMouseButton, long timeSinceLastClick) {
		if (buy) {
			if (slider != null) {
				for (int i = 0; i < super.field_146292_n.size(); i++) {
					if (((GuiButton) this.field_146292_n.get(i)).field_146127_k == 10) {
						this.countVal = ((GuiSliderAdv) super.field_146292_n.get(i)).sliderValue;
					}
				}
			}
		}
	}

	/**
	 * Tooltip lines shared by the top strip and the grid; listShop draws and clears them at its
	 * end.
	 */
	ArrayList hover = Lists.newArrayList();

	/**
	 * Builds the stack for entry i and draws it at the running grid position, adding a hover
	 * highlight, price tooltip, buy label and, for hasEdit players, a corner delete icon. It then
	 * steps xCoord by 29 px, giving five columns from guiLeft + 114: 114, 143, 172, 201 and 230.
	 */
	private void renderStack(int i, int x, int y) {
		String[] s = array.get(i).split(":");
		int id;
		try {
			// The item field is either a numeric id or a registry name written mod#name. A name
			// missing either part skips the entry, and because the method returns before stepping,
			// the next entry takes this cell.
			id = Integer.parseInt(s[0]);
		} catch (NumberFormatException e) {
			String[] name = s[0].split("#");
			if (name[0].equals("")) {
				return;
			} else if (name.length > 1) {
				if (name[1].equals(""))
					return;
			} else {
				return;
			}
			// Resolves the named item through the registry and turns it back into a numeric id for
			// the stack.
			id = Item.func_150891_b(GameRegistry.findItemStack(name[0], name[1], 1).func_77973_b());
		}
		int stackSize = Integer.parseInt(s[2]);
		int metadata = Integer.parseInt(s[1]);
		String ench = s[5];
		ItemStack is = new ItemStack(Item.func_150899_d(id), stackSize, metadata);
		// The enchantment field is null, one id;level pair or several pairs joined by #; text with
		// neither separator adds nothing.
		if (!ench.equals("null")) {
			if (ench.contains("#")) {
				String[] enchants = ench.split("#");
				for (int h = 0; h < enchants.length; h++) {
					String[] e = enchants[h].split(";");
					int idE = Integer.parseInt(e[0]);
					int lvl = Integer.parseInt(e[1]);
					is.func_77966_a(Enchantment.field_77331_b[idE], lvl);
				}
			} else if (ench.contains(";")) {
				String[] e = ench.split(";");
				int idE = Integer.parseInt(e[0]);
				int lvl = Integer.parseInt(e[1]);
				is.func_77966_a(Enchantment.field_77331_b[idE], lvl);
			}
		}
		Integer.parseInt(s[3]);
		float money = Float.parseFloat(s[4]);

		if (x > xCoord && x < xCoord + 29 && y > yCoord && y < yCoord + 29) {

			// clicks on the delete icon in the corner do not open the purchase view
			if (x > xCoord + 23 && x < ((xCoord + 23) + 1) + 5 && y > yCoord && y < yCoord + 1 + 5) {

			} else {
				// A fresh press anywhere else in the 29 px cell selects this entry for the
				// purchase panel.
				if (rc) {
					if (tick_lc == 1) {
						clickItemStack(is, i);
					}
				}
			}
			GL11.glColor4f(1, 1, 1, 1F);
			GL11.glEnable(GL11.GL_BLEND);
			OpenGlHelper.func_148821_a(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA, GL11.GL_ONE, GL11.GL_ZERO);
			GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
			Minecraft.func_71410_x().func_110434_K()
					.func_110577_a(new ResourceLocation("xmodshop", "textures/gui/icon/color-bg.png"));
			drawTexturedQuadFit(xCoord - 1, yCoord - 1, 30, 30, 0.0f);

			render.func_82406_b(field_146289_q, field_146297_k.func_110434_K(), is, xCoord, yCoord);

			hover.clear();

			float disc = 1.0F;
			NBTTagCompound nbt = BaseUtils.getPlayerData(player);
			if (nbt.func_74767_n("hasMega")) {
				disc = 0.7F;
			} else if (nbt.func_74767_n("hasPrem")) {
				disc = 0.8F;
			} else if (nbt.func_74767_n("hasVip")) {
				disc = 0.9F;
			}
			// The tooltip shows the price per listed stack, rounded up to three decimals; price
			// 2.5 with hasPrem shows a struck-through 2.5 followed by 2.0.
			double discounted = new BigDecimal(money * disc).setScale(3, RoundingMode.UP).doubleValue();
			String prices = "";
			if (disc == 1F)
				prices = money + "";
			else
				prices = "§f§m" + money + "§a " + discounted + "";

			hover.add(
					"§e" + is.func_82833_r() + " §f §7(§a" + prices + " руб / " + is.field_77994_a + " шт.§7)");

			NBTTagList nbttaglist = is.func_77986_q();

			if (nbttaglist != null) {
				ArrayList<String> listE = Lists.newArrayList();
				for (int g = 0; g < nbttaglist.func_74745_c(); ++g) {
					short idE = nbttaglist.func_150305_b(g).func_74765_d("id");
					short lvl = nbttaglist.func_150305_b(g).func_74765_d("lvl");
					String name = StatCollector.func_74838_a(Enchantment.field_77331_b[idE].func_77320_a());
					String lvlS = StatCollector.func_74838_a("enchantment.level." + lvl);
					if (lvlS.startsWith("enchantment.level")) {
						lvlS = lvl + "";
					}

					listE.add(name + " " + lvlS);
				}

				hover.add("§6Зачарования:");
				for (int k = 0; k < listE.size(); k++) {
					hover.add(" §7" + listE.get(k));
				}
			}

			GL11.glColor4f(1, 1, 1, 1F);
			String color = "";
			if (x > xCoord + 1 && x < (xCoord + 1) + 30 && y > (yCoord + 31) - 13
					&& y < ((yCoord + 31) - 10) + 10) {
				Minecraft.func_71410_x().func_110434_K()
						.func_110577_a(new ResourceLocation("xmodshop", "textures/gui/buy_hover.png"));
				color = "§e";
			} else {
				Minecraft.func_71410_x().func_110434_K()
						.func_110577_a(new ResourceLocation("xmodshop", "textures/gui/buy.png"));
				color = "§f";
			}
			GL11.glColor4f(1, 1, 1, 1F);
			GL11.glEnable(GL11.GL_BLEND);
			OpenGlHelper.func_148821_a(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA, GL11.GL_ONE, GL11.GL_ZERO);
			GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
			RenderUtils.drawTexturedQuadFit(xCoord, (yCoord + 32) - 13, 30, 9, 501);
			field_73735_i = 0.0f;
			GL11.glPushMatrix();
			GL11.glTranslatef(xCoord + 2, (yCoord + 31) - 9, 600);
			GL11.glScalef(0.5F, 0.5F, 0.5F);
			field_146289_q.func_78261_a(color + "Купить", 0, 0, 16777215);
			GL11.glScalef(1F, 1F, 1F);
			GL11.glTranslatef(0, 0, 0);
			GL11.glPopMatrix();

			// Delete control for hasEdit players. A fresh press on the corner icon sends the
			// server the first matching entry of the full list together with i, its position in
			// the filtered array; nothing is removed locally here.
			if (nbt.func_74767_n("hasEdit")) {
				GL11.glColor4f(1, 1, 1, 1F);
				if (x > xCoord + 23 && x < ((xCoord + 23) + 1) + 5 && y > yCoord && y < yCoord + 1 + 5) {

					if (rc) {
						if (tick_lc == 1) {
							for (int h = 0; h < XMain.listAdminShopResF4.size(); h++) {
								if (XMain.listAdminShopResF4.get(h).equals(array.get(i))) {
									XMain.packet.sendToServer(new PacketDeleteItemShop(i, XMain.listAdminShopResF4.get(h)));
									break;
								}
							}
						}
					}

					Minecraft.func_71410_x().func_110434_K()
							.func_110577_a(new ResourceLocation("xmodshop", "textures/gui/close_hovers.png"));
				} else {
					Minecraft.func_71410_x().func_110434_K()
							.func_110577_a(new ResourceLocation("xmodshop", "textures/gui/close.png"));
				}
				RenderUtils.drawTexturedQuadFit(xCoord + 25, yCoord, 6, 5, 502);
			}

			GL11.glDisable(GL11.GL_LIGHTING);
			field_73735_i = 0.0f;

		} else {
			render.func_82406_b(field_146289_q, field_146297_k.func_110434_K(), is, xCoord, yCoord);
		}

		// After the fifth column xCoord is guiLeft + 230, which exceeds guiLeft + 217, so the next
		// cell starts a new row 29 px lower.
		if (xCoord > guiLeft + 130 + 87) {
			xCoord = guiLeft + 114;
			yCoord += 29;
		} else
			xCoord += 29;
	}

	/**
	 * Draws the creation form: labels, static text on the right, the six text fields, the create
	 * button (id 6) and the tab rows for the new entry. The button is enabled only when name,
	 * metadata, stack size and price are filled and the name contains # and splits into two parts.
	 * Metadata and stack size must also parse as integers and the registry must find the item; in
	 * that case a preview of the stack is drawn.
	 */
	public void options(int x, int y) {
		field_146292_n.clear();
		field_146289_q.func_78261_a("§eИнфа о предмете:", guiLeft + 25, guiTop + 23, 0xFFFFFF);
		field_146289_q.func_78261_a("Name:", guiLeft + 25, guiTop + 40, 0xFFFFFF);
		field_146289_q.func_78261_a("Мета:", guiLeft + 25, guiTop + 40 + 18, 0xFFFFFF);
		field_146289_q.func_78261_a("Кол-во:", guiLeft + 25, guiTop + 40 + 18 + 18, 0xFFFFFF);
		field_146289_q.func_78261_a("Цена:", guiLeft + 25, guiTop + 40 + 18 + 18 + 18, 0xFFFFFF);
		field_146289_q.func_78261_a("Чары:", guiLeft + 25, guiTop + 40 + 18 + 18 + 18 + 18, 0xFFFFFF);
		field_146289_q.func_78261_a("NBT TAGs:", guiLeft + 25, guiTop + 40 + 18 + 18 + 18 + 18 + 18, 0xFFFFFF);

		int offsets = 0;
		field_146289_q.func_78276_b("§bПопал в это меню и читаешь это?", guiLeft + 280, guiTop + 24 + offsets,
				0x404040);
		offsets += 10;
		field_146289_q.func_78276_b("§fЕсли да, то лучше закрой поскорей.", guiLeft + 280, guiTop + 24 + offsets,
				0x404040);
		offsets += 10;
		field_146289_q.func_78276_b("§fЭто меню для админа, тебе тут делать нечего.", guiLeft + 280,
				guiTop + 24 + offsets, 0x404040);
		offsets += 10;
		offsets += 10;
		field_146289_q.func_78276_b("§fКому сказано? Взял и навел курсор", guiLeft + 280, guiTop + 24 + offsets,
				0x404040);
		offsets += 10;
		field_146289_q.func_78276_b("§fв правый угол и нажал на кнопку выхода.", guiLeft + 280, guiTop + 24 + offsets,
				0x404040);
		offsets += 10;
		field_146289_q.func_78276_b("§f-------", guiLeft + 280, guiTop + 24 + offsets, 0x404040);
		offsets += 10;
		field_146289_q.func_78276_b("§f------", guiLeft + 280, guiTop + 24 + offsets, 0x404040);
		offsets += 10;
		field_146289_q.func_78276_b("§f-----", guiLeft + 280, guiTop + 24 + offsets, 0x404040);
		offsets += 10;
		offsets += 10;
		field_146289_q.func_78276_b("§f----", guiLeft + 280, guiTop + 24 + offsets, 0x404040);
		offsets += 10;
		field_146289_q.func_78276_b("§f---", guiLeft + 280, guiTop + 24 + offsets, 0x404040);
		offsets += 10;
		field_146289_q.func_78276_b("§f--", guiLeft + 280, guiTop + 24 + offsets, 0x404040);
		offsets += 10;
		field_146289_q.func_78276_b("§f-", guiLeft + 280, guiTop + 24 + offsets, 0x404040);
		offsets += 10;

		for (int i = 0; i < textField.length; i++) {
			textField[i].func_146194_f();
		}

		GuiXButton b = new GuiXButton(6, guiLeft + 25, guiTop + 109 + 54 + 22, 386 - 18,
				20, "Создать");
		if (textField[0] != null && textField[0].func_146179_b() != null
				&& !textField[0].func_146179_b().isEmpty()) {
			if (textField[1] != null && textField[1].func_146179_b() != null
					&& !textField[1].func_146179_b().isEmpty()) {
				if (textField[2] != null && textField[2].func_146179_b() != null
						&& !textField[2].func_146179_b().isEmpty()) {
					if (textField[3] != null && textField[3].func_146179_b() != null
							&& !textField[3].func_146179_b().isEmpty()) {
						String id = textField[0].func_146179_b();
						if (id.contains("#")) {
							if (id.split("#").length > 1) {
								String[] name = id.split("#");
								try {
									int size = Integer.parseInt(textField[2].func_146179_b());
									int meta = Integer.parseInt(textField[1].func_146179_b());

									// The stack size from field 2 goes into the lookup and the
									// metadata from field 1 is set afterwards; the price is
									// checked only for being non-empty.
									ItemStack is = GameRegistry.findItemStack(name[0], name[1], size);
									if (is != null) {
										is.func_77964_b(meta);
										RenderHelper.func_74520_c();
										GL11.glPushMatrix();
										GL11.glTranslatef(guiLeft + 75,
												guiTop + 65 + 54 + 22, 1.0F);
										GL11.glScalef(2.5F, 2.5F, 1.5F);
										field_146296_j.getInstance().func_82406_b(field_146289_q,
												Minecraft.func_71410_x().func_110434_K(), is, 0, 0);
										GL11.glPopMatrix();
										b.field_146124_l = true;
									} else {
										b.field_146124_l = false;
									}
								} catch (NumberFormatException e) {
									b.field_146124_l = false;
								}
							} else {
								b.field_146124_l = false;
							}
						} else {
							b.field_146124_l = false;
						}
					} else {
						b.field_146124_l = false;
					}
				} else {
					b.field_146124_l = false;
				}
			} else {
				b.field_146124_l = false;
			}
		} else {
			b.field_146124_l = false;
		}
		field_146292_n.add(b);

		// Tab rows start 11 px below the label, matching the bands that addMouseOptTab tests.
		int x1 = guiLeft + 15 + 170;
		int y1 = guiTop + 23;
		field_146289_q.func_78261_a("§cТаб:", x1, guiTop + 23, 0xFFFFFF);
		y1 += 11;

		String[] tabs = XMain.instance.entry.tab.split(",");
		for (int i = 0; i < tabs.length; i++) {
			addTab(i, x1, y1 + 15 * i, tabs[i], x, y);
		}
	}

	/**
	 * Dispatches by button id: 0 and 1 turn the page within 1 to maxPage, 7 opens the donate link,
	 * 2 buys, 3 opens the enchant screen and 104 returns to the base screen. 9 clears the
	 * selection, 5 opens the form and 6 submits it. Ids 2 and 3 read array at index, so they rely
	 * on clickItemStack having opened the panel.
	 */
	@Override
	protected void func_146284_a(GuiButton b) {
		if (b.field_146127_k == 0) {
			if (page > 1) {
				page--;
			}
		}

		if (b.field_146127_k == 1) {
			if (page < maxPage) {
				page++;
			}
		}

		if (b.field_146127_k == 7) {
			Sys.openURL(XMain.instance.entry.urlDonate);
		}

		if (b.field_146127_k == 2) {
			String[] s = array.get(index).split(":");
			float money = Float.parseFloat(s[4]);
			int tab = Integer.parseInt(s[3]);
			// Same quantity rule as the price display: the slider value times 100, truncated, so
			// 0.25 gives 25.
			int counts = (int) (slider.sliderValue * 100);

			String ench = s[5];
			String nbt = s[6];
			// The balance request is sent after the buy request so that the shown balance can pick
			// up the purchase.
			XMain.packet.sendToServer(new PacketBuy(isShop, money, tab, counts, ench, nbt));
			XMain.packet.sendToServer(new PacketSendMoney());
		}

		if (b.field_146127_k == 3) {
			String[] s = array.get(index).split(":");
			float money = Float.parseFloat(s[4]);
			int tab = Integer.parseInt(s[3]);
			String ench = s[5];
			String nbt = s[6];
			// Passes the entry's price, tab, enchantments and NBT to a separate enchant screen,
			// which replaces this one.
			Minecraft.func_71410_x().func_147108_a(new F4Enchant(isShop, money, tab, ench, nbt));
			XMain.packet.sendToServer(new PacketSendMoney());
		}

		if (b.field_146127_k == 104)
			Minecraft.func_71410_x().func_147108_a(new F4BaseGui());
		
		// CLOSE
		if (b.field_146127_k == 9) {
			tabs = 0;
			index = 0;
			isShop = null;
			buy = false;
		}

		if (b.field_146127_k == 5) {
			options = true;
			tabs = 0;
            // Unless add_blocks is set, the form is prefilled from the held item: its registry
            // name with : turned into #, its damage value as metadata, and its NBT text when
            // present.
            if (!XMain.instance.add_blocks) {
				if (field_146297_k.field_71439_g.func_71045_bC() != null) {
					String iStackName = Item.field_150901_e.func_148750_c(field_146297_k.field_71439_g.func_71045_bC().func_77973_b()).replace(":",
                                    "#");

					String iStackMeta = field_146297_k.field_71439_g.func_71045_bC().func_77960_j() + "";

					textField[0].func_146180_a(iStackName);
					textField[1].func_146180_a(iStackMeta);

					if (field_146297_k.field_71439_g.func_71045_bC().func_77978_p() != null
							&& !field_146297_k.field_71439_g.func_71045_bC().func_77978_p().toString()
									.equalsIgnoreCase("")) {
						textField[5].func_146180_a(field_146297_k.field_71439_g.func_71045_bC().func_77978_p()
								.toString());
					}
				}
			}
		}
		if (b.field_146127_k == 6) {
			// Builds the entry in the same colon-separated layout the grid parses,
			// name:meta:size:tab:price:enchantments:nbt, using the tab currently selected in the
			// form.
			String s = textField[0].func_146179_b().replace(":", "#");
			String text = textField[4].func_146179_b();
			String nbt = textField[5].func_146179_b();
			if (nbt.equals("")) {
				nbt = "null";
			}
			// Enchantment text containing no ; is stored as null, so the grid and the buy panel
			// treat it as none.
			if (text.equals("")) {
				text = "null";
			} else {
				if (!text.contains(";"))
					text = "null";
			}
			// Removes tags printed as byte arrays, such as key:[16 bytes], together with the comma
			// after or before them.
			nbt = nbt.replaceAll("[-+]?[a-z|A-Z]+[:]+[\\[]+[-+]?[0-9]+[ ]+[b|B]+[y]+[t]+[e]+[s]+[]]+[,]", "");
			nbt = nbt.replaceAll("[,]+[-+]?[a-z|A-Z]+[:]+[\\[]+[-+]?[0-9]+[ ]+[b|B]+[y]+[t]+[e]+[s]+[]]", "");
			// Colons in the NBT become # and commas become $, so splitting the entry on colons
			// cannot produce extra fields.
			XMain.packet.sendToServer(new PacketAddItemShop(
					s + ":" + textField[1].func_146179_b() + ":" + textField[2].func_146179_b() + ":" + tabs
                            + ":" + textField[3].func_146179_b() + ":" + text + ":" + nbt.replace(":", "#")
									.replace(",", "$")));
			// Leaving the form shows the shop view again from the next frame.
			options = false;
		}
		super.func_146284_a(b);
	}

	/**
	 * Left empty, so typed keys take effect only through keyTyped1.
	 */
	@Override
	protected void func_73869_a(char typedChar, int keyCode) {}

}
