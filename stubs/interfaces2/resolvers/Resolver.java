// Stand-in for the symbol table: finds an entry in a scope or its parents, and loads the classes of the model path.
package interfaces2.resolvers;

import interfaces2.ISTEntry;
import interfaces2.namespaces.NameSpace;

public class Resolver {
	private final ClassLoader modelloader;

	public Resolver(ClassLoader modelloader) {
		this.modelloader = modelloader;
	}

	public ClassLoader getModelloader() { return modelloader; }

	public ISTEntry resolve(String name, String kind, NameSpace nameSpace) {
		for (NameSpace ns = nameSpace; ns != null; ns = ns.getParent()) {
			ISTEntry entry = ns.lookup(name, kind);
			if (entry != null) {
				return entry;
			}
		}
		return null;
	}
}
