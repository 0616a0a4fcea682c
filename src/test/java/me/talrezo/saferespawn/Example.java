/*
 * Places players at chosen x positions around a mob at x 0 whose spawn group has an immediate
 * despawn range of 128, then runs MobEntityMixin.checkDespawn with a method_23734 override
 * reporting the chosen hostility; main checks twice.
 */
package me.talrezo.saferespawn;

import me.talrezo.saferespawn.mixin.MobEntityMixin;
import net.minecraft.*;

/** Does the host's part: runs a mob's despawn check through MobEntityMixin. */
public class Example {
    final class_1937 world = new class_1937();
    final class_1308 mob = new class_1308();
    { mob.type = new class_1299(new class_1311(128)); }

    class_1657 player(double x, boolean alive) {
        class_1657 player = new class_1657();
        player.x = x;
        player.alive = alive;
        world.method_18456().add(player);
        return player;
    }

    class_1657 despawnCheck(double maxDistance, boolean hostile) {
        return new MobEntityMixin() {
            protected boolean method_23734() { return hostile; }
        }.checkDespawn(world, mob, maxDistance, args -> null);
    }

    public static void main(String[] args) {
        Example host = new Example();
        class_1657 living = host.player(50, true);
        host.player(10, false);
        host.player(5, true).spectator = true;
        // The update clause kills the living player after the first pass, so the second pass sees
        // only a dead player and a spectator.
        for (int i = 0; i < 2; i++, living.alive = false) {
            System.out.println("returned: " + host.despawnCheck(-1.0, true) + ", mob discarded: " + host.mob.removed);
        }
    }
}
