// Stand-in for the parser runtime of the language-tool runtime: base of the lexers.
package mc.antlr;

import java.io.Reader;

import mc.grammar.MonticoreParser;

public abstract class CharScanner implements TokenStream {
	protected final LexerSharedInputState inputState;
	protected String filename;
	protected MonticoreParser mcParser;

	public CharScanner(LexerSharedInputState inputState) {
		this.inputState = inputState;
	}

	public CharScanner(Reader reader) {
		this(new LexerSharedInputState(reader));
	}

	public void setFilename(String filename) { this.filename = filename; }

	/** Joins the session: the first of its lexers becomes the token source of its parsers. */
	public void setMCParser(MonticoreParser p) {
		mcParser = p;
		if (p.getParserState().input == null) {
			p.getParserState().input = this;
		}
	}
}
