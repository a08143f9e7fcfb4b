/*
 * Adapts an iterator into a Sequence that can be iterated only once.
 */
package sequence;

import java.util.Iterator;

import util.SequenceBase;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public class SequenceBuilders extends SequenceBase {
    @NotNull
    public static final Sequence asSequence(@NotNull Iterator iterator) {
        Intrinsics.checkNotNullParameter(iterator, "<this>");
        Sequence sequence = new IteratorSequence(iterator);
        // A freshly made IteratorSequence is never a OnceSequence, so it is always wrapped.
        if (!(sequence instanceof OnceSequence)) {
            sequence = new OnceSequence(sequence);
        }
        return sequence;
    }
}
