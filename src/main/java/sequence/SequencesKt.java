/*
 * Collects every element of a sequence, in iteration order, into a read-only list.
 */
package sequence;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

public final class SequencesKt extends SequenceBuilders {
    @NotNull
    public static final List toList(@NotNull Sequence sequence) {
        ArrayList list = new ArrayList();
        for (Iterator iterator = sequence.iterator(); iterator.hasNext();) {
            Object next = iterator.next();
            list.add(next);
        }
        // optimizeReadOnlyList returns the shared empty list for zero elements, a single-element
        // list for one, and the ArrayList itself otherwise.
        return CollectionsKt.optimizeReadOnlyList(list);
    }
}
