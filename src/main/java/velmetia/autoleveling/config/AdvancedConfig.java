package velmetia.autoleveling.config;

import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Properties;

/** The mod's config, a properties file. */
public final class AdvancedConfig {

  private static List<String> hiddenLevels = List.of();

  private AdvancedConfig() {}

  /** Ids ({@code minecraft:zombie}) and namespaces ({@code minecraft:*}) showing no level. */
  public static List<String> getHiddenLevels() {
    return hiddenLevels;
  }

  /** Loads {@code HiddenLevels}, comma-separated ids. */
  public static void load(Path file) throws IOException {
    Properties properties = new Properties();
    try (Reader reader = Files.newBufferedReader(file)) {
      properties.load(reader);
    }
    hiddenLevels = List.of(properties.getProperty("HiddenLevels", "").trim().split("\\s*,\\s*"));
  }
}
