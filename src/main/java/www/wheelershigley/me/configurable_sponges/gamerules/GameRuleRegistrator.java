/*
 * Registers the mod's seven game rules, one integer and six booleans, each under the mod's
 * namespace, and keeps the returned handles in public static fields that other code hands to a
 * world's game rules. The fields stay null until registerGameRules runs, so it must run before any
 * rule is read.
 */
package www.wheelershigley.me.configurable_sponges.gamerules;

import net.fabricmc.fabric.api.gamerule.v1.GameRuleBuilder;
import net.minecraft.class_12279;
import net.minecraft.class_2960;

import static www.wheelershigley.me.configurable_sponges.ConfigurableSponges.MOD_ID;

public class GameRuleRegistrator {
	public static class_12279<Integer> SPONGE_DEPTH;
	public static class_12279<Boolean> SPONGE_WATER, SPONGE_LAVA, SPONGE_POWDERED_SNOW;
	public static class_12279<Boolean> WET_SPONGE_WATER, WET_SPONGE_LAVA, WET_SPONGE_POWDERED_SNOW;

	public static void registerGameRules() {
		// The defaults match the game's own sponge: depth 6 and only dry-sponge water on. Wet
		// sponges take nothing until one of their rules is set.
		SPONGE_DEPTH = GameRuleBuilder.forInteger(6).buildAndRegister(class_2960.method_60655(MOD_ID, "sponge_depth"));
		SPONGE_WATER = GameRuleBuilder.forBoolean(true).buildAndRegister(class_2960.method_60655(MOD_ID, "sponge_water"));
		SPONGE_LAVA = GameRuleBuilder.forBoolean(false).buildAndRegister(class_2960.method_60655(MOD_ID, "sponge_lava"));
		SPONGE_POWDERED_SNOW = GameRuleBuilder.forBoolean(false).buildAndRegister(class_2960.method_60655(MOD_ID, "sponge_powdered_snow"));
		WET_SPONGE_WATER = GameRuleBuilder.forBoolean(false).buildAndRegister(class_2960.method_60655(MOD_ID, "wet_sponge_water"));
		WET_SPONGE_LAVA = GameRuleBuilder.forBoolean(false).buildAndRegister(class_2960.method_60655(MOD_ID, "wet_sponge_lava"));
		WET_SPONGE_POWDERED_SNOW = GameRuleBuilder.forBoolean(false).buildAndRegister(class_2960.method_60655(MOD_ID, "wet_sponge_powdered_snow"));
	}
}
