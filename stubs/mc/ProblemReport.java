// Stand-in for the language-tool runtime: one problem that a tool run found, at a 1-based line and column.
package mc;

public class ProblemReport {
	public enum Type { FATALERROR, ERROR, WARNING }

	private final Type type;
	private final String message;
	private final int line;
	private final int column;

	public ProblemReport(Type type, String message, int line, int column) {
		this.type = type;
		this.message = message;
		this.line = line;
		this.column = column;
	}

	public Type getType() { return type; }
	public String getMessage() { return message; }
	public int getLine() { return line; }
	public int getColumn() { return column; }
}
