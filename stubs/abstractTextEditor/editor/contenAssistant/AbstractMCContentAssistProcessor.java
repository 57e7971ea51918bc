// Stand-in for the editor framework: base of the content-assist processors, with the document, offset and
// prefix of the current request.
package abstractTextEditor.editor.contenAssistant;

import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.contentassist.IContentAssistProcessor;

public abstract class AbstractMCContentAssistProcessor implements IContentAssistProcessor {
	protected IDocument document;
	protected int offset;
	protected String prefix;
}
