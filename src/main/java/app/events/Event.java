/*
 * Instances come only from of, which fixes the name. Callers then fill the public attributes map,
 * and getAttributes returns that same map, not a copy.
 */
package app.events;

import java.util.HashMap;
import java.util.Map;

/**
 * A named event with string attributes.
 */
public final class Event {

  public final String name;
  public final HashMap<String, String> attributes = new HashMap<>();

  private Event(String name) {
    this.name = name;
  }

  public static Event of(String name) {
    return new Event(name);
  }

  public Map<String, String> getAttributes() {
    return attributes;
  }
}
