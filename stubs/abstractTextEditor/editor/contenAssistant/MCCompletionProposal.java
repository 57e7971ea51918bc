// Stand-in for the editor framework: a proposal that replaces the name typed before the cursor.
package abstractTextEditor.editor.contenAssistant;

import org.eclipse.jface.text.BadLocationException;
import org.eclipse.jface.text.DocumentEvent;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.ITextViewer;
import org.eclipse.jface.text.contentassist.ICompletionProposal;
import org.eclipse.jface.text.contentassist.ICompletionProposalExtension2;
import org.eclipse.jface.text.contentassist.IContextInformation;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;

public class MCCompletionProposal implements ICompletionProposal, ICompletionProposalExtension2 {
	private final String replacementString;
	private int replacementOffset;
	private int replacementLength;
	private Image image;
	private String displayString;
	private IContextInformation contextInformation;
	private String additionalProposalInfo;

	/**
	 * cursorPosition is ignored in this stub, so getSelection puts the caret after the whole
	 * replacement string, unlike Eclipse's CompletionProposal, whose constructor of the same form
	 * places the caret at replacementOffset plus cursorPosition.
	 */
	public MCCompletionProposal(String replacementString, int replacementOffset, int replacementLength, int cursorPosition) {
		this.replacementString = replacementString;
		this.replacementOffset = replacementOffset;
		this.replacementLength = replacementLength;
		this.displayString = replacementString;
	}

	public MCCompletionProposal(String replacementString) {
		this(replacementString, 0, 0, replacementString.length());
	}

	public MCCompletionProposal(String replacementString, Image image, String displayString,
			IContextInformation contextInformation, String additionalProposalInfo) {
		this(replacementString);
		this.image = image;
		this.displayString = displayString;
		this.contextInformation = contextInformation;
		this.additionalProposalInfo = additionalProposalInfo;
	}

	public String getReplacementString() { return replacementString; }
	public void setDisplayString(String displayString) { this.displayString = displayString; }
	public void setAdditionalProposalInfo(String info) { this.additionalProposalInfo = info; }
	public void setImage(Image image) { this.image = image; }

	/** Where apply(IDocument) puts the replacement. */
	public void setReplacement(int offset, int length) {
		this.replacementOffset = offset;
		this.replacementLength = length;
	}

	@Override
	public void apply(IDocument document) {
		try {
			document.replace(replacementOffset, replacementLength, replacementString);
		} catch (BadLocationException e) {
			throw new IllegalStateException(e);
		}
	}

	@Override
	public void apply(ITextViewer viewer, char trigger, int stateMask, int offset) {
		int start = nameStart(viewer.getDocument(), offset);
		setReplacement(start, offset - start);
		apply(viewer.getDocument());
	}

	@Override
	public boolean validate(IDocument document, int offset, DocumentEvent event) {
		int start = nameStart(document, offset);
		try {
			return replacementString.startsWith(document.get(start, offset - start));
		} catch (BadLocationException e) {
			return false;
		}
	}

	/** The offset where the name that ends at offset begins. */
	private static int nameStart(IDocument document, int offset) {
		try {
			while (offset > 0 && Character.isJavaIdentifierPart(document.getChar(offset - 1))) {
				offset--;
			}
		} catch (BadLocationException e) {
			// offset stays where it was
		}
		return offset;
	}

	@Override
	public Point getSelection(IDocument document) { return new Point(replacementOffset + replacementString.length(), 0); }
	@Override
	public String getAdditionalProposalInfo() { return additionalProposalInfo; }
	@Override
	public String getDisplayString() { return displayString; }
	@Override
	public Image getImage() { return image; }
	@Override
	public IContextInformation getContextInformation() { return contextInformation; }
	@Override
	public void selected(ITextViewer viewer, boolean smartToggle) { }
	@Override
	public void unselected(ITextViewer viewer) { }
}
