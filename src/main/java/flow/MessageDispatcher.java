/*
 * Routes download message snapshots to a listener. Snapshots marked IFlowDirectly go straight to
 * the listener on the calling thread. Other snapshots run through the pool's lanes, where
 * snapshots sharing an id stay in order on one lane and different ids spread across lanes. Without
 * a pool, non-direct snapshots are not delivered.
 */
package flow;

import com.liulishuo.filedownloader.message.IFlowDirectly;
import com.liulishuo.filedownloader.message.MessageSnapshot;

public final class MessageDispatcher {
    
    public interface SnapshotListener {
        void onSnapshot(MessageSnapshot snapshot);
    }
    
    public volatile DispatchPool pool;
    public volatile SnapshotListener listener;
    
    public static final class Holder {
        public static final MessageDispatcher instance = new MessageDispatcher();
    }
    
    public void dispatch(final MessageSnapshot snapshot) {
        if (snapshot instanceof IFlowDirectly) {
            if (listener != null) {
                listener.onSnapshot(snapshot);
            }
        } else if (this.pool != null) {
            final DispatchPool pool = this.pool;
            DispatchPool.Lane lane = null;
            try {
                synchronized (pool.lanes) {
                    // Messages of the same id stay on the lane that already holds that id, keeping their order.
                    for (final DispatchPool.Lane sequence : pool.lanes) {
                        if (sequence.messageIds.contains(snapshot.getId())) {
                            lane = sequence;
                            break;
                        }
                    }
                    // When no lane holds the id, the first empty lane is taken; otherwise the lane
                    // with the fewest ids wins and ties go to the earlier lane, so for sizes
                    // [2,1,3,1,4] lane 1 is chosen.
                    if (lane == null) {
                        int size = 0;
                        for (final DispatchPool.Lane sequence : pool.lanes) {
                            if (sequence.messageIds.size() <= 0) {
                                lane = sequence;
                                break;
                            } else if (size == 0 || sequence.messageIds.size() < size) {
                                size = sequence.messageIds.size();
                                lane = sequence;
                            }
                        }
                    }
                    // The id is recorded under the lock before the task is queued, so a later
                    // snapshot with the same id finds this lane.
                    lane.messageIds.add(snapshot.getId());
                }
            } finally {
                lane.executor.execute(new SnapshotTask(lane, snapshot));
            }
        }
    }
    
}
