// Stand-in for the editor framework: the map from a character offset to the nodes that start there
// (annotation POSITIONS), each node after its parent.
package abstractTextEditor.editor.hyperlinkDetection;

import abstractTextEditor.editor.AbstractTextEditor;

import mc.DSLRoot;
import mc.DSLWorkflow;
import mc.MultiHashMap;
import mc.ast.ASTNode;

public class SourcePositionCollectorWorkflow extends DSLWorkflow<DSLRoot<?>> {
	private final AbstractTextEditor editor;

	public SourcePositionCollectorWorkflow(Class<? extends DSLRoot<?>> responsibleClass, AbstractTextEditor editor) {
		super(responsibleClass);
		this.editor = editor;
	}

	@Override
	public void run(DSLRoot<?> root) {
		MultiHashMap<Integer, ASTNode> positions = new MultiHashMap<Integer, ASTNode>();
		collect(root.getAst(), positions);
		root.setAnnotation("POSITIONS", positions);
	}

	private void collect(ASTNode node, MultiHashMap<Integer, ASTNode> positions) {
		if (node.get_SourcePositionStart() != null) {
			positions.add(editor.getOffset(node.get_SourcePositionStart()), node);
		}
		for (ASTNode child : node.get_Children()) {
			collect(child, positions);
		}
	}
}
