import app.events.BoundedEventQueue;
import app.events.Config;
import app.events.ConfigKeys;
import app.events.Event;
import app.events.EventSink;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

/**
 * Builds a queue of at most three events over a sink that prints each event serialized,
 * overflows it, and shows the flush. After mvn compile:
 * java -cp target/classes examples/EventQueueExample.java
 */
public class EventQueueExample {

  public static void main(String[] args) throws InterruptedException {
    Config.INSTANCE.store.put(ConfigKeys.MAX_QUEUE_SIZE, 3);
    EventSink printer = new EventSink() {
      @Override
      public void enqueue(Event event) {
        System.out.println("flushed " + serialize(event));
      }

      @Override
      public String serialize(Event event) {
        return event.name + event.getAttributes();
      }
    };
    ScheduledExecutorService service = Executors.newSingleThreadScheduledExecutor();
    BoundedEventQueue queue = new BoundedEventQueue(printer, service);
    for (int i = 1; i <= 5; i++) {
      Event event = Event.of("click");
      event.attributes.put("action", "tap" + i);
      queue.enqueue(event);
      System.out.println("enqueued tap" + i + ", " + queue.queue.size() + " queued");
    }
    Thread.sleep(700); // the first flush runs at 500 ms
    service.shutdown();
  }
}
