/*
 * Holds shared content-assist resources: the OCL icon, loaded once from the plugin's pict folder,
 * and the import keyword proposal that uses it.
 */
package mc.umlp.ocl;

import _plugin.PluginAccessor;

import abstractTextEditor.editor.contenAssistant.MCCompletionProposal;

import org.eclipse.swt.graphics.Image;

public class OCLEditorProposals {
    
    /**
     * createImage allocates the SWT image when the class is initialised, and every proposal shares
     * this one instance.
     */
    public static final Image oclImg = PluginAccessor.getImageDescriptor(
            "platform:/plugin/" + PluginAccessor.getSymbolicName()
                    + "/pict/umlp/OCL/OCL.ico").createImage();
    
    public static final MCCompletionProposal importProp = new MCCompletionProposal(
            "import", oclImg, "import", null, "Defines imported types for OCL constarint.");
    
}
