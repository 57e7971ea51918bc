// Stand-in for the editor framework: hands a parsed root to the editor, whose outline and foldings follow it.
package abstractTextEditor.editor;

import mc.DSLRoot;
import mc.DSLWorkflow;

public class SetAstWorkflow extends DSLWorkflow<DSLRoot<?>> {
	private final AbstractTextEditor editor;

	public SetAstWorkflow(Class<? extends DSLRoot<?>> responsibleClass, AbstractTextEditor editor) {
		super(responsibleClass);
		this.editor = editor;
	}

	@Override
	public void run(DSLRoot<?> root) {
		editor.setAst(root);
	}
}
