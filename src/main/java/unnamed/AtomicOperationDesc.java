/*
 * Describes one step of a multi-part atomic list update. prepare checks that the shared operation
 * is still in the expected state, and complete swaps this descriptor out of the affected node's
 * field. On success the field receives node, and node.finishAdd then links it to next. On failure
 * the field is restored to next instead. On success, next must be set before complete runs.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class AtomicOperationDesc extends AtomicStep
{
    public final QueueNode node;
    public final AtomicOp atomicOp;
    public ListNode next;
    public final ExpectedState condition;

    public AtomicOperationDesc(final QueueNode node, final AtomicOp atomicOp, final ExpectedState condition) {
        this.atomicOp = atomicOp;
        this.condition = condition;
        this.node = node;
    }

    @Override
    public final void complete(final Object o, final Object o2) {
        final kotlinx.coroutines.internal.a affected = (kotlinx.coroutines.internal.a)o;
        // A null outcome marks success; any non-null outcome is treated as failure.
        final boolean succeeded = o2 == null;
        final QueueNode node = this.node;
        kotlinx.coroutines.internal.a next;
        if (succeeded) {
            next = node;
        }
        else {
            next = this.next;
        }
        if (next != null) {
            final AtomicReferenceFieldUpdater updater = kotlinx.coroutines.internal.a.d;
            // retry while another thread has not yet replaced this descriptor
            do {
                if (updater.compareAndSet(affected, this, next)) {
                    if (succeeded) {
                        final ListNode next2 = this.next;
                        Nullness.requireNotNull(next2);
                        node.finishAdd(next2);
                    }
                    return;
                }
            } while (updater.get(affected) == this);
        }
    }

    @Override
    public final StatusMarker prepare(final Object o) {
        final kotlinx.coroutines.internal.a affected = (kotlinx.coroutines.internal.a)o;
        // Null lets the operation proceed; FAILED is returned whenever the operation's state no
        // longer equals the expected condition.
        return (atomicOp.getState() == condition) ? null : Markers.FAILED;
    }
}
