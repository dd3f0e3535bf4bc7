/*
 * Hooks the head of Minecraft.shouldEntityAppearGlowing and returns true early for entities that
 * ExecuteHighlight.shouldHighlight accepts. For any other entity the original glow check runs
 * unchanged.
 */
package net.calbevel.bloodharbourripper.mixin;

import net.calbevel.bloodharbourripper.client.ExecuteHighlight;
import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.Entity;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/** Makes valid execute targets glow, through the game's own glow check. */
@Mixin(Minecraft.class)
public abstract class MinecraftMixin {

    @Inject(method = "shouldEntityAppearGlowing", at = @At("HEAD"), cancellable = true)
    protected void bhr$highlightExecuteTargets(Entity entity, CallbackInfoReturnable<Boolean> cir) {
        // The return value is set only on this branch, so vanilla glow sources still apply to
        // every other entity.
        if (ExecuteHighlight.shouldHighlight(entity)) {
            cir.setReturnValue(true);
        }
    }
}
