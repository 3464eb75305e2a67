package app.events;

/**
 * Hands every queued event, oldest first, to the queue's delegate, then re-arms the overflow
 * notice.
 */
public final class FlushTask implements Runnable {

  public final BoundedEventQueue eventQueue;

  public FlushTask(BoundedEventQueue eventQueue) {
    this.eventQueue = eventQueue;
  }

  @Override
  public void run() {
    Event event;
    while ((event = eventQueue.queue.poll()) != null) {
      eventQueue.delegate.enqueue(event);
    }
    eventQueue.overflowReported.set(false);
  }
}
