/*
 * Lets a wrapped sequence be iterated only once.
 */
package sequence;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicReference;

import org.jetbrains.annotations.NotNull;

public final class OnceSequence<T> implements Sequence<T> {
    @NotNull
    public final AtomicReference<Sequence<T>> source;
    
    public OnceSequence(@NotNull Sequence<? extends T> sequence) {
        this.source = new AtomicReference<Sequence<T>>((Sequence<T>) sequence);
    }
    
    @Override
    @NotNull
    public Iterator<T> iterator() {
        // getAndSet(null) hands the source to exactly one caller, even across threads; every later
        // call sees null and throws IllegalStateException.
        Sequence sequence = this.source.getAndSet(null);
        if (sequence == null) {
            throw new IllegalStateException("This sequence can be consumed only once.");
        }
        return sequence.iterator();
    }
}
