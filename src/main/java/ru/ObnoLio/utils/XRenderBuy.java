package ru.ObnoLio.utils;

/**
 * Held by both shops, which call nothing on it.
 */
public class XRenderBuy
{
}
