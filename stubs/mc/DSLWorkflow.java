// Stand-in for the language-tool runtime: an execution unit that a tool runs on each root of its class.
package mc;

public abstract class DSLWorkflow<T extends DSLRoot<?>> {
	protected final Class<? extends T> responsibleClass;

	public DSLWorkflow(Class<? extends T> responsibleClass) {
		this.responsibleClass = responsibleClass;
	}

	public Class<? extends T> getResponsibleClass() { return responsibleClass; }

	public abstract void run(T root);
}
