/*
 * Workflow over DSLRoot models; the constructor hands the accepted root class to DSLWorkflow.
 */
package mc.umlp.ocl.editor._symtab;

import mc.DSLRoot;
import mc.DSLWorkflow;
import mc.ast.Visitor;

public class OCLEditorLanguageCardCheckerWorkflow extends DSLWorkflow<DSLRoot<?>> {
	public OCLEditorLanguageCardCheckerWorkflow(Class<? extends DSLRoot<?>> c) {
		super(c);
	}
	
	@Override
	public void run(DSLRoot<?> r) {
		new Visitor();
	}
}
