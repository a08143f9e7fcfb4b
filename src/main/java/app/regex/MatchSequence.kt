package app.regex

/**
 * Yields the ranges between matches, split-style. nextFunction returns the (index, length) of the
 * next match at or after a position, or null if there is none. When limit > 0, at most limit
 * ranges are produced, and the last one covers the rest of input.
 */
class MatchSequence(
    val input: CharSequence,
    val startIndex: Int,
    val limit: Int,
    val nextFunction: (CharSequence, Int) -> Pair<Int, Int>?
) : Sequence<IntRange> {
    override fun iterator(): Iterator<IntRange> = object : Iterator<IntRange> {
        var nextState: Int = -1 // -1 for unknown, 0 for done, 1 for continue
        var nextItem: IntRange? = null
        var nextSearchIndex: Int = startIndex.coerceIn(0, input.length)
        var nextStartIndex: Int = startIndex.coerceIn(0, input.length)

        /** Number of ranges computed so far while a limit is set. */
        var count: Int = 0

        fun calculateNext() {
            if (nextSearchIndex < 0) {
                // If negative, we're done
                nextState = 0
                nextItem = null
                return
            }
            // Example: splitting "a,b,c" on ',' with limit 2 gives 0..0, then 2..4 as the unsplit
            // rest "b,c".
            if ((limit > 0 && ++count >= limit) || nextSearchIndex > input.length) {
                // If we're over the limit, take the rest of the string as a Range.
                // Past the end of the string? Return the remaining whole string as a Range instead.
                nextItem = nextStartIndex..input.lastIndex
                nextSearchIndex = -1
            } else {
                val match: Pair<Int, Int>? = nextFunction(input, nextSearchIndex)

                if (match == null) {
                    //  If there is no match, also take the rest of the string as a special range.
                    nextItem = nextStartIndex..input.lastIndex
                    nextSearchIndex = -1
                } else {
                    val (index, length) = match
                    // Found a Match. Record the range of the non-matching area before the match
                    // as a desired result, then on the next iteration look for the next
                    // match starting immediately after the end of this one.
                    // Use the length of the match to advance; as degenerate case, advance even by 1.
                    nextItem = nextStartIndex until index
                    nextStartIndex = index + length
                    // For a zero-length match, only the search position moves on by one, so the
                    // same match is not found again forever. The next range still starts at the
                    // match.
                    nextSearchIndex = nextStartIndex + if (length == 0) 1 else 0
                }
            }
            nextState = 1
        }

        override fun hasNext(): Boolean {
            if (nextState == -1)
                calculateNext()
            return nextState == 1
        }

        // Works without a prior hasNext(). After the final rest-of-input range, nextSearchIndex is
        // -1, so the following call throws NoSuchElementException.
        override fun next(): IntRange {
            if (nextState == -1)
                calculateNext()

            if (nextState == 0)
                throw NoSuchElementException()
            val result = nextItem as IntRange
            // Clean up
            nextItem = null
            nextState = -1
            return result
        }
    }
}
