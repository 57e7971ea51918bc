/*
 * Answers hover requests only when the editor has a parsed root, passing that root on to the
 * subclass.
 */
package mc.umlp.ocl.editor._texteditor;

import abstractTextEditor.editor.texthover.AbstractMCTextHoverProvider;

import mc.umlp.ocl._tool.OCLRoot;

import org.eclipse.jface.text.IRegion;
import org.eclipse.jface.text.ITextViewer;

public abstract class OCLAbstractTextHoverProvider extends AbstractMCTextHoverProvider {
	
	protected OCLEditor editor;
	
	public OCLAbstractTextHoverProvider(OCLEditor editor) {
		super(editor);
		this.editor = editor;
	}
	
	@Override
	public String getHoverInfo(ITextViewer textViewer, IRegion region) {
		OCLRoot root = editor.getRoot();
		// Without a root no hover text is produced.
		if (root == null) {
			return null;
		}
		return getHoverInfo(textViewer, region, root);
	}
	
	public abstract String getHoverInfo(ITextViewer textViewer, IRegion region, OCLRoot root);
}
