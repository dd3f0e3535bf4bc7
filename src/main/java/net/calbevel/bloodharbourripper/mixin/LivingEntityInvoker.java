/*
 * Mixin invoker interface that lets mod code call two of LivingEntity's own methods,
 * dropFromLootTable and shouldDropLoot, through bhr$-prefixed methods on a cast LivingEntity.
 */
package net.calbevel.bloodharbourripper.mixin;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

/** Opens the living entity's own loot roll to {@code BonusLoot}. */
@Mixin(LivingEntity.class)
public interface LivingEntityInvoker {

    @Invoker("dropFromLootTable")
    void bhr$dropFromLootTable(ServerLevel level, DamageSource damageSource, boolean playerKill);

    @Invoker("shouldDropLoot")
    boolean bhr$shouldDropLoot(ServerLevel level);
}
