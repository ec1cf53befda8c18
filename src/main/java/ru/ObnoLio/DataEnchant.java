/*
 * One priced enchantment entry holding enchantment id, level, price and group; XMain.getData looks
 * entries up by id and level.
 */
package ru.ObnoLio;

public class DataEnchant {
    public int enchant;
    public int lvl;
    public float price;
    public String group;
    
    public DataEnchant(int enchant, int lvl, float price, String group) {
        this.enchant = enchant;
        this.lvl = lvl;
        this.price = price;
        this.group = group;
    }
}
