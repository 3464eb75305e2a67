package app.events;

import java.util.EnumMap;
import java.util.Map;

/**
 * The library's settings. The caller may change a value in store before it builds a queue.
 */
public enum Config {
  INSTANCE;

  public final Map<ConfigKeys, Integer> store = new EnumMap<>(ConfigKeys.class);

  Config() {
    store.put(ConfigKeys.MAX_QUEUE_SIZE, 1000);
    store.put(ConfigKeys.FLUSH_INTERVAL_MS, 500);
  }
}
