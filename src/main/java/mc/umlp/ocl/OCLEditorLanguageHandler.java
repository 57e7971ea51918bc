/*
 * Editor language handler that, on construction, registers the OCL editor fragment handler in the
 * inherited fragments collection.
 */
package mc.umlp.ocl;

import abstractTextEditor.editor.AbstractEditorLanguageHandler;

import mc.umlp.ocl.editor._texteditor.OCLEditorEditorFragmentHandler;

public class OCLEditorLanguageHandler extends AbstractEditorLanguageHandler {

    public OCLEditorLanguageHandler() {
        super();
        fragments.add(new OCLEditorEditorFragmentHandler());

    }

}
