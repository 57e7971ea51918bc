// Stand-in for the language-tool runtime: one parsing session over one input, whose lexer and parser state
// the concrete parsers share.
package mc.grammar;

import java.io.Reader;

import mc.antlr.LexerSharedInputState;
import mc.antlr.ParserSharedInputState;

public class MonticoreParser {
	private final String filename;
	private final LexerSharedInputState lexerState;
	private final ParserSharedInputState parserState = new ParserSharedInputState();

	public MonticoreParser(String filename, Reader reader) {
		this.filename = filename;
		this.lexerState = new LexerSharedInputState(reader);
	}

	public String getFilename() { return filename; }
	public LexerSharedInputState getLexerState() { return lexerState; }
	public ParserSharedInputState getParserState() { return parserState; }
}
