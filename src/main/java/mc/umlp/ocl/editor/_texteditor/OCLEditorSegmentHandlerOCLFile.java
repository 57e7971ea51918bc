/*
 * Builds an outline segment for an OCL file node, labelled "File " plus the file name. The
 * plugin's OCL icon is loaded once and cached in the plugin image registry, so later segments
 * reuse it.
 */
package mc.umlp.ocl.editor._texteditor;

import _plugin.Plugin;

import abstractTextEditor.editor.AbstractSegmentHandler;
import abstractTextEditor.editor.Segment;

import mc.ast.ASTNode;
import mc.umlp.ocl._ast.ASTOCLFile;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.plugin.AbstractUIPlugin;

public class OCLEditorSegmentHandlerOCLFile extends AbstractSegmentHandler<ASTNode> {

	public Segment handle(ASTNode node) {
		Segment s = new Segment(toString(node));
		
		s.setType(node.getClass().getName());
		s.setTopLevel(false);
		// The registry key is the plugin id joined to the icon path; a hit avoids creating the
		// image again.
		Image image = Plugin.getDefault().getImageRegistry().get("de.umlp.ocl.plugin/$nl$/pict/umlp/OCL/OCL.ico");
		
		if (image == null) {
			ImageDescriptor imageDescr = AbstractUIPlugin
					.imageDescriptorFromPlugin("de.umlp.ocl.plugin", "$nl$/pict/umlp/OCL/OCL.ico");
			if (imageDescr != null) {
				// Passing true makes createImage return a default image instead of null when the
				// data cannot be loaded.
				image = imageDescr.createImage(true);
				Plugin.getDefault().getImageRegistry().put("de.umlp.ocl.plugin/$nl$/pict/umlp/OCL/OCL.ico", image);
			}
		}
		if(image != null)
			s.setIcon(image);
		return s;

	}
	
	protected String toString(ASTNode astnode) {
		try {
			// A node that is not an ASTOCLFile throws ClassCastException, which is caught below
			// and yields an empty label.
			ASTOCLFile node = (ASTOCLFile) astnode;
			String s = "File " + node.getName();
			if(s==null)
				s="";	
			return s;
		}
		catch(Exception e){
			return "";
		}
	}

}
