/*
 * Each test builds a server world with chosen rule values, lays a row of blocks along x, places a
 * sponge or wet sponge at the origin and compares the row read back. It also checks the drops and
 * sounds the world recorded. Rules are found in GameRuleBuilder.RULES by their namespaced id, so
 * they must be registered before any test runs.
 */
package www.wheelershigley.me.configurable_sponges;

import static net.minecraft.class_2246.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static www.wheelershigley.me.configurable_sponges.utils.MathFunctions.CenteredOctahedralNumber;

import java.util.List;
import java.util.Map;

import net.fabricmc.fabric.api.gamerule.v1.GameRuleBuilder;
import net.minecraft.class_12279;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_3218;
import org.junit.jupiter.api.Test;

// Runs the mod under the stand-in loader agent, on a row of blocks along x, one character a block.
class ConfigurableSpongesTest {
	/**
	 * KINDS and BLOCKS share indexes: '.' air, '~' water, 'L' lava, 'P' powder snow, 'k' kelp, 'g'
	 * another block holding water, 'S' sponge, 'W' wet sponge. A character or block missing from
	 * its list throws on index -1.
	 */
	private static final String KINDS = ".~LPkgSW";
	private static final List<class_2248> BLOCKS = List.of(field_10124, field_10382, field_10164, field_27879, field_9993, field_10376, field_10258, field_10562);
	private static final List<String> ABSORBED = List.of("minecraft:block.sponge.absorb at 0 0 0");

	@SuppressWarnings("unchecked")
	private static class_3218 serverWorld(Object... rulesAndValues) {
		class_3218 world = new class_3218();
		for (int i = 0; i < rulesAndValues.length; i += 2) {
			class_12279<Object> rule = (class_12279<Object>) GameRuleBuilder.RULES.get("configurable_sponges:" + rulesAndValues[i]);
			world.method_64395().method_76186(rule, rulesAndValues[i + 1], null);
		}
		return world;
	}

	// Puts the row from fromX on, places the block at x = 0 and reads the row back.
	private static String place(class_1937 world, class_2248 block, int fromX, String row) {
		for (int i = 0; i < row.length(); i++) {
			world.method_8652(new class_2338(fromX + i, 0, 0), BLOCKS.get(KINDS.indexOf(row.charAt(i))).method_9564(), 2);
		}
		// Flag 3 also queues updates for the six neighbours. With fromX = 0 the row's first
		// character sits at the origin and is overwritten, so ".~L" comes back as "W~L".
		world.method_8652(new class_2338(0, 0, 0), block.method_9564(), 3);
		StringBuilder after = new StringBuilder();
		for (int i = 0; i < row.length(); i++) {
			after.append(KINDS.charAt(BLOCKS.indexOf(world.method_8320(new class_2338(fromX + i, 0, 0)).method_26204())));
		}
		return after.toString();
	}

	@Test
	void registersTheSevenRulesWithTheirDefaults() {
		Map<String, Object> defaults = Map.of("sponge_depth", 6, "sponge_water", true, "sponge_lava", false,
			"sponge_powdered_snow", false, "wet_sponge_water", false, "wet_sponge_lava", false, "wet_sponge_powdered_snow", false);
		assertEquals(7, GameRuleBuilder.RULES.size());
		defaults.forEach((name, value) ->
			assertEquals(value, new class_3218().method_64395().method_76185(GameRuleBuilder.RULES.get("configurable_sponges:" + name)), name));
	}

	@Test
	void spongeTakesWaterAndPlantsWithinReachAndLiquidsWithRulesOffWallOff() {
		class_3218 world = serverWorld();
		// The water at x = -2 and x = 1..6 and the kelp are taken, and the kelp is dropped. The
		// water at x = 7 is past the default depth 6, and the water at x = -4 lies behind lava
		// that the default rules leave in place.
		assertEquals("~L..W......~", place(world, field_10258, -4, "~L~k.~~~~~~~"));
		assertEquals(List.of(field_9993), world.drops);
		assertEquals(ABSORBED, world.sounds);
	}

	@Test
	void spongeRulesChooseWhatItTakesAndHowFar() {
		// With water off, the 'g' at x = -1 is not taken and walls off the powder snow behind it,
		// so the sponge absorbs nothing and stays dry.
		assertEquals("PgS~", place(serverWorld("sponge_water", false, "sponge_powdered_snow", true), field_10258, -2, "Pg.~"));
		// Depth 1 reaches only x = -1 and x = 1, so the lava and powder snow two steps out stay.
		assertEquals("L.W.P", place(serverWorld("sponge_lava", true, "sponge_powdered_snow", true, "sponge_depth", 1), field_10258, -2, "LL.PP"));
		// The visit limit: the positions within a depth.
		assertEquals(List.of(1, 7, 377), List.of(CenteredOctahedralNumber(0), CenteredOctahedralNumber(1), CenteredOctahedralNumber(6)));
	}

	@Test
	void wetSpongeTakesOnlyWhatItsRulesAllowAndTurnsIntoASponge() {
		assertEquals("W~L", place(serverWorld(), field_10562, 0, ".~L"));
		class_3218 world = serverWorld("wet_sponge_lava", true);
		assertEquals("S.", place(world, field_10562, 0, ".L"));
		assertEquals(ABSORBED, world.sounds);
	}

	@Test
	void wetSpongeTakesWaterPouredBesideIt() {
		class_3218 world = serverWorld("wet_sponge_water", true);
		place(world, field_10562, 0, ".");
		// The neighbour update from this water reaches the wet sponge, and the absorb sound shows
		// that it took the water.
		world.method_8652(new class_2338(1, 0, 0), field_10382.method_9564(), 3);
		assertEquals(ABSORBED, world.sounds);
	}

	@Test
	void spongeInAClientWorldChangesNothing() {
		assertEquals("S~", place(new class_1937(), field_10258, 0, ".~"));
	}
}
