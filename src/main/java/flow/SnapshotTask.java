/*
 * Delivers one snapshot to the pool's listener on its lane's thread, then releases its id from
 * that lane.
 */
package flow;

import com.liulishuo.filedownloader.message.MessageSnapshot;

public final class SnapshotTask implements Runnable {
    
    public final DispatchPool.Lane lane;
    public final MessageSnapshot snapshot;
    
    public SnapshotTask(final DispatchPool.Lane lane, final MessageSnapshot snapshot) {
        this.lane = lane;
        this.snapshot = snapshot;
    }
    
    @Override
    public void run() {
        lane.pool.listener.onSnapshot(snapshot);
        // Boxing selects remove(Object), which removes one occurrence of the id rather than an
        // element by index.
        lane.messageIds.remove(Integer.valueOf(snapshot.getId()));
    }
    
}
