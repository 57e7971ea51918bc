/*
 * Document provider that marks its element as dirty whenever the document changes, and that
 * partitions text into comments and strings.
 */
package mc.umlp.ocl.editor._texteditor;

import abstractTextEditor.editor.DocumentProvider;
import abstractTextEditor.editor.PartitionScanner;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.text.DocumentEvent;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.IDocumentListener;
import org.eclipse.jface.text.rules.IPredicateRule;

public class OCLDocumentProvider extends DocumentProvider implements IDocumentListener {
	
	protected Object element;
	
	@Override
	protected IDocument createDocument(Object element) throws CoreException {
		IDocument doc = super.createDocument(element);
		// Kept so that documentChanged can name the element in its dirty-state event.
		this.element = element;
		if (doc != null) {
			doc.addDocumentListener(this);
		}
		return doc;
	}
	
	@Override
	public void documentAboutToBeChanged(DocumentEvent event) {
	}
	
	@Override
	public void documentChanged(DocumentEvent event) {
		// Every change sets the dirty flag to true; nothing here resets it.
		fireElementDirtyStateChanged(element, true);
	}
	
	@Override
	protected PartitionScanner getScanner() {
		return new PartitionScanner() {
			@Override
			protected IPredicateRule[] getRules() {
				// Only these four rules define partitions; any other text falls into the default
				// partition.
				return new IPredicateRule[] { singleLineComment, emptyMultiLineComment, multiLineComment, mcString };
			}
		};
	}
}
