/*
 * Asserts which player checkDespawn returns and when it discards a hostile mob.
 */
package me.talrezo.saferespawn;

import static org.junit.Assert.*;

import net.minecraft.class_1657;
import org.junit.Test;

public class MobEntityMixinTest extends Example {
    @Test
    public void returnsClosestLivingPlayerInRange() {
        player(1, false);
        player(2, true).spectator = true;
        class_1657 near = player(20, true);
        player(40, true);
        // The dead player and the spectator are passed over, so the player at 20 is nearest, and a
        // limit of 10 excludes it.
        assertSame(near, despawnCheck(-1.0, false));
        assertSame(near, despawnCheck(25.0, false));
        assertNull(despawnCheck(10.0, false));
    }

    @Test
    public void discardsHostileMobNearOnlyDeadPlayers() {
        var dead = player(200, false);
        assertFalse(discarded(true));
        dead.x = 100;
        assertFalse(discarded(false));
        var living = player(150, true);
        assertFalse(discarded(true));
        living.alive = false;
        // The mob's removed flag is never reset, so only this last check can see true.
        assertTrue(discarded(true));
    }

    private boolean discarded(boolean hostile) {
        despawnCheck(-1.0, hostile);
        return mob.removed;
    }
}
