/*
 * Checks the static span-shifting helpers of ConstraintAttributes, and the create and onCompleted
 * members of its INSTANCE. Spans come from the span helper and are shifted in place, so each
 * assertion reads the same objects again after the call. onCompleted writes the static
 * FeatureState.enabled flag, which outlives a single test.
 */
package app.constraint.attrs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import db.Span;
import features.FeatureState;

import java.util.Arrays;
import java.util.Map;

import org.junit.Test;

public class ConstraintAttributesTest {

    private static Span span(int start, int end) {
        Span span = new Span();
        span.start = start;
        span.end = end;
        return span;
    }

    @Test
    public void offsetRangesAndAdjustRangesShiftSpansAsTheirCommentsWorkOut() {
        Span moved = span(5, 8);
        // Positions 2 and 4 lie before the span's start at 5, and 9 lies past its end at 8; the
        // span moves by two, to 7..10.
        ConstraintAttributes.offsetRanges(Arrays.asList(moved), Arrays.asList(2, 4, 9));
        assertEquals(7, moved.start);
        assertEquals(10, moved.end);

        Span first = span(5, 8);
        Span second = span(15, 20);
        // Each pair cuts from its first offset to its second. Removing 0..2 pulls the first span
        // back by two, to 3..6. Both cuts together, two plus three, pull the second span back by
        // five, to 10..15.
        ConstraintAttributes.adjustRanges(Arrays.asList(first, second),
                Arrays.asList(new int[]{0, 2}, new int[]{10, 13}));
        assertEquals(3, first.start);
        assertEquals(6, first.end);
        assertEquals(10, second.start);
        assertEquals(15, second.end);

        // a cut inside a span shortens it; one across its start also moves the start to the cut
        Span inside = span(5, 10);
        Span across = span(5, 10);
        ConstraintAttributes.adjustRanges(Arrays.asList(inside), Arrays.asList(new int[]{6, 8}));
        ConstraintAttributes.adjustRanges(Arrays.asList(across), Arrays.asList(new int[]{3, 7}));
        assertEquals(5, inside.start);
        assertEquals(8, inside.end);
        assertEquals(3, across.start);
        assertEquals(6, across.end);
    }

    @Test
    public void createGivesANewMapEachTime() {
        Object first = ConstraintAttributes.INSTANCE.create();

        assertTrue(first instanceof Map);
        assertTrue(((Map<?, ?>) first).isEmpty());
        assertNotSame(first, ConstraintAttributes.INSTANCE.create());
    }

    @Test
    public void onCompletedTrueSetsTheFeatureFlagAndFalseLeavesIt() {
        // Reset first, since the flag is static and an earlier test may have left it set.
        FeatureState.enabled = false;
        ConstraintAttributes.INSTANCE.onCompleted(false);
        assertFalse(FeatureState.enabled);
        ConstraintAttributes.INSTANCE.onCompleted(true);
        assertTrue(FeatureState.enabled);
        ConstraintAttributes.INSTANCE.onCompleted(false);
        assertTrue(FeatureState.enabled);
    }
}
