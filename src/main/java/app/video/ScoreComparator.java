/*
 * Orders ParseInfo entries by the pixel count the parser derives from each entry's resolution
 * string, smallest first; an entry whose resolution is null is compared as 0.
 */
package app.video;

import com.tt.download.smart.utils.ParseDataUtils;

import java.util.Comparator;

import kotlin.jvm.internal.Intrinsics;

public final class ScoreComparator<T> implements Comparator {
    public final ParseDataUtils parser;
    
    public ScoreComparator(ParseDataUtils parser) {
        this.parser = parser;
    }
    
    @Override // java.util.Comparator
    public final int compare(Object o, Object o1) {
        // Both arguments are cast to ParseInfo, so the sorted list must hold only that type.
        String str = ((ParseDataUtils.ParseInfo) o).getResolution();
        Integer first = str != null ? this.parser.getResolutionPixels(str) : Integer.valueOf(0);
        String str2 = ((ParseDataUtils.ParseInfo) o1).getResolution();
        return Intrinsics.compare(first, str2 != null ? this.parser.getResolutionPixels(str2) : Integer.valueOf(0));
    }
}
