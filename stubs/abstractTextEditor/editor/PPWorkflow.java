// Stand-in for the editor framework: pretty prints a root.
package abstractTextEditor.editor;

import mc.DSLRoot;
import mc.DSLWorkflow;

public class PPWorkflow extends DSLWorkflow<DSLRoot<?>> {
	private String content;

	public PPWorkflow(Class<? extends DSLRoot<?>> responsibleClass) {
		super(responsibleClass);
	}

	@Override
	public void run(DSLRoot<?> root) {
		content = root.prettyPrint();
	}

	public String getContent() { return content; }
}
