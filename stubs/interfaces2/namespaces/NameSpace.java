// Stand-in for the symbol table: the entries declared in one scope, inside its parent scope.
package interfaces2.namespaces;

import java.util.ArrayList;
import java.util.List;

import interfaces2.ISTEntry;

public class NameSpace {
	private final NameSpace parent;
	private final List<ISTEntry> entries = new ArrayList<ISTEntry>();

	public NameSpace(NameSpace parent) {
		this.parent = parent;
	}

	public NameSpace getParent() { return parent; }
	public void add(ISTEntry entry) { entries.add(entry); }

	/** The entry of this scope alone with the name and kind, or null. */
	public ISTEntry lookup(String name, String kind) {
		for (ISTEntry e : entries) {
			if (e.getName().equals(name) && e.getKind().equals(kind)) {
				return e;
			}
		}
		return null;
	}
}
