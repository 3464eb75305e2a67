package app.events;

/**
 * Receives events. BoundedEventQueue is one, and it hands its events on to another.
 */
public interface EventSink {

  void enqueue(Event event);

  String serialize(Event event);
}
