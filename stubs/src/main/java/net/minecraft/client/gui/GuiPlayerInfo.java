package net.minecraft.client.gui;

/** Stand-in for Minecraft 1.7.10's GuiPlayerInfo: one row of the client's player list. */
public class GuiPlayerInfo {
	public final String field_78831_a;

	public GuiPlayerInfo(String name) {
		this.field_78831_a = name;
	}
}
