// Stand-in for the parser runtime of the language-tool runtime: one token, at a 1-based line and column.
package mc.antlr;

public class Token {
	public final int type;
	public final String text;
	public final int line;
	public final int column;

	public Token(int type, String text, int line, int column) {
		this.type = type;
		this.text = text;
		this.line = line;
		this.column = column;
	}
}
