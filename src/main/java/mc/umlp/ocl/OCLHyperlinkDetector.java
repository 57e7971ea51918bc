/*
 * Hyperlink detector for the OCL editor. It keeps the root passed with each request in a field and
 * returns a newly created list holding no hyperlinks.
 */
package mc.umlp.ocl;

import java.util.ArrayList;
import java.util.List;

import mc.ast.ASTNode;
import mc.umlp.ocl._tool.OCLRoot;
import mc.umlp.ocl.editor._texteditor.OCLAbstractHyperlinkDetector;
import mc.umlp.ocl.editor._texteditor.OCLEditor;

import org.eclipse.jface.text.IRegion;
import org.eclipse.jface.text.ITextViewer;
import org.eclipse.jface.text.hyperlink.IHyperlink;

public class OCLHyperlinkDetector extends OCLAbstractHyperlinkDetector{
        
    private OCLRoot currentRoot;

    public OCLHyperlinkDetector(OCLEditor editor){
        super(editor);
    }
    
    @Override
    public List<IHyperlink> getHyperlinks(ITextViewer textViewer, IRegion region, int offset, boolean canShowMultipleHyperlinks, ASTNode currentNode, OCLRoot currentRoot){
        // Overwritten on each call, so the field holds only the most recent request's root.
        this.currentRoot = currentRoot;
        List<IHyperlink> hyperlinks = new ArrayList<IHyperlink>();
        //TODO Parsen
        return hyperlinks;
    }
}
