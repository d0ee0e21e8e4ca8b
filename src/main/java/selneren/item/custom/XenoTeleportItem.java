/*
 * Melee item that moves a struck player to a fixed room position when the attacking player carries
 * the "Xeno" command tag; otherwise the hit does nothing extra and no message is sent.
 */
package selneren.item.custom;

import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;

public class XenoTeleportItem extends class_1792 {
    private static final double roomX = -79;
    private static final double roomY = 21;
    private static final double roomZ = 1111;

    @Override
    public boolean method_7873(class_1799 itemStack, class_1309 target, class_1309 attacker) {
        // Only the server performs the teleport.
        if (attacker.method_37908().field_9236) {
            return true;
        }

        if (target instanceof class_1657 playerTarget && attacker instanceof class_1657 playerAttacker) {
            if (playerAttacker.method_5752().contains("Xeno")) {
                playerTarget.method_5859(roomX, roomY, roomZ);
            }
        }

        return true;
    }

    public XenoTeleportItem(class_1792.class_1793 properties) { super(properties); }
}
