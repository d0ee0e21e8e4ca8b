/*
 * Melee item that, when swung by a player carrying the "Xeno" command tag, teleports a struck
 * player to a fixed ring position. Other player attackers get an action-bar message, and
 * non-player attackers trigger nothing.
 */
package selneren.item.custom;

import net.minecraft.class_124;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2561;

public class BoxingGloveItem extends class_1792 {
    /**
     * Ring destination coordinates, shared by every use of the item.
     */
    private static final double ringX = -69;
    private static final double ringY = 21;
    private static final double ringZ = 1111;

    @Override
    public boolean method_7873(class_1799 itemStack, class_1309 target, class_1309 attacker) {
        // The client side stops here, so the teleport and the messages happen only once, on the
        // server.
        if (attacker.method_37908().field_9236) {
            return true;
        }

        if (attacker instanceof class_1657 player) {
            if (player.method_5752().contains("Xeno")) {
                if (target instanceof class_1657 playerTarget) {
                    playerTarget.method_5859(ringX, ringY, ringZ);
                }
                else {
                    player.method_7353(class_2561.method_43470("✖ Target must be a player")
                            .method_27692(class_124.field_1061)
                            .method_27692(class_124.field_1067)
                    , true);
                }
            }
            else {
                player.method_7353(class_2561.method_43470("✖ You're not part of the organistion...")
                        .method_27692(class_124.field_1061)
                        .method_27692(class_124.field_1067)
                        , true);
            }
        }
        // Reports the hit as handled whichever branch ran.
        return true;
    }

    public BoxingGloveItem(class_1792.class_1793 properties) {
        super(properties);
    }
}
