/*
 * Exercises two helpers: closeFinally, which closes a Closeable while an error may already be
 * pending, and readText, which returns all of a Reader's text as one string.
 */
package app.io;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.io.Closeable;
import java.io.IOException;
import java.io.StringReader;

import org.junit.Test;

public class IoTest {

    @Test
    public void closeFinallyKeepsACloseFailureAsSuppressedUnderTheFirstError() throws IOException {
        IOException closeFailure = new IOException("close");
        Closeable failing = () -> {
            throw closeFailure;
        };
        IllegalStateException first = new IllegalStateException("first");

        // The call returns normally, and the close failure is attached to first rather than
        // thrown.
        CloseableKt.closeFinally(failing, first);

        assertArrayEquals(new Throwable[]{closeFailure}, first.getSuppressed());
        // Without a pending error the close failure reaches the caller.
        assertEquals(closeFailure, assertThrows(IOException.class, () -> CloseableKt.closeFinally(failing, null)));
    }

    @Test
    public void readTextReadsAWholeReader() throws IOException {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < 3000; i++) {
            text.append("line ").append(i).append('\n');
        }

        assertEquals(text.toString(), ReaderKt.readText(new StringReader(text.toString())));
    }
}
