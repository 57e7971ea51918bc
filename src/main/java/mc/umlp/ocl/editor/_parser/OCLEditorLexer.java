/*
 * Turns the characters of a type expression into tokens on demand. nextToken skips white space and
 * then returns one of three things: the end marker, a token for one of the characters < > , & . ?,
 * or a name built from Java identifier characters. Each token carries the line and column of its
 * first character.
 */
package mc.umlp.ocl.editor._parser;

import java.io.Reader;

import mc.antlr.CharScanner;
import mc.antlr.LexerSharedInputState;
import mc.antlr.Token;
import mc.antlr.TokenStreamException;

/**
 * Lexer of the type syntax: names (keywords among them) and the punctuation < > , & . ? ; white space is
 * skipped. A punctuation token's type is its character.
 */
public class OCLEditorLexer extends CharScanner {
	
	/**
	 * Both token types are negative, so they can never equal a punctuation token's type, which is
	 * the character's non-negative code.
	 */
	public static final int EOF = -1;
	public static final int NAME = -2;
	
	public OCLEditorLexer(Reader reader) {
		super(reader);
	}
	
	public OCLEditorLexer(LexerSharedInputState state) {
		super(state);
	}
	
	@Override
	public Token nextToken() throws TokenStreamException {
		while (Character.isWhitespace(inputState.LA())) {
			inputState.consume();
		}
		// The position is read after white space is skipped and before anything is consumed, so it
		// is the token's first character.
		int line = inputState.getLine();
		int column = inputState.getColumn();
		int c = inputState.LA();
		if (c == EOF) {
			return new Token(EOF, "end of input", line, column);
		}
		if ("<>,&.?".indexOf(c) >= 0) {
			inputState.consume();
			return new Token(c, String.valueOf((char) c), line, column);
		}
		// Any other character fails here, for example '#', with a filename:line:column message.
		if (!Character.isJavaIdentifierStart(c)) {
			throw new TokenStreamException(filename + ":" + line + ":" + column + ": unexpected char '" + (char) c + "'");
		}
		StringBuilder name = new StringBuilder();
		while (Character.isJavaIdentifierPart(inputState.LA())) {
			name.append((char) inputState.LA());
			inputState.consume();
		}
		return new Token(NAME, name.toString(), line, column);
	}
}
