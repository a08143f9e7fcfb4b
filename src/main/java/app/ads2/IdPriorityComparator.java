/*
 * Compares Id objects by priority, ascending, through Kotlin's compareValues, which places null
 * priorities before any value.
 */
package app.ads2;

import com.tt.download.smart.advert.bean.Id;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class IdPriorityComparator<T> implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return ComparisonsKt.compareValues(((Id) obj).getPriority(), ((Id) obj2).getPriority());
    }
}
