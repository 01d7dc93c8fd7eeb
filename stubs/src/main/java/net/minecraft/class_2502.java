// Stand-in for Minecraft's SpongeBlock, whose absorbing (method_10619) SpongeMixin overwrites.
package net.minecraft;

public class class_2502 extends class_2248 {
	private static final class_2350[] field_43257 = class_2350.values();

	public class_2502(class_4970.class_2251 settings) { super(settings); }

	protected void method_9615(class_2680 state, class_1937 world, class_2338 pos, class_2680 oldState, boolean notify) {
		if (!oldState.method_27852(state.method_26204())) method_10620(world, pos);
	}

	protected void method_9612(class_2680 state, class_1937 world, class_2338 pos, class_2248 sourceBlock, class_9904 wireOrientation, boolean notify) {
		method_10620(world, pos);
		super.method_9612(state, world, pos, sourceBlock, wireOrientation, notify);
	}

	protected void method_10620(class_1937 world, class_2338 pos) {
		if (method_10619(world, pos)) {
			world.method_8652(pos, class_2246.field_10562.method_9564(), 2);
			world.method_8396(null, pos, class_3417.field_45062, class_3419.field_15245, 1.0F, 1.0F);
		}
	}

	/**
	 * Always false in this stub, unlike the game's sponge, which drains water around it and
	 * reports whether it took any.
	 */
	private boolean method_10619(class_1937 world, class_2338 pos) { return false; }
}
