// Stand-in for the parser runtime of the language-tool runtime: the characters of one input and the position
// reached in them, shared by all lexers of a parsing session.
package mc.antlr;

import java.io.IOException;
import java.io.Reader;

public class LexerSharedInputState {
	private final Reader input;
	private int next = -2;
	private int line = 1;
	private int column = 1;

	public LexerSharedInputState(Reader input) {
		this.input = input;
	}

	/** The next character, or -1 at the end of the input. */
	public int LA() throws TokenStreamException {
		if (next == -2) {
			try {
				next = input.read();
			} catch (IOException e) {
				throw new TokenStreamException(e.getMessage());
			}
		}
		return next;
	}

	public void consume() throws TokenStreamException {
		if (LA() == '\n') {
			line++;
			column = 1;
		} else {
			column++;
		}
		next = -2;
	}

	public int getLine() { return line; }
	public int getColumn() { return column; }
}
