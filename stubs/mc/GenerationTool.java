// Stand-in for the language-tool runtime: a tool that also writes output (to -out).
package mc;

public abstract class GenerationTool extends DSLTool {
	public GenerationTool(String[] args) {
		super(args);
	}
}
