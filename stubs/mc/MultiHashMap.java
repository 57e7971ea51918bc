// Stand-in for the language-tool runtime: a map from a key to a list of values; get answers null for a key it lacks.
package mc;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MultiHashMap<K, V> extends HashMap<K, List<V>> {
	private static final long serialVersionUID = 1L;

	public void add(K key, V value) {
		computeIfAbsent(key, k -> new ArrayList<V>()).add(value);
	}
}
