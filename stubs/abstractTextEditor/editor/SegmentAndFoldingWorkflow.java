// Stand-in for the editor framework: the outline segments (annotation SEGMENTS) and the folding ranges
// (FOLDINGS) of a root, from the segment handlers and foldable classes of the language's fragments.
package abstractTextEditor.editor;

import java.util.ArrayList;
import java.util.List;

import mc.DSLRoot;
import mc.DSLWorkflow;
import mc.ast.ASTNode;

import org.eclipse.jface.text.Position;

public class SegmentAndFoldingWorkflow extends DSLWorkflow<DSLRoot<?>> {
	private final AbstractTextEditor editor;

	public SegmentAndFoldingWorkflow(Class<? extends DSLRoot<?>> responsibleClass, AbstractTextEditor editor) {
		super(responsibleClass);
		this.editor = editor;
	}

	@Override
	public void run(DSLRoot<?> root) {
		List<Segment> segments = new ArrayList<Segment>();
		List<Position> foldings = new ArrayList<Position>();
		collect(root.getAst(), segments, foldings);
		root.setAnnotation("SEGMENTS", segments.toArray(new Segment[segments.size()]));
		root.setAnnotation("FOLDINGS", foldings);
	}

	private void collect(ASTNode node, List<Segment> segments, List<Position> foldings) {
		for (AbstractEditorFragmentHandler fragment : editor.getEditorLanguageHandler().fragments) {
			AbstractSegmentHandler<ASTNode> handler = fragment.ownSegmentHandlers.get(node.getClass());
			if (handler != null) {
				segments.add(handler.handle(node));
			}
			if (fragment.ownFoldables.contains(node.getClass())) {
				int start = editor.getOffset(node.get_SourcePositionStart());
				foldings.add(new Position(start, editor.getOffset(node.get_SourcePositionEnd()) - start));
			}
		}
		for (ASTNode child : node.get_Children()) {
			collect(child, segments, foldings);
		}
	}
}
