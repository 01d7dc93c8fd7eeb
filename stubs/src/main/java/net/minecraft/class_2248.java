// Stand-in for Minecraft's Block: one state each, and dropped blocks recorded on the world.
package net.minecraft;

public class class_2248 extends class_4970 {
	private final class_2680 defaultState = new class_2680(this);

	public class_2248(class_4970.class_2251 settings) { super(settings); }

	public class_2680 method_9564() { return defaultState; }

	/**
	 * Records the block itself, where the game drops the block's loot instead.
	 */
	public static void method_9610(class_2680 state, class_1936 world, class_2338 pos, class_2586 blockEntity) {
		((class_1937) world).drops.add(state.method_26204());
	}
}
