/*
 * Gives class_2565 the same configurable search as the class_2502 overwrite. The search uses its
 * own WET_SPONGE_* flag rules but shares SPONGE_DEPTH. It runs on each method_9612 call, and after
 * method_9615 when the previous block differed. Both paths go through update, which calls
 * absorbLiquid. When that returns true, update replaces the block at pos with field_10258's
 * default state and plays field_45062.
 */
package www.wheelershigley.me.configurable_sponges.mixins;

import net.minecraft.class_1928;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2263;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2565;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3486;
import net.minecraft.class_3610;
import net.minecraft.class_4970;
import net.minecraft.class_9904;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import www.wheelershigley.me.configurable_sponges.gamerules.GameRuleRegistrator;
import www.wheelershigley.me.configurable_sponges.utils.MathFunctions;

@Mixin(class_2565.class)
public abstract class WetSpongeMixin extends class_2248 {
    /**
     * Forwards settings to class_2248; the class extends it so that it can override method_9612
     * and call the inherited method_9610 directly.
     */
    public WetSpongeMixin(class_4970.class_2251 settings) {
        super(settings);
    }

    /**
     * A private copy made once when the class loads, since each values() call builds a new array.
     */
    private static final class_2350[] DIRECTIONS = class_2350.values();

    @Override
    protected void method_9612(class_2680 state, class_1937 world, class_2338 pos, class_2248 sourceBlock, @Nullable class_9904 wireOrientation, boolean notify) {
        // update runs first, so by the time the inherited handling starts, a successful absorption
        // has already replaced the block at pos.
        this.update(world, pos);
        super.method_9612(state, world, pos, sourceBlock, wireOrientation, notify);
    }

    /**
     * The descriptor must match the target's exact signature for the injection to apply; TAIL runs
     * this after the original body.
     */
    @Inject(
        method = "method_9615(Lnet/minecraft/class_2680;Lnet/minecraft/class_1937;Lnet/minecraft/class_2338;Lnet/minecraft/class_2680;Z)V",
        at = @At("TAIL")
    )
    private void onBlockAdded(class_2680 state, class_1937 world, class_2338 pos, class_2680 oldState, boolean notify, CallbackInfo ci) {
        // Placing a state of the same block, for example a state change, does not run the search
        // again.
        if (!oldState.method_27852(state.method_26204())) {
            this.update(world, pos);
        }
    }

    protected void update(class_1937 world, class_2338 pos) {
        if (this.absorbLiquid(world, pos)) {
            // Uses flag 2, where cleared positions use 3; the sound plays at pos with volume and
            // pitch 1.0, and only after a successful absorption.
            world.method_8652(pos, class_2246.field_10258.method_9564(), 2);
            world.method_8396(null, pos, class_3417.field_45062, class_3419.field_15245, 1.0F, 1.0F);
        }
    }

    private boolean absorbLiquid(class_1937 world, class_2338 pos) {
        // Any world that is not a class_3218 is left unchanged, and update does nothing.
        if (!(world instanceof class_3218)) {  return false;}
        // The game rules are only read from the server world.
        final class_1928 gameRules = ((class_3218)world).method_64395();
        // With DEPTH 1 the visit limit is 1 + 8/3 + 2 + 4/3 = 7 positions.
        final int     DEPTH          = gameRules.method_76185(GameRuleRegistrator.SPONGE_DEPTH);
        final boolean WATER          = gameRules.method_76185(GameRuleRegistrator.WET_SPONGE_WATER);
        final boolean LAVA           = gameRules.method_76185(GameRuleRegistrator.WET_SPONGE_LAVA);
        final boolean POWDERED_SNOW  = gameRules.method_76185(GameRuleRegistrator.WET_SPONGE_POWDERED_SNOW);
        // The visit limit is the number of positions within DEPTH steps of the sponge.
        return 1 < class_2338.method_49925(
        pos,
        DEPTH,
        MathFunctions.CenteredOctahedralNumber(DEPTH),
            (currentPos, queuer) -> {
                for(var facing : DIRECTIONS) {
                    queuer.accept(currentPos.method_10093(facing));
                }
            },
            (currentPos) -> {
                // The sponge's own position is accepted unchecked, so the gate below does not
                // reject it.
                if (currentPos.equals(pos)) { return class_2338.class_10384.field_55165; }
                class_2680 blockState   = world.method_8320(currentPos);
                class_3610 fluidState   = world.method_8316(currentPos);
                class_2248 blockAtPosition = blockState.method_26204();
                boolean    drainable       =
                        (WATER && blockAtPosition.equals(class_2246.field_10382) ||
                         LAVA && blockAtPosition.equals(class_2246.field_10164)   ||
                         POWDERED_SNOW && blockAtPosition.equals(class_2246.field_27879)
                        );

                // This gate ignores the WET_SPONGE flags; a field_10164 or field_27879 block whose
                // rule is off passes here and is rejected later in the else branch.
                if (!fluidState.method_15767(class_3486.field_15517)                &&
                    !(blockAtPosition.equals(class_2246.field_10164))           &&
                    !(blockAtPosition.equals(class_2246.field_27879))
                   ) {
                    return class_2338.class_10384.field_55166;
                }

                if (drainable) {
                    // A non-empty method_9700 result ends the visit as handled, without setting
                    // field_10124.
                    if (!((class_2263)blockAtPosition).method_9700(
                        null,
                        world,
                        currentPos,
                        blockState
                    ).method_7960()) {
                        return class_2338.class_10384.field_55165;
                    }
                }
                if (drainable) {
                    world.method_8652(currentPos, class_2246.field_10124.method_9564(), 3);
                }
                else {
                    // Water plants are removed together with the water.
                    if (blockState.method_27852(class_2246.field_9993) ||
                        blockState.method_27852(class_2246.field_10463)       ||
                        blockState.method_27852(class_2246.field_10376) ||
                        blockState.method_27852(class_2246.field_10238)) {
                        // Plants are kept when WET_SPONGE_WATER is off, whatever the other two
                        // flags are.
                        if (!WATER) {
                            return class_2338.class_10384.field_55166;
                        }
                        class_2586 blockEntity = blockState.method_31709() ? world.method_8321(currentPos) : null;
                        // Drops are produced from the old state and block entity before the
                        // position is set to field_10124.
                        method_9610(blockState, world, currentPos, blockEntity);
                        world.method_8652(currentPos, class_2246.field_10124.method_9564(), 3);
                    }
                    else {return class_2338.class_10384.field_55166;}
                }
                return class_2338.class_10384.field_55165;
            }
        );
    }
}
