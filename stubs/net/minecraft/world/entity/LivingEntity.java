// Stand-in for Minecraft.
package net.minecraft.world.entity;

import net.minecraft.nbt.CompoundTag;

/**
 * Built from a type alone, without the world the game's constructor needs; persistent data is a
 * plain map that nothing saves.
 */
public class LivingEntity {
  private final EntityType<?> type;
  private final CompoundTag persistentData = new CompoundTag();

  public LivingEntity(EntityType<?> type) {
    this.type = type;
  }

  public EntityType<?> getType() {
    return type;
  }

  public CompoundTag getPersistentData() {
    return persistentData;
  }
}
