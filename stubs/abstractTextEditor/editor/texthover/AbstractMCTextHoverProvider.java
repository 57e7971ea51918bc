// Stand-in for the editor framework: base of the text hovers of an editor.
package abstractTextEditor.editor.texthover;

import abstractTextEditor.editor.AbstractTextEditor;

import org.eclipse.jface.text.IRegion;
import org.eclipse.jface.text.ITextHover;
import org.eclipse.jface.text.ITextViewer;
import org.eclipse.jface.text.Region;

public abstract class AbstractMCTextHoverProvider implements ITextHover {
	public AbstractMCTextHoverProvider(AbstractTextEditor textEditor) {
	}

	@Override
	public IRegion getHoverRegion(ITextViewer textViewer, int offset) {
		return new Region(offset, 0);
	}
}
