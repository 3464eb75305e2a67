/*
 * Tests BoundedEventQueue with a sink that records each handed-on event as its serialized text,
 * and an executor that records each fixed-rate schedule before running it. Each test sets Config
 * before it builds a queue. stop shuts the executor down and restores the defaults of 1000 and
 * 500, so tests do not leak settings into each other.
 */
package app.events;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.*;

import org.junit.After;
import org.junit.Test;

public class BoundedEventQueueTest {
  final List<String> handedOn = new CopyOnWriteArrayList<>();
  final EventSink sink = new EventSink() {
    @Override
    public void enqueue(Event event) {
      handedOn.add(serialize(event));
    }

    @Override
    public String serialize(Event event) {
      return event.name + event.getAttributes();
    }
  };
  final List<String> schedules = new ArrayList<>();
  final ScheduledThreadPoolExecutor service = new ScheduledThreadPoolExecutor(1) {
    @Override
    public ScheduledFuture<?> scheduleAtFixedRate(Runnable task, long delay, long period, TimeUnit unit) {
      // Recorded as "delay/period UNIT", for example "500/500 MILLISECONDS".
      schedules.add(delay + "/" + period + " " + unit);
      return super.scheduleAtFixedRate(task, delay, period, unit);
    }
  };

  static Event tap(String action) {
    Event event = Event.of("click");
    event.attributes.put("action", action);
    return event;
  }

  @After
  public void stop() {
    service.shutdownNow();
    Config.INSTANCE.store.put(ConfigKeys.MAX_QUEUE_SIZE, 1000);
    Config.INSTANCE.store.put(ConfigKeys.FLUSH_INTERVAL_MS, 500);
  }

  @Test
  public void overflowQueuesOneNoticeWithTheDroppedActionUntilAFlush() {
    Config.INSTANCE.store.put(ConfigKeys.MAX_QUEUE_SIZE, 2);
    // The 60-second interval keeps the scheduled flush from running during the test, so only the
    // manual flush below hands events on.
    Config.INSTANCE.store.put(ConfigKeys.FLUSH_INTERVAL_MS, 60000);
    BoundedEventQueue queue = new BoundedEventQueue(sink, service);
    for (String action : new String[] {"a", "b", "c", "d"}) {
      queue.enqueue(tap(action));
    }
    // With room for two, a and b are queued, c is dropped and replaced by one notice that names
    // it, and d is dropped with no second notice.
    new FlushTask(queue).run();
    assertEquals(List.of("click{action=a}", "click{action=b}", "dropped_event{dropped_action=c}"), handedOn);
    for (String action : new String[] {"e", "f", "g"}) {
      queue.enqueue(tap(action));
    }
    // The flush re-armed the notice, so e and f fill the queue again and g yields a fresh notice
    // at index 2.
    assertEquals("dropped_event{dropped_action=g}", sink.serialize(queue.queue.toArray(new Event[0])[2]));
  }

  @Test
  public void theFlushRunsAtTheConfiguredIntervalAndHandsTheEventsOnInOrder() throws InterruptedException {
    new BoundedEventQueue(sink, service);
    Config.INSTANCE.store.put(ConfigKeys.FLUSH_INTERVAL_MS, 100);
    BoundedEventQueue queue = new BoundedEventQueue(sink, service);
    // The first queue got the default 500 ms, and the second got 100, because each queue schedules
    // its flush when it is built.
    assertEquals(List.of("500/500 MILLISECONDS", "100/100 MILLISECONDS"), schedules);
    queue.enqueue(tap("a"));
    queue.enqueue(tap("b"));
    assertEquals("click{action=a}", queue.serialize(tap("a")));
    // Polls every 20 ms, at most 100 times or about 2 s, until both events arrive.
    for (int i = 0; i < 100 && handedOn.size() < 2; i++) {
      Thread.sleep(20);
    }
    assertEquals(List.of("click{action=a}", "click{action=b}"), handedOn);
  }
}
