/*
 * Base for helper entities that exist only while attached to another entity. Each subclass
 * supplies a synced integer accessor. The base registers it with -1 as the unset value,
 * setLinkedEntity stores an entity's runtime id in it, and getLinkedEntity resolves that id
 * against the current level on each call. The entities pass through blocks, are never saved,
 * cannot be targeted or pushed, and reject all server damage.
 */
package net.calbevel.bloodharbourripper.entity;

import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

public abstract class TransientEntity extends Entity {
    protected TransientEntity(EntityType<?> type, Level level) {
        super(type, level);
        // Lets the entity sit inside or overlap blocks and its target without collision.
        this.noPhysics = true;
    }

    /** 子类提供 define 进 builder 的用于链接目标实体 ID 的 accessor。 */
    protected abstract EntityDataAccessor<Integer> linkedIdAccessor();

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        // Called during the Entity constructor, before subclass instance fields are set, so
        // linkedIdAccessor must return a static constant.
        builder.define(linkedIdAccessor(), -1);
    }

    protected void setLinkedEntity(Entity entity) {
        // Runtime entity ids are valid only within the current session, which fits shouldBeSaved
        // returning false.
        getEntityData().set(linkedIdAccessor(), entity.getId());
    }

    public Entity getLinkedEntity() {
        // Not cached, so a removed or unloaded target is seen on the next lookup rather than held
        // stale.
        return level().getEntity(getEntityData().get(linkedIdAccessor()));
    }

    @Override
    public boolean shouldBeSaved() {
        return false; // 不存盘
    }

    @Override
    public boolean isPickable() {
        return false; // 不可被瞄准/选中
    }

    @Override
    public boolean isPushable() {
        return false;
    }

    @Override
    public boolean hurtServer(ServerLevel level, DamageSource source, float amount) {
        return false; // 无敌，不可被破坏。
    }

    @Override
    protected void readAdditionalSaveData(ValueInput input) {
        // 无持久数据（不存盘，但 Entity 抽象要求实现）。
    }

    @Override
    protected void addAdditionalSaveData(ValueOutput output) {
    }
}
