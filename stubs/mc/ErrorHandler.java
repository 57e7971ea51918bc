// Stand-in for the language-tool runtime: receives the problems of a tool run.
package mc;

public interface ErrorHandler {
	void report(ProblemReport report);
}
