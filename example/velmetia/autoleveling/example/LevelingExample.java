/*
 * Loads the properties file named by the first argument. Then, for each further argument of the
 * form namespace:path=tier, builds an entity, stores the tier under LEVEL_TAG and prints what
 * displayLevel reports.
 */
package velmetia.autoleveling.example;

import velmetia.autoleveling.api.LevelingApi;
import velmetia.autoleveling.config.AdvancedConfig;

import java.nio.file.Path;

import net.minecraft.nbt.IntTag;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

/** The host's part: loads the config, spawns each {@code namespace:path=tier}, shows its level. */
public final class LevelingExample {

  public static void main(String[] args) throws Exception {
    AdvancedConfig.load(Path.of(args[0]));
    for (int i = 1; i < args.length; i++) {
      // Splitting on colon or equals turns minecraft:husk=4 into minecraft, husk and 4, so the
      // tier is spawn[2].
      String[] spawn = args[i].split("[:=]");
      LivingEntity entity = args[i].startsWith("minecraft:player=")
          ? new Player()
          : new LivingEntity(new EntityType<>(new Identifier(spawn[0], spawn[1])));
      entity.getPersistentData().put(LevelingApi.LEVEL_TAG, new IntTag(Integer.parseInt(spawn[2])));
      System.out.println(args[i] + " " + LevelingApi.displayLevel(entity));
    }
  }
}
