package app.events;

import java.util.Map;
import java.util.Queue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Decorator sink that buffers events in a size-limited queue. On overflow
 * the incoming event is dropped and a single dropped_event notice is queued.
 *
 * A FlushTask is scheduled at a fixed rate on the given executor.
 */
public final class BoundedEventQueue implements EventSink {

  public final EventSink delegate;
  public final Queue<Event> queue;
  public final int maxQueueSize;
  public final AtomicBoolean overflowReported;

  public BoundedEventQueue(EventSink delegate, 
  ScheduledExecutorService service) {
    this.delegate = delegate;
    this.queue = new LinkedBlockingQueue<>();
    // Read once, so later config changes don't resize the queue.
    this.maxQueueSize = Config.INSTANCE.store.get(ConfigKeys.MAX_QUEUE_SIZE);
    this.overflowReported = new AtomicBoolean(false);

    int flushIntervalMs = Config.INSTANCE.store.get(ConfigKeys.FLUSH_INTERVAL_MS);
    // The first flush runs one interval after construction, e.g. at 500 ms, then at 1000 and 1500.
    service.scheduleAtFixedRate(new FlushTask(this), 
    flushIntervalMs, flushIntervalMs, TimeUnit.MILLISECONDS);
  }

  @Override
  public final void enqueue(Event event) {
    if (queue.size() >= maxQueueSize) {
      // Only the call that flips the flag from false queues a notice; later overflows drop
      // silently while it stays true.
      if (!overflowReported.getAndSet(true)) {
        Event dropEvent = Event.of("dropped_event");
        Map<String, String> attributes = event.getAttributes();
        // carry the dropped event's action over to the notice
        if (attributes.containsKey("action")) {
          dropEvent.attributes.put("dropped_action", attributes.get("action"));
        }
        // The notice skips the size check, so the queue can hold maxQueueSize + 1 events.
        queue.offer(dropEvent);
      }
      return; // drop the newest element
    }
    queue.offer(event);
  }

  @Override
  public final String serialize(Event event) {
    return delegate.serialize(event);
  }
}
