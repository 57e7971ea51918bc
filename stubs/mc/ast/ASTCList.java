// Stand-in for the language-tool runtime: a list node; it carries no source position of its own.
package mc.ast;

import java.util.ArrayList;
import java.util.List;

public class ASTCList<N extends ASTNode> extends ASTNode {
	private final List<N> elements = new ArrayList<N>();

	public void add(N element) {
		elements.add(adopt(element));
	}

	public List<N> getElements() { return elements; }

	@Override
	public List<ASTNode> get_Children() {
		return new ArrayList<ASTNode>(elements);
	}
}
