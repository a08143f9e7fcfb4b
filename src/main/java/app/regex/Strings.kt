@file:JvmName("StringsKt")

package app.regex

/**
 * Cuts text at every occurrence of any of the delimiters, the earliest first, and returns the
 * pieces. A limit above 0 caps the number of pieces, the last one holding the rest. mask is the
 * default-argument mask that callers pass (always 6); it changes nothing.
 */
fun split(text: CharSequence, delimiters: Array<String>, limit: Int, mask: Int): List<String> =
    MatchSequence(text, 0, limit) { input, start ->
        delimiters.mapNotNull { delimiter ->
            input.indexOf(delimiter, start).takeIf { it >= 0 }?.let { it to delimiter.length }
        }.minByOrNull { it.first }
    }.map { text.substring(it) }.toList()

/** Tells whether text holds other. */
fun contains(text: CharSequence, other: CharSequence): Boolean = text.indexOf(other.toString()) >= 0
