/*
 * Presents an existing iterator as a Sequence; every iterator() call returns that same iterator,
 * so a second pass sees only what the first left.
 */
package sequence;

import java.util.Iterator;

import org.jetbrains.annotations.NotNull;

public final class IteratorSequence implements Sequence<Object> {
    public final Iterator iterator;
    
    public IteratorSequence(Iterator iterator) {
        this.iterator = iterator;
    }
    
    @Override
    @NotNull
    public Iterator<Object> iterator() {
        return iterator;
    }
}
