// Stand-in for the editor framework: the last unit of a parse, which takes the annotations of the root.
package abstractTextEditor.editor;

import mc.DSLRoot;
import mc.DSLWorkflow;

public abstract class AbstractAnnotationFilter<T extends DSLRoot<?>> extends DSLWorkflow<T> {
	public AbstractAnnotationFilter(Class<? extends T> responsibleClass) {
		super(responsibleClass);
	}

	@Override
	public void run(T root) {
	}
}
