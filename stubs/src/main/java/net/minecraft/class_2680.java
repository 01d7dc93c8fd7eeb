// Stand-in for Minecraft's BlockState: the one state of a block.
package net.minecraft;

public record class_2680(class_2248 block) {
	public class_2248 method_26204() { return block; }

	public boolean method_27852(class_2248 other) { return block == other; }

	/**
	 * Always false here; the game's state answers whether its block has a block entity.
	 */
	public boolean method_31709() { return false; }
}
