/*
 * Checks split and contains on strings, using a video URL whose path carries a resolution segment.
 */
package app.regex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class StringsTest {

    @Test
    public void splitCutsAUrlAtSlashesAndItsQuery() {
        String url = "https://video.example/ext_tw_video/1/pu/vid/1280x720/Abc.mp4?tag=12";

        // A limit of 0 puts no bound on the number of parts, and the double slash after the scheme
        // yields an empty part.
        List<String> parts = StringsKt.split(url, new String[]{"/"}, 0, 6);

        assertEquals(Arrays.asList("https:", "", "video.example", "ext_tw_video", "1", "pu", "vid", "1280x720", "Abc.mp4?tag=12"), parts);
        assertEquals(Arrays.asList("Abc.mp4", "tag=12"), StringsKt.split(parts.get(8), new String[]{"?"}, 0, 6));
        // With a limit of 2 the split stops after the first cut and the rest stays whole.
        assertEquals(Arrays.asList("a", "b/c"), StringsKt.split("a/b/c", new String[]{"/"}, 2, 6));
        assertEquals(Arrays.asList("a", "b", "c"), StringsKt.split("a/b?c", new String[]{"?", "/"}, 0, 6));
        assertTrue(StringsKt.contains("1280x720", "720"));
        assertFalse(StringsKt.contains("640x360", "720"));
    }
}
