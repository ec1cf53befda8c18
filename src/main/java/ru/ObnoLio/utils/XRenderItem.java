package ru.ObnoLio.utils;

import net.minecraft.client.renderer.entity.RenderItem;

/**
 * Item renderer of the shops; getInstance gives the one shared instance.
 */
public class XRenderItem extends RenderItem
{
	private static final XRenderItem instance = new XRenderItem();

	public static XRenderItem getInstance()
	{
		return instance;
	}
}
