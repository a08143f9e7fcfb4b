/*
 * Adapts a Sequence to Iterable so it can drive a for-each loop; each iterator() call asks the
 * sequence again, so a once-only sequence supports a single loop.
 */
package sequence;

import java.util.Iterator;

import kotlin.jvm.internal.markers.KMappedMarker;

import org.jetbrains.annotations.NotNull;

public final class SequenceIterable implements Iterable<Object>, KMappedMarker {
    public final Sequence sequence;
    
    public SequenceIterable(Sequence sequence) {
        this.sequence = sequence;
    }
    
    @Override
    @NotNull
    public Iterator<Object> iterator() {
        return sequence.iterator();
    }
}
