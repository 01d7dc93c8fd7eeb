/*
 * Replaces class_2502's method_10619 with a search whose reach and absorbed blocks come from game
 * rules. On a server world it reads SPONGE_DEPTH and three flag rules. It then passes
 * class_2338.method_49925 the start position, the depth, a visit limit, a lambda that queues
 * neighbouring positions and a lambda that judges each position. Enabled blocks are emptied, four
 * plant blocks are dropped and cleared when the water rule is on, and any other position gets
 * field_55166.
 */
package www.wheelershigley.me.configurable_sponges.mixins;

import net.minecraft.class_1928;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2263;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2502;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3486;
import net.minecraft.class_3610;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;
import org.spongepowered.asm.mixin.Shadow;

import www.wheelershigley.me.configurable_sponges.gamerules.GameRuleRegistrator;
import www.wheelershigley.me.configurable_sponges.utils.MathFunctions;

@Mixin(class_2502.class)
public class SpongeMixin {
    // The target class already stores this.
    @Shadow
    private final static class_2350[] field_43257 = class_2350.values();

    /**
     * Overwrite puts this whole body in place of the target's; the result is true only when
     * method_49925 returns more than 1.
     */
    @Overwrite
    private boolean method_10619(class_1937 world, class_2338 pos) {
        // Any world that is not a class_3218 is left unchanged and gives false.
        if (!(world instanceof class_3218)) {return false;}
        // The game rules are only read from the server world.
        final class_1928 gameRules = ((class_3218)world).method_64395();
        // Rules are read again on each call, so a changed rule applies at the next absorption;
        // with DEPTH 2 the visit limit is 1 + 16/3 + 8 + 32/3 = 25.
        final int     DEPTH          = gameRules.method_76185(GameRuleRegistrator.SPONGE_DEPTH);
        final boolean WATER          = gameRules.method_76185(GameRuleRegistrator.SPONGE_WATER);
        final boolean LAVA           = gameRules.method_76185(GameRuleRegistrator.SPONGE_LAVA);
        final boolean POWDERED_SNOW  = gameRules.method_76185(GameRuleRegistrator.SPONGE_POWDERED_SNOW);
        // The visit limit is the number of positions within DEPTH steps of the sponge.
        return 1 < class_2338.method_49925(
        pos,
            DEPTH,
            MathFunctions.CenteredOctahedralNumber(DEPTH),
            (currentPos, queuer) -> {
                // Queues the position that method_10093 gives for each class_2350 value, in
                // values() order.
                for (var facing : field_43257) {
                    queuer.accept(currentPos.method_10093(facing));
                }
            },
            (currentPos) -> {
                // The start position is accepted without checks; otherwise the gate below would
                // give it field_55166.
                if (currentPos.equals(pos)) {return class_2338.class_10384.field_55165;}
                class_2680 blockState   = world.method_8320(currentPos);
                class_3610 fluidState   = world.method_8316(currentPos);
                class_2248 blockAtPosition = blockState.method_26204();
                // && binds tighter than ||, so each flag pairs only with its own block.
                boolean    drainable       =
                    (WATER && blockAtPosition.equals(class_2246.field_10382) ||
                     LAVA && blockAtPosition.equals(class_2246.field_10164)   ||
                     POWDERED_SNOW && blockAtPosition.equals(class_2246.field_27879)
                    );

                // No flag is read here: a position passes if its fluid matches
                // class_3486.field_15517 or its block is field_10164 or field_27879, even when
                // that block's rule is off.
                if (!fluidState.method_15767(class_3486.field_15517)                &&
                    !(blockAtPosition.equals(class_2246.field_10164))           &&
                    !(blockAtPosition.equals(class_2246.field_27879))
                   ) {
                    return class_2338.class_10384.field_55166;
                }

                if (drainable) {
                    // Only drainable blocks reach this cast; a non-empty method_9700 result counts
                    // the position as handled and skips the placement below.
                    if (!((class_2263)blockAtPosition).method_9700(
                        null,
                        world,
                        currentPos,
                        blockState
                    ).method_7960()) {
                        return class_2338.class_10384.field_55165;
                    }
                }
                // A drainable block gets here only when method_9700 gave an empty result, and the
                // position is then set to field_10124's default state.
                if (drainable) {
                    world.method_8652(currentPos, class_2246.field_10124.method_9564(), 3);
                }
                else {
                    // Water plants are removed together with the water.
                    if (blockState.method_27852(class_2246.field_9993) ||
                        blockState.method_27852(class_2246.field_10463)       ||
                        blockState.method_27852(class_2246.field_10376) ||
                        blockState.method_27852(class_2246.field_10238)) {
                        // These plants stay when SPONGE_WATER is off, even if lava or
                        // powdered-snow absorption is on.
                        if (!WATER) {
                            return class_2338.class_10384.field_55166;
                        }
                        // The block entity is looked up only when the state reports one, and
                        // before the block is replaced.
                        class_2586 blockEntity = blockState.method_31709() ? world.method_8321(currentPos) : null;
                        class_2248.method_9610(blockState, world, currentPos, blockEntity);
                        world.method_8652(currentPos, class_2246.field_10124.method_9564(), 3);
                    }
                    else {return class_2338.class_10384.field_55166;}
                }
                return class_2338.class_10384.field_55165;
            }
        );
    }
}
