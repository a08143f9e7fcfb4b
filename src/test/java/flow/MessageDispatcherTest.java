/*
 * Checks how MessageDispatcher routes download message snapshots. Twenty snapshots built with
 * false for id 7 go to a DispatchPool, whose callback records the sofar bytes and the thread it
 * ran on. One snapshot built with true goes to the listener.
 */
package flow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.liulishuo.filedownloader.message.MessageSnapshot;
import com.liulishuo.filedownloader.message.MessageSnapshotTaker;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

public class MessageDispatcherTest {

    @Test
    public void snapshotsOfOneIdKeepTheirOrderOnOneLaneAndDirectOnesGoStraightOn() throws Exception {
        List<Long> delivered = Collections.synchronizedList(new ArrayList<>());
        List<String> threads = Collections.synchronizedList(new ArrayList<>());
        CountDownLatch done = new CountDownLatch(20);
        MessageDispatcher dispatcher = new MessageDispatcher();
        dispatcher.pool = new DispatchPool(snapshot -> {
            delivered.add(snapshot.getLargeSofarBytes());
            threads.add(Thread.currentThread().getName());
            done.countDown();
        });
        List<MessageSnapshot> direct = new ArrayList<>();
        dispatcher.listener = direct::add;

        for (long i = 0; i < 20; i++) {
            // The second argument, 0 to 19, is the sofar byte count, which the pool callback reads
            // back to check the order.
            dispatcher.dispatch(MessageSnapshotTaker.catchWarn(7, i, 100, false));
        }
        MessageSnapshot directSnapshot = MessageSnapshotTaker.catchWarn(7, 1, 100, true);
        dispatcher.dispatch(directSnapshot);

        // This is checked before waiting on the latch, so the listener is called during dispatch
        // itself.
        assertEquals(Collections.singletonList(directSnapshot), direct);
        assertTrue(done.await(10, TimeUnit.SECONDS));
        List<Long> expected = new ArrayList<>();
        for (long i = 0; i < 20; i++) {
            expected.add(i);
        }
        assertEquals(expected, delivered);
        // All twenty snapshots ran on one thread, and in the order they were dispatched.
        assertEquals(1, new java.util.HashSet<>(threads).size());
    }
}
