package sequence;

import java.util.Iterator;

import org.jetbrains.annotations.NotNull;

/**
 * Whether a sequence can be iterated more than once depends on the implementation.
 */
public interface Sequence<T> {
    
    /**
     * Returns an [Iterator] over the values of the sequence.
     */
    @NotNull
    Iterator<T> iterator();
    
}
