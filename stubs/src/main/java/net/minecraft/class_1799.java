// Stand-in for Minecraft's ItemStack: what a drained fluid fills, empty when it holds nothing.
package net.minecraft;

public record class_1799(class_2248 filledWith) {
	public boolean method_7960() { return filledWith == null; }
}
