// Stand-in for the parser runtime of the language-tool runtime: base of the parsers, one token of look-ahead.
package mc.antlr;

import mc.grammar.MonticoreParser;

/**
 * Buffers one look-ahead token, whereas ANTLR 2's LLkParser takes a depth k and reads tokens by
 * LT(i).
 */
public abstract class LLkParser {
	protected final ParserSharedInputState inputState;
	protected String filename;
	protected MonticoreParser mcParser;

	public LLkParser(ParserSharedInputState inputState) {
		this.inputState = inputState;
	}

	public LLkParser(TokenStream lexer) {
		this(new ParserSharedInputState());
		inputState.input = lexer;
	}

	public void setFilename(String filename) { this.filename = filename; }
	public void setMCParser(MonticoreParser p) { mcParser = p; }

	protected Token LT() throws TokenStreamException {
		if (inputState.lookahead == null) {
			inputState.lookahead = inputState.input.nextToken();
		}
		return inputState.lookahead;
	}

	protected Token consume() throws TokenStreamException {
		Token t = LT();
		inputState.lookahead = null;
		return t;
	}

	protected RecognitionException error(String expected) throws TokenStreamException {
		Token t = LT();
		return new RecognitionException("expecting " + expected + ", found '" + t.text + "'", filename, t.line, t.column);
	}
}
