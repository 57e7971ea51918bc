// Stand-in for the parser runtime of the language-tool runtime: a syntax error at a line and column.
package mc.antlr;

public class RecognitionException extends Exception {
	private static final long serialVersionUID = 1L;
	private final int line;
	private final int column;

	public RecognitionException(String message, String filename, int line, int column) {
		super(filename + ":" + line + ":" + column + ": " + message);
		this.line = line;
		this.column = column;
	}

	public int getLine() { return line; }
	public int getColumn() { return column; }
}
