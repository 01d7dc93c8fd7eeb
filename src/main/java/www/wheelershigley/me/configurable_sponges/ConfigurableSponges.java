/*
 * Mod entry point: when Fabric initializes the mod, it registers the game rules that both sponge
 * mixins read through GameRuleRegistrator.
 */
package www.wheelershigley.me.configurable_sponges;

import net.fabricmc.api.ModInitializer;

import www.wheelershigley.me.configurable_sponges.gamerules.GameRuleRegistrator;

public class ConfigurableSponges implements ModInitializer {
	public static final String MOD_ID = "configurable_sponges";

	@Override
	public void onInitialize() {
		GameRuleRegistrator.registerGameRules();
	}
}
