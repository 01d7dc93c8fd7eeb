// Stand-in for Minecraft's AbstractBlock; its settings hold only the fluid a block holds.
package net.minecraft;

public abstract class class_4970 {
	final class_3610 fluid;

	protected class_4970(class_2251 settings) { fluid = new class_3610(settings.fluid()); }

	protected void method_9612(class_2680 state, class_1937 world, class_2338 pos, class_2248 sourceBlock, class_9904 wireOrientation, boolean notify) {}

	protected void method_9615(class_2680 state, class_1937 world, class_2338 pos, class_2680 oldState, boolean notify) {}

	public record class_2251(class_6862 fluid) {}
}
