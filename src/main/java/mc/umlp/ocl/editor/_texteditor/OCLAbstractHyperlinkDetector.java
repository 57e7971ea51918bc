/*
 * Finds the AST node under a text offset and lets a subclass turn it into hyperlinks.
 * detectHyperlinks takes the offset-to-node map from the editor's OCLAnnotationFilter, picks a
 * node with searchNextNode and passes it on with the root. searchNextNode relies on the document
 * field being set first by detectHyperlinks.
 */
package mc.umlp.ocl.editor._texteditor;

import java.util.List;

import mc.MultiHashMap;
import mc.ast.ASTCList;
import mc.ast.ASTNode;
import mc.ast.SourcePosition;
import mc.umlp.ocl._tool.OCLRoot;

import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.IRegion;
import org.eclipse.jface.text.ITextViewer;
import org.eclipse.jface.text.hyperlink.IHyperlink;
import org.eclipse.jface.text.hyperlink.IHyperlinkDetector;

public abstract class OCLAbstractHyperlinkDetector implements IHyperlinkDetector {
	
	protected OCLEditor editor;
	
	protected IDocument document;
	
	public OCLAbstractHyperlinkDetector(OCLEditor editor) {
		this.editor = editor;
	}
	
	public abstract List<IHyperlink> getHyperlinks(ITextViewer textViewer, IRegion region, int offset,
			boolean canShowMultipleHyperlinks, ASTNode node, OCLRoot root);
	
	@Override
	public IHyperlink[] detectHyperlinks(ITextViewer textViewer, IRegion region, boolean canShowMultipleHyperlinks) {
		document = textViewer.getDocument();
		if (document == null) {
			return null;
		}
		int offset = region.getOffset();
		OCLRoot root = editor.getRoot();
		OCLAnnotationFilter annotationFilter = (OCLAnnotationFilter) editor.getAnnotationFilter();
		MultiHashMap<Integer, ASTNode> map = annotationFilter.getSourcePositions();
		// May be null when no node lies at or before the offset; subclasses must accept a null
		// node.
		ASTNode node = searchNextNode(offset, map);
		List<IHyperlink> links = getHyperlinks(textViewer, region, offset, canShowMultipleHyperlinks, node, root);
		// An empty list is reported as null, meaning no hyperlinks.
		if (links == null || links.size() == 0) {
			return null;
		}
		return links.toArray(new IHyperlink[links.size()]);
	}
	
	public static int getOffSet(SourcePosition pos, String documentContent) {
		if (pos == null || documentContent == null || documentContent.isEmpty()) {
			return 0;
		}
		String[] lines = documentContent.split("\n");
		int ret = 0;
		for (int i = 0; i < (pos.getLine() - 1) && i < lines.length; i++) {
			String currentLine = lines[i];
			ret += currentLine.length() + 1;
		}
		ret += pos.getColumn() - 1;
		return ret;
	}
	
	protected ASTNode searchNextNode(int offset, MultiHashMap<Integer, ASTNode> nodeMap) {
		List<ASTNode> nodes = null;
		ASTNode node = null;
		// Scans backwards from offset to the nearest position key that has nodes; if none is found
		// down to 0, no node is returned.
		for (int i = offset; i >= 0 && nodes == null; i--) {
			nodes = nodeMap.get(i);
		}
		if (nodes == null || nodes.size() == 0) {
			return null;
		}
		// The last node stored at that position is the start of the walk.
		node = nodes.get(nodes.size() - 1);
		while (node != null) {
			// list nodes carry no position of their own, so continue with the parent
			if (node instanceof ASTCList) {
				node = node.get_Parent();
				continue;
			}
			if (node.get_SourcePositionStart() == null || node.get_SourcePositionEnd() == null) {
				return null;
			}
			int begin = getOffSet(node.get_SourcePositionStart(), document.get());
			int end = getOffSet(node.get_SourcePositionEnd(), document.get());
			// A node that starts after the offset cannot contain it, so the search stops with no
			// result.
			if (begin > offset) {
				return null;
			}
			if (offset <= end) {
				return node;
			}
			// The offset lies past this node's end, so the search moves to the enclosing node.
			node = node.get_Parent();
		}
		return node;
	}
}
