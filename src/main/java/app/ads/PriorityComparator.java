/*
 * Orders AdsBean items highest priority first by comparing the second item to the first. For
 * example, priorities 3 and 5 give a positive result, which places 5 before 3.
 */
package app.ads;

import app.model.AdsBean;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class PriorityComparator<T> implements Comparator<T>
{
    // sorts by descending priority
    @Override
    public final int compare(final T first, final T second) {
        return ComparisonsKt.compareValues(((AdsBean) second).landenor_priority, ((AdsBean) first).landenor_priority);
    }
}
