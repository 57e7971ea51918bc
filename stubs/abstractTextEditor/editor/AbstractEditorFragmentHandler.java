// Stand-in for the editor framework: one language fragment's keywords, foldable nodes and outline segments.
package abstractTextEditor.editor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mc.ast.ASTNode;

public abstract class AbstractEditorFragmentHandler {
	protected final List<String> ownkeywords = new ArrayList<String>();
	protected final List<Class<? extends ASTNode>> ownFoldables = new ArrayList<Class<? extends ASTNode>>();
	protected final Map<Class<? extends ASTNode>, AbstractSegmentHandler<ASTNode>> ownSegmentHandlers =
			new HashMap<Class<? extends ASTNode>, AbstractSegmentHandler<ASTNode>>();

	public abstract String getLanguageID();
}
