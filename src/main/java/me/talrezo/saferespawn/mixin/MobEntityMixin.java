/*
 * Wraps the World.getClosestPlayer call inside checkDespawn of class_1308, so checkDespawn gets
 * only the nearest in-range player for which method_5805 holds, or null. One pass over the world's
 * players keeps the nearest player of each group by squared distance. If only the other group has
 * a player in range and method_23734 returns true, method_31472 is called on the entity when that
 * player is within method_27919's range.
 */
package me.talrezo.saferespawn.mixin;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;

import net.minecraft.class_1297;
import net.minecraft.class_1308;
import net.minecraft.class_1657;
import net.minecraft.class_1937;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;

@Mixin(value = class_1308.class, priority = 1010)
public abstract class MobEntityMixin {
    /**
     * Under Mixin, this body is a placeholder and calls resolve to the target class's own
     * method_23734.
     */
    @Shadow
    protected boolean method_23734() {
        return false;
    }

    @WrapOperation(at = @At(value = "INVOKE", target = "Lnet/minecraft/world/World;getClosestPlayer(Lnet/minecraft/entity/Entity;D)Lnet/minecraft/entity/player/PlayerEntity;"), method = "checkDespawn")
    public class_1657 checkDespawn(class_1937 world, class_1297 entity, double maxDistance, Operation<class_1657> original) {
        // Starting at Double.MAX_VALUE lets the first in-range player of each group win the
        // comparison.
        double livingPlayerDistance = Double.MAX_VALUE;
        class_1657 closestLivingPlayer = null;
        double deadPlayerDistance = Double.MAX_VALUE;
        class_1657 closestDeadPlayer = null;

        for (var player : world.method_18456()) {

            // Skip players in spectator mode
            if (player.method_7325()) {
                continue;
            }

            // Skip players that are out of range
            double playerMobDistance = player.method_5858(entity);
            // Distances are squared, so maxDistance 128 gives a limit of 16384; a negative
            // maxDistance disables the range check.
            if (maxDistance >= 0.0D && playerMobDistance > maxDistance * maxDistance) {
                continue;
            }

            if (player.method_5805()) {
                // A strict comparison keeps the earlier of two equally distant players.
                if (playerMobDistance < livingPlayerDistance) {
                    closestLivingPlayer = player;
                    livingPlayerDistance = playerMobDistance;
                }
            } else if (playerMobDistance < deadPlayerDistance) {
                closestDeadPlayer = player;
                deadPlayerDistance = playerMobDistance;
            }

        }

        // Only dead players nearby: despawn the mob if it is within immediate despawn range of one
        if (closestLivingPlayer == null && closestDeadPlayer != null && method_23734()) {
            int despawnRange = entity.method_5864().method_5891().method_27919();
            // The int range is squared to match: 32 gives 1024.
            if (deadPlayerDistance <= despawnRange * despawnRange) {
                entity.method_31472();
            }
        }

        // This is null whenever no in-range player passed method_5805, even if other players are
        // nearby.
        return closestLivingPlayer;
    }
}
