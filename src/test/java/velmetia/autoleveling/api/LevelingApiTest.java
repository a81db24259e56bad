/*
 * Checks LevelingApi.displayLevel through a tag under LEVEL_TAG. A mob shows its stored tier plus
 * one, while players, missing or non-int tags, negative or maximal tiers and config-hidden types
 * show none.
 */
package velmetia.autoleveling.api;

import static org.junit.Assert.*;

import velmetia.autoleveling.config.AdvancedConfig;

import java.nio.file.Files;
import java.util.List;
import java.util.OptionalInt;

import net.minecraft.nbt.IntTag;
import net.minecraft.nbt.Tag;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

import org.junit.Test;

public class LevelingApiTest {

  private static final OptionalInt NONE = OptionalInt.empty();

  /**
   * Overwrites any earlier level tag, so one entity can be reused across assertions.
   */
  private static OptionalInt shown(LivingEntity entity, Tag level) {
    entity.getPersistentData().put(LevelingApi.LEVEL_TAG, level);
    return LevelingApi.displayLevel(entity);
  }

  private static LivingEntity mob(String namespace, String path) {
    return new LivingEntity(new EntityType<>(new Identifier(namespace, path)));
  }

  @Test
  public void showsMobLevel() {
    LivingEntity husk = mob("minecraft", "husk");
    assertEquals(OptionalInt.of(1), shown(husk, new IntTag(0)));
    assertEquals(OptionalInt.of(42), shown(husk, new IntTag(41)));
    assertEquals(NONE, shown(new Player(), new IntTag(3)));
    assertEquals(NONE, shown(new LivingEntity(EntityType.PLAYER), new IntTag(3)));
    assertEquals(NONE, shown(husk, null));
    assertEquals(NONE, shown(husk, new Tag() {}));
    assertEquals(NONE, shown(husk, new IntTag(-1)));
    // The largest int tier shows none, since adding one to it would overflow.
    assertEquals(NONE, shown(husk, new IntTag(Integer.MAX_VALUE)));
  }

  @Test
  public void hidesConfiguredTypes() throws Exception {
    // Loading sets static config that stays for the rest of the run; the spaces around the comma
    // are trimmed, giving minecraft:zombie and othermod:*.
    AdvancedConfig.load(Files.writeString(Files.createTempFile("config", ".properties"),
        "HiddenLevels = minecraft:zombie , othermod:*"));
    assertEquals(NONE, shown(mob("minecraft", "zombie"), new IntTag(4)));
    assertEquals(NONE, shown(mob("othermod", "ghost"), new IntTag(4)));
    assertEquals(OptionalInt.of(5), shown(mob("minecraft", "husk"), new IntTag(4)));
    assertTrue(LevelingApi.isHidden(List.of("zombie"), "zombie"));
    // A namespace wildcard does not match the bare id zombie, which has no namespace.
    assertFalse(LevelingApi.isHidden(List.of("zombie:*"), "zombie"));
  }
}
