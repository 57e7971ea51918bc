// Stand-in for the editor framework: makes the outline segment of a node.
package abstractTextEditor.editor;

import mc.ast.ASTNode;

public abstract class AbstractSegmentHandler<N extends ASTNode> {
	public abstract Segment handle(N node);
}
