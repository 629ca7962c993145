/*
 * Routes download message snapshots to a fixed set of single-thread flows, so that snapshots for
 * one id are handled in order on the same thread. dispatch looks for the flow already holding the
 * snapshot's id. Failing that, it picks an empty flow or the one with the fewest pending ids,
 * records the id there and enqueues the snapshot. Once the callback has run, the flow removes one
 * occurrence of the id, so an id stays bound to its flow while any of its snapshots are pending.
 */
package unnamed;

import com.liulishuo.filedownloader.message.MessageSnapshot;
import com.liulishuo.filedownloader.message.MessageSnapshotFlow;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class FlowDispatcher {
    private final MessageSnapshotFlow.MessageReceiver callback;
    /**
     * Holds maxFlowSize flows, created once. The list also serves as the lock for every flow's
     * ids.
     */
    private final List<Flow> flows;


    public FlowDispatcher(int maxFlowSize, MessageSnapshotFlow.MessageReceiver callback) {
        this.callback = callback;
        flows = new ArrayList<>();
        for (int i = 0; i < maxFlowSize; i++) {
            flows.add(new Flow(i));
        }
    }

    public void dispatch(final MessageSnapshot snapshot) {
        Flow matchFlow = null;
        try {
            synchronized (flows) {
                final int snapshotId = snapshot.getId();
                for (Flow flow : flows) {
                    if (flow.ids.contains(snapshotId)) {
                        matchFlow = flow;
                        break;
                    }
                }

                // No flow handles this id yet: take an idle flow, else the least loaded one
                if (matchFlow == null) {
                    int minSize = 0;
                    for (Flow flow : flows) {
                        if (flow.ids.size() <= 0) {
                            matchFlow = flow;
                            break;
                        } else if (minSize == 0 || flow.ids.size() < minSize) {
                            minSize = flow.ids.size();
                            matchFlow = flow;
                        }
                    }
                }

                // The id is added once per snapshot, duplicates included, so each removal in the
                // executor balances one add.
                matchFlow.addId(snapshotId);
            }
        } finally {
            matchFlow.enqueue(snapshot);
        }
    }

    public class Flow {
        // Guarded by FlowDispatcher.flows
        final private List<Integer> ids = new ArrayList<>();

        private final Executor executor;

        public Flow(int manageId) {
            executor = ThreadPools.newFixedThreadPool(1, "Flow-" + manageId);
        }

        public void enqueue(final MessageSnapshot snapshot) {
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    callback.receive(snapshot);
                    synchronized (flows) {
                        // The cast to Integer makes remove act by value rather than by index.
                        ids.remove((Integer) snapshot.getId());
                    }
                }
            });
        }

        public void addId(int id) {
            ids.add(id);
        }
    }
}
