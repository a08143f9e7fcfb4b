/*
 * Holds five dispatch lanes, each backed by its own one-thread executor named Flow-0 to Flow-4, so
 * work sent to one lane runs one task at a time. Each lane's messageIds lists the snapshot ids
 * queued or running on it, and MessageDispatcher reads those lists to choose a lane.
 */
package flow;

import java.util.ArrayList;
import java.util.concurrent.ThreadPoolExecutor;

import com.liulishuo.filedownloader.util.FileDownloadExecutors;

public final class DispatchPool {
    
    public final MessageDispatcher.SnapshotListener listener;
    public final ArrayList<Lane> lanes;
    
    public DispatchPool(final MessageDispatcher.SnapshotListener listener) {
        this.listener = listener;
        lanes = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            lanes.add(new Lane(i));
        }
    }
    
    public final class Lane {
        
        public final DispatchPool pool;
        public final ArrayList<Integer> messageIds;
        public final ThreadPoolExecutor executor;
        
        public Lane(final int index) {
            messageIds = new ArrayList<>();
            this.pool = DispatchPool.this;
            executor = FileDownloadExecutors.newDefaultThreadPool(1, "Flow-" + index);
        }
        
    }
}
