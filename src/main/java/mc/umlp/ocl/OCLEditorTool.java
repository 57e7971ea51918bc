/*
 * Creates an OCLTool from arguments, installing the default context-condition configuration before
 * init is called.
 */
package mc.umlp.ocl;

import mc.umlp.ocl.ets.check.OCLDefaultContextConditionCreator;

public class OCLEditorTool extends OCLTool {
    public OCLEditorTool(String[] args) {
        super(args);
        this.setCocoConfiguration(OCLDefaultContextConditionCreator.createDefaultConfig());
        this.init();
    }
}
