// Stand-in for the editor framework: what a content-assist processor needs of the document and of the nodes.
package abstractTextEditor.editor.contenAssistant;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;

import mc.MultiHashMap;
import mc.ast.ASTNode;
import mc.ast.SourcePosition;

import org.eclipse.jface.text.BadLocationException;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.ITextViewer;
import org.eclipse.swt.graphics.Image;

public class EditorContentHelper {

	/** The name before the offset, with its dots: "p.na" for "x = p.na|". */
	public static String getLastCharacters(IDocument document, int offset) {
		int start = offset;
		try {
			while (start > 0 && (Character.isJavaIdentifierPart(document.getChar(start - 1)) || document.getChar(start - 1) == '.')) {
				start--;
			}
			return document.get(start, offset - start);
		} catch (BadLocationException e) {
			return "";
		}
	}

	/** The deepest node that starts at or before the offset and ends at or after it, or null. */
	public static ASTNode getCurrentNode(int offset, MultiHashMap<Integer, ASTNode> positions, IDocument document) {
		List<ASTNode> nodes = null;
		for (int i = offset; i >= 0 && nodes == null; i--) {
			nodes = positions.get(i);
		}
		if (nodes == null) {
			return null;
		}
		for (ASTNode node = nodes.get(nodes.size() - 1); node != null; node = node.get_Parent()) {
			SourcePosition end = node.get_SourcePositionEnd();
			try {
				if (end != null && offset <= document.getLineOffset(end.getLine() - 1) + end.getColumn() - 1) {
					return node;
				}
			} catch (BadLocationException e) {
				return null;
			}
		}
		return null;
	}

	public static void sortCompletionProposals(List<MCCompletionProposal> proposals) {
		proposals.sort(Comparator.comparing(MCCompletionProposal::getDisplayString));
	}

	/** The line of the offset as far as the offset. */
	public static String getLastLine(IDocument document, int offset) {
		try {
			int start = document.getLineInformationOfOffset(offset).getOffset();
			return document.get(start, offset - start);
		} catch (BadLocationException e) {
			return "";
		}
	}

	/** The proposals that start with the prefix, each replacing it, sorted. */
	public static List<MCCompletionProposal> extractProposalsWithPrefixAndSort(Collection<MCCompletionProposal> proposals,
			String prefix, int offset) {
		List<MCCompletionProposal> result = new ArrayList<MCCompletionProposal>();
		for (MCCompletionProposal p : proposals) {
			if (p.getReplacementString().startsWith(prefix)) {
				p.setReplacement(offset - prefix.length(), prefix.length());
				result.add(p);
			}
		}
		sortCompletionProposals(result);
		return result;
	}

	/** The keyword proposals that start with the prefix, with the image. */
	public static List<MCCompletionProposal> createKeywordCompletionProposals(ITextViewer viewer,
			List<MCCompletionProposal> keywords, String prefix, int offset, Image image) {
		for (MCCompletionProposal p : keywords) {
			p.setImage(image);
		}
		return extractProposalsWithPrefixAndSort(keywords, prefix, offset);
	}
}
