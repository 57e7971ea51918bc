// Stand-in for the symbol table: the symbol table of one root, through the resolver under its RESOLVER_ID.
package interfaces2.helper;

import interfaces2.ISTEntry;
import interfaces2.namespaces.NameSpace;
import interfaces2.resolvers.Resolver;

import java.util.Collections;
import java.util.List;

import mc.DSLRoot;

public class SymbolTableInterface {
	private final Resolver resolver;

	public SymbolTableInterface(DSLRoot<?> root) {
		this.resolver = (Resolver) root.getAnnotation("RESOLVER_ID");
	}

	public ISTEntry resolve(String name, String kind, NameSpace nameSpace) {
		return resolver.resolve(name, kind, nameSpace);
	}

	public ClassLoader getModelloader() { return resolver.getModelloader(); }

	/** Readers of stored symbol tables; the OCL subset loads its types by reflection and stores none. */
	public List<Object> getDeserializers() { return Collections.emptyList(); }
}
