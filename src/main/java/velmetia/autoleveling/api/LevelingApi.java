package velmetia.autoleveling.api;

import velmetia.autoleveling.config.AdvancedConfig;

import java.util.List;
import java.util.OptionalInt;

import net.minecraft.nbt.IntTag;
import net.minecraft.nbt.Tag;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

import org.jetbrains.annotations.Nullable;

/**
 * Reads a mob's level from its persistent data and decides whether it is shown.
 *
 * <p>A level is hidden when the entity is a player, when its registry id matches the
 * {@code HiddenLevels} list from {@code AdvancedConfig}, or when its persistent-data
 * LEVEL tag is missing, not an int, negative or the {@link Integer#MAX_VALUE} sentinel.
 */
public final class LevelingApi {

  /** Persistent-data int key holding a mob's level tier. */
  public static final String LEVEL_TAG = "LEVEL";

  private LevelingApi() {}

  /**
   * The level to display for {@code entity}, or empty when none is shown. Players,
   * mobs whose id is hidden, and mobs without a usable LEVEL tag resolve to
   * {@link OptionalInt#empty()}. When shown, the value is {@code storedTier + 1}
   * (internal tier 0 displays as level 1).
   */
  public static OptionalInt displayLevel(@Nullable LivingEntity entity) {
    if (entity == null) {
      return OptionalInt.empty();
    }
    // Both checks are made, so a match on either the class or the registered type hides the level.
    if (entity instanceof Player || entity.getType() == EntityType.PLAYER) {
      return OptionalInt.empty();
    }
    Tag stored = entity.getPersistentData().get(LEVEL_TAG);
    // Players already returned empty above, so false is passed for the player flag.
    return resolve(false, stored, isHidden(entity.getType()));
  }

  /** Whether {@code type} is in the {@code HiddenLevels} config list. */
  public static boolean isHidden(@Nullable EntityType<?> type) {
    if (type == null) return false;
    Identifier key = EntityType.getKey(type);
    if (key == null) return false;
    return isHidden(AdvancedConfig.getHiddenLevels(), key.toString());
  }

  /**
   * Hide gate / level resolution. No level when {@code player} or {@code hidden};
   * otherwise the stored tier as a positive level, where a missing tag, a non-int
   * tag, a negative tier, or the {@link Integer#MAX_VALUE} sentinel yields empty.
   */
  static OptionalInt resolve(boolean player, @Nullable Tag stored, boolean hidden) {
    if (player || hidden) {
      return OptionalInt.empty();
    }
    // A null tag fails instanceof, so a missing tag and a tag of another type both give empty
    // here.
    if (!(stored instanceof IntTag intTag)) {
      return OptionalInt.empty();
    }
    int tier = intTag.value();
    // Excluding Integer.MAX_VALUE also keeps tier + 1 from overflowing to Integer.MIN_VALUE. Tier
    // 0 displays as 1, and tier 41 as 42.
    if (tier < 0 || tier == Integer.MAX_VALUE) {
      return OptionalInt.empty();
    }
    return OptionalInt.of(tier + 1);
  }

  /** Exact or namespace-wide ({@code namespace:*}) match against a hidden list. */
  static boolean isHidden(List<String> hiddenLevels, String idString) {
    if (hiddenLevels == null || idString == null) return false;
    if (hiddenLevels.contains(idString)) return true;
    int colon = idString.indexOf(':');
    if (colon < 0) return false;
    // Wildcard match on the namespace, so "minecraft:zombie" is hidden by "minecraft:*". An id
    // without a colon can only match exactly.
    return hiddenLevels.contains(idString.substring(0, colon) + ":*");
  }
}
