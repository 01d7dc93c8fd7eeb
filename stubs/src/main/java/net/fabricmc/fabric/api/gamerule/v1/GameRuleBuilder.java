// Stand-in for Fabric API's GameRuleBuilder: builds a game rule and registers it by its id.
package net.fabricmc.fabric.api.gamerule.v1;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.class_12279;
import net.minecraft.class_2960;

public record GameRuleBuilder<T>(T defaultValue) {
	// Every rule by the id a player types.
	public static final Map<String, class_12279<?>> RULES = new LinkedHashMap<>();

	public static GameRuleBuilder<Integer> forInteger(int defaultValue) { return new GameRuleBuilder<>(defaultValue); }

	public static GameRuleBuilder<Boolean> forBoolean(boolean defaultValue) { return new GameRuleBuilder<>(defaultValue); }

	public class_12279<T> buildAndRegister(class_2960 id) {
		class_12279<T> rule = new class_12279<>(defaultValue);
		RULES.put(id.toString(), rule);
		return rule;
	}
}
