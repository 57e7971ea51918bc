// Stand-in for the language-tool runtime: hands the problems of one root on to the tool's error handlers.
package mc;

import java.util.List;

import mc.ast.SourcePosition;

public class ErrorDelegator {
	private final List<ErrorHandler> handlers;
	private boolean fatal;

	public ErrorDelegator(List<ErrorHandler> handlers) {
		this.handlers = handlers;
	}

	public void report(ProblemReport.Type type, String message, SourcePosition pos) {
		fatal |= type == ProblemReport.Type.FATALERROR;
		ProblemReport r = new ProblemReport(type, message, pos == null ? 0 : pos.getLine(), pos == null ? 0 : pos.getColumn());
		for (ErrorHandler h : handlers) {
			h.report(r);
		}
	}

	public void addWarningToCurrentResource(String message) {
		report(ProblemReport.Type.WARNING, message, null);
	}

	public boolean hasFatalError() { return fatal; }
}
