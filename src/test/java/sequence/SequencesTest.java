/*
 * Checks that a sequence built from an iterator gives its items once and throws
 * IllegalStateException on a second iterator call, and that toList collects a sequence's items
 * into a list, an empty one included.
 */
package sequence;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

public class SequencesTest {

    @Test
    public void aSequenceOfAnIteratorGivesItsItemsOnceAndRefusesASecondPass() {
        Sequence sequence = SequencesKt.asSequence(Arrays.asList("a", "b", "c").iterator());

        List items = SequencesKt.toList(sequence);

        assertEquals(Arrays.asList("a", "b", "c"), items);
        // toList has already drawn the one iterator, so a second iterator call must throw rather
        // than start over.
        assertThrows(IllegalStateException.class, sequence::iterator);
    }

    @Test
    public void toListCollectsASequence() {
        assertEquals(Arrays.asList(1, 2), SequencesKt.toList(new IteratorSequence(Arrays.asList(1, 2).iterator())));
        assertEquals(Collections.emptyList(), SequencesKt.toList(new IteratorSequence(Collections.emptyIterator())));
    }
}
