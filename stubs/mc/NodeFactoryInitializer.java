// Stand-in for the language-tool runtime: holds the instance of a node factory.
package mc;

public class NodeFactoryInitializer<T extends NodeFactory> {
	private final T factory;

	public NodeFactoryInitializer(T factory) {
		this.factory = factory;
	}

	public T getFactory() { return factory; }
}
