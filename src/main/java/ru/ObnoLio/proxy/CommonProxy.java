/*
 * Both hooks are empty, so calling them here does nothing.
 */
package ru.ObnoLio.proxy;

public class CommonProxy {
	public void registerRenderers() {
    }

    public void registerKeyBinding() {
    }

}
