package app.events;

/**
 * The settings that BoundedEventQueue reads from Config.
 */
public enum ConfigKeys {
  MAX_QUEUE_SIZE,
  FLUSH_INTERVAL_MS
}
