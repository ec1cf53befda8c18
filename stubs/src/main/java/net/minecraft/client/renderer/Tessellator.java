package net.minecraft.client.renderer;

/** Stand-in for Minecraft 1.7.10's Tessellator: draws nothing. */
public class Tessellator {
	public static final Tessellator field_78398_a = new Tessellator();

	public void func_78382_b() {
	}

	public void func_78374_a(double x, double y, double z, double u, double v) {
	}

	public void func_78376_a(int r, int g, int b) {
	}

	public void func_78380_c(int brightness) {
	}

	public void func_78370_a(int r, int g, int b, int alpha) {
	}

	/**
	 * Keeps no drawing state, so unlike Minecraft's, it never throws for a draw without a start.
	 */
	public int func_78381_a() {
		return 0;
	}
}
