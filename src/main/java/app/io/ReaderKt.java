/*
 * Reads a Reader to its end through an 8192-char buffer and returns everything as one String; the
 * reader is left open.
 */
package app.io;

import java.io.IOException;
import java.io.Reader;
import java.io.StringWriter;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class ReaderKt {

	@NotNull
	public static final String readText(@NotNull Reader reader) throws IOException {
		StringWriter buffer = new StringWriter();
		char[] chars = new char[8192];
		// read returns -1 at end of stream, which stops the loop. A read of 0 chars writes nothing
		// and reads again.
		for (int read = reader.read(chars); read >= 0; read = reader.read(chars)) {
			buffer.write(chars, 0, read);
		}
		String result = buffer.toString();
		Intrinsics.checkNotNullExpressionValue(result, "buffer.toString()");
		return result;
	}
}
