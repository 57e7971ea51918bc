// Stand-in for the language-tool runtime: a 1-based line and column in a source.
package mc.ast;

public class SourcePosition {
	private final int line;
	private final int column;

	public SourcePosition(int line, int column) {
		this.line = line;
		this.column = column;
	}

	public int getLine() { return line; }
	public int getColumn() { return column; }
}
