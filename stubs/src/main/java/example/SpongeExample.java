// The start: does the game's part around the mod on the stand-ins. Arguments: sponge or wet_sponge,
// then any number of <rule id>=<value>, as a player types them to /gamerule.
package example;

import java.util.Map;
import java.util.TreeMap;

import net.fabricmc.fabric.api.gamerule.v1.GameRuleBuilder;
import net.minecraft.*;

/**
 * Applies the rule arguments to a fresh world, fills the 7×7×7 cube around the origin by x (kelp,
 * water, powder snow at x=0, lava), then reports counts and sounds after setting the sponge at the
 * centre and water beside it.
 */
public final class SpongeExample {
	private static final Map<class_2248, String> NAMES = Map.of(class_2246.field_10124, "air",
		class_2246.field_10258, "sponge", class_2246.field_10562, "wet_sponge", class_2246.field_10382, "water",
		class_2246.field_10164, "lava", class_2246.field_27879, "powder_snow", class_2246.field_9993, "kelp");

	@SuppressWarnings("unchecked")
	public static void main(String[] args) {
		if (args.length == 0 || !args[0].matches("(wet_)?sponge")) exit("usage: sponge|wet_sponge [<rule id>=<value> ...]");
		class_3218 world = new class_3218();
		class_1928 rules = world.method_64395();
		for (int i = 1; i < args.length; i++) {
			String[] ruleAndValue = args[i].split("=");
			class_12279<Object> rule = (class_12279<Object>) GameRuleBuilder.RULES.get(ruleAndValue[0]);
			if (rule == null) exit("unknown game rule: " + ruleAndValue[0]);
			boolean flag = rules.method_76185(rule) instanceof Boolean;
			if (ruleAndValue.length != 2 || !ruleAndValue[1].matches(flag ? "true|false" : "-?\\d{1,9}")) exit("not a valid value: " + args[i]);
			rules.method_76186(rule, flag ? Boolean.valueOf(ruleAndValue[1]) : Integer.valueOf(ruleAndValue[1]), null);
		}
		for (int x = -3; x <= 3; x++) for (int y = -3; y <= 3; y++) for (int z = -3; z <= 3; z++) {
			class_2248 block = x > 0 ? class_2246.field_10164 : x == 0 ? class_2246.field_27879 : x > -3 ? class_2246.field_10382 : class_2246.field_9993;
			world.method_8652(new class_2338(x, y, z), block.method_9564(), 2);
		}
		report("pool", world);
		world.method_8652(new class_2338(0, 0, 0), (args[0].equals("sponge") ? class_2246.field_10258 : class_2246.field_10562).method_9564(), 3);
		report("after placing " + args[0], world);
		world.method_8652(new class_2338(1, 0, 0), class_2246.field_10382.method_9564(), 3);
		report("after pouring water beside it", world);
	}

	private static void exit(String message) {
		System.err.println(message);
		System.exit(1);
	}

	private static void report(String when, class_3218 world) {
		Map<String, Integer> counts = new TreeMap<>();
		for (int x = -3; x <= 3; x++) for (int y = -3; y <= 3; y++) for (int z = -3; z <= 3; z++) {
			counts.merge(NAMES.get(world.method_8320(new class_2338(x, y, z)).method_26204()), 1, Integer::sum);
		}
		System.out.println(when + ": " + counts + "; centre: "
			+ NAMES.get(world.method_8320(new class_2338(0, 0, 0)).method_26204()) + "; sounds: " + world.sounds);
	}
}
