// Stand-in for Minecraft's Blocks: the ten blocks the mod names, one state each.
package net.minecraft;

public final class class_2246 {
	private static final class_4970.class_2251 NO_FLUID = new class_4970.class_2251(null);
	private static final class_4970.class_2251 IN_WATER = new class_4970.class_2251(class_3486.field_15517);
	public static final class_2248 field_10124 = new class_2248(NO_FLUID), field_10258 = new class_2502(NO_FLUID),
		field_10562 = new class_2565(NO_FLUID), field_9993 = new class_2248(IN_WATER), field_10463 = new class_2248(IN_WATER),
		field_10376 = new class_2248(IN_WATER), field_10238 = new class_2248(IN_WATER),
		field_10382 = new Drainable(class_3486.field_15517), field_10164 = new Drainable(new class_6862()), field_27879 = new Drainable(null);

	// Water, lava and powder snow: draining one leaves air and fills a bucket with it.
	private static final class Drainable extends class_2248 implements class_2263 {
		Drainable(class_6862 fluid) { super(new class_4970.class_2251(fluid)); }

		/**
		 * Always drains here, whereas the game's fluid blocks drain only a source and give an
		 * empty stack for flowing fluid.
		 */
		public class_1799 method_9700(class_1309 drainer, class_1936 world, class_2338 pos, class_2680 state) {
			world.method_8652(pos, field_10124.method_9564(), 3);
			return new class_1799(this);
		}
	}
}
