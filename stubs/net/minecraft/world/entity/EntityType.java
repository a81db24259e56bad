// Stand-in for Minecraft.
package net.minecraft.world.entity;

import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.player.Player;

/**
 * Here any id makes a type, equal to others with that id; Minecraft's types are registered
 * singletons compared by identity.
 */
public record EntityType<T>(Identifier key) {
  public static final EntityType<Player> PLAYER = new EntityType<>(new Identifier("minecraft", "player"));

  public static Identifier getKey(EntityType<?> type) {
    return type.key;
  }
}
