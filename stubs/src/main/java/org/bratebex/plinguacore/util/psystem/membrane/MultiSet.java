/*
 * Stand-in for the P-Lingua core simulator library that the host program hands to its plug-ins
 * (no registry serves it): a small working replacement with the members that the project calls.
 */
package org.bratebex.plinguacore.util.psystem.membrane;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A multiset of objects. Iterating it gives one entry for each copy of an object.
 */
public class MultiSet implements Iterable<String> {
	private final Map<String, Long> counts = new LinkedHashMap<String, Long>();

	public MultiSet(String... objects) {
		for (String object : objects)
			counts.merge(object, 1L, Long::sum);
	}

	public MultiSet(MultiSet multiSet) {
		counts.putAll(multiSet.counts);
	}

	public long count(String object) {
		return counts.getOrDefault(object, 0L);
	}

	/**
	 * How many times the objects of needed fit in this multiset.
	 */
	public long times(MultiSet needed) {
		long times = Long.MAX_VALUE;
		for (Map.Entry<String, Long> entry : needed.counts.entrySet())
			times = Math.min(times, count(entry.getKey()) / entry.getValue());
		return times;
	}

	public void add(MultiSet other, long times) {
		if (times > 0)
			for (Map.Entry<String, Long> entry : other.counts.entrySet())
				counts.merge(entry.getKey(), entry.getValue() * times, Long::sum);
	}

	public void remove(MultiSet other, long times) {
		for (Map.Entry<String, Long> entry : other.counts.entrySet()) {
			long left = count(entry.getKey()) - entry.getValue() * times;
			if (left > 0)
				counts.put(entry.getKey(), left);
			else
				counts.remove(entry.getKey());
		}
	}

	@Override
	public Iterator<String> iterator() {
		List<String> copies = new ArrayList<String>();
		for (Map.Entry<String, Long> entry : counts.entrySet())
			copies.addAll(Collections.nCopies(entry.getValue().intValue(), entry.getKey()));
		return copies.iterator();
	}

	@Override
	public String toString() {
		return counts.toString();
	}
}
