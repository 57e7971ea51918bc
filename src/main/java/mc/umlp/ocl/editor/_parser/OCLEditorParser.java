/*
 * Recursive-descent parser that builds type AST nodes from the lexer's tokens, with one method per
 * grammar rule. Each rule chooses its branch by peeking at the next token with LT(). A rule
 * records its start position before consuming anything. positioned then stamps the node with that
 * start and with the field end, which take() sets each time it consumes a token. The _eof variants
 * run a rule and then require the end marker, so trailing tokens become an error instead of being
 * left unread.
 */
package mc.umlp.ocl.editor._parser;

import mc.antlr.LLkParser;
import mc.antlr.ParserSharedInputState;
import mc.antlr.RecognitionException;
import mc.antlr.Token;
import mc.antlr.TokenStream;
import mc.antlr.TokenStreamException;
import mc.ast.ASTCList;
import mc.ast.ASTNode;
import mc.ast.SourcePosition;
import mc.types._ast.ASTSimpleReferenceType;
import mc.types._ast.ASTTypeParameters;
import mc.types._ast.ASTTypeVariableDeclaration;
import mc.types._ast.ASTVoidType;
import mc.types._ast.ASTWildcardType;

/**
 * Parser of the type syntax, as in Java:
 * <pre>
 * typeparameters          : "&lt;" typevariabledeclaration ("," typevariabledeclaration)* "&gt;" ;
 * typevariabledeclaration : Name ("extends" type ("&amp;" type)*)? ;
 * voidtype                : "void" ;
 * wildcardtype            : "?" (("extends" | "super") type)? ;
 * type                    : Name ("." Name)* ("&lt;" (type | wildcardtype) ("," (type | wildcardtype))* "&gt;")? ;
 * </pre>
 * Each rule's _eof form also demands the end of the input.
 */
public class OCLEditorParser extends LLkParser {
	
	/** End of the last token consumed. */
	private SourcePosition end;
	
	public OCLEditorParser(TokenStream lexer) {
		super(lexer);
	}
	
	public OCLEditorParser(ParserSharedInputState state) {
		super(state);
	}
	
	public ASTTypeParameters typeparameters() throws RecognitionException, TokenStreamException {
		// match returns the position of the '<' before consuming it, so the node starts at the
		// bracket.
		SourcePosition start = match('<');
		ASTCList<ASTTypeVariableDeclaration> declarations = new ASTCList<ASTTypeVariableDeclaration>();
		// The do-while demands at least one declaration, so "<>" fails in name().
		do {
			declarations.add(typevariabledeclaration());
		} while (optional(','));
		match('>');
		return positioned(new ASTTypeParameters(declarations), start);
	}
	
	public ASTTypeVariableDeclaration typevariabledeclaration() throws RecognitionException, TokenStreamException {
		SourcePosition start = position();
		String name = name();
		ASTCList<ASTSimpleReferenceType> bounds = new ASTCList<ASTSimpleReferenceType>();
		if (optionalKeyword("extends")) {
			do {
				bounds.add(type());
			} while (optional('&'));
		}
		return positioned(new ASTTypeVariableDeclaration(name, bounds), start);
	}
	
	public ASTVoidType voidtype() throws RecognitionException, TokenStreamException {
		SourcePosition start = position();
		if (!optionalKeyword("void")) {
			throw error("'void'");
		}
		return positioned(new ASTVoidType(), start);
	}
	
	public ASTWildcardType wildcardtype() throws RecognitionException, TokenStreamException {
		SourcePosition start = match('?');
		ASTSimpleReferenceType upper = optionalKeyword("extends") ? type() : null;
		// The upper == null test means only one bound is read: in "? extends A super B" the
		// "super" stays unread, and only an _eof variant turns it into an error.
		ASTSimpleReferenceType lower = upper == null && optionalKeyword("super") ? type() : null;
		return positioned(new ASTWildcardType(upper, lower), start);
	}
	
	protected ASTSimpleReferenceType type() throws RecognitionException, TokenStreamException {
		SourcePosition start = position();
		StringBuilder name = new StringBuilder(name());
		while (optional('.')) {
			name.append('.').append(name());
		}
		ASTCList<ASTNode> arguments = new ASTCList<ASTNode>();
		if (optional('<')) {
			do {
				// The next token picks the branch: '?' starts a wildcard and anything else a
				// nested type, so a wildcard is accepted only as a type argument.
				arguments.add(LT().type == '?' ? wildcardtype() : type());
			} while (optional(','));
			match('>');
		}
		// The dotted parts are joined into one string: the tokens java . util . List give
		// "java.util.List".
		return positioned(new ASTSimpleReferenceType(name.toString(), arguments), start);
	}
	
	public ASTTypeParameters typeparameters_eof() throws RecognitionException, TokenStreamException {
		return eof(typeparameters());
	}
	
	public ASTTypeVariableDeclaration typevariabledeclaration_eof() throws RecognitionException, TokenStreamException {
		return eof(typevariabledeclaration());
	}
	
	public ASTVoidType voidtype_eof() throws RecognitionException, TokenStreamException {
		return eof(voidtype());
	}
	
	public ASTWildcardType wildcardtype_eof() throws RecognitionException, TokenStreamException {
		return eof(wildcardtype());
	}
	
	private <N extends ASTNode> N eof(N node) throws RecognitionException, TokenStreamException {
		// For "? x", wildcardtype takes '?' and finds that x is neither extends nor super, so the
		// upper bound is null. The NAME x is still next, and this check rejects it.
		if (LT().type != OCLEditorLexer.EOF) {
			throw error("end of input");
		}
		return node;
	}
	
	/**
	 * This must be called after the rule has consumed its last token, because end then points just
	 * past that token.
	 */
	private <N extends ASTNode> N positioned(N node, SourcePosition start) {
		node.set_SourcePositionStart(start);
		node.set_SourcePositionEnd(end);
		return node;
	}
	
	private SourcePosition position() throws TokenStreamException {
		return new SourcePosition(LT().line, LT().column);
	}
	
	private Token take() throws TokenStreamException {
		Token t = consume();
		// The end column is one past the last character: "List" at column 5 ends at column 9.
		end = new SourcePosition(t.line, t.column + t.text.length());
		return t;
	}
	
	private SourcePosition match(int type) throws RecognitionException, TokenStreamException {
		SourcePosition start = position();
		if (!optional(type)) {
			throw error("'" + (char) type + "'");
		}
		return start;
	}
	
	/**
	 * A mismatch consumes nothing and throws nothing, so callers use this for optional parts and
	 * for list separators.
	 */
	private boolean optional(int type) throws TokenStreamException {
		if (LT().type != type) {
			return false;
		}
		take();
		return true;
	}
	
	private boolean optionalKeyword(String keyword) throws TokenStreamException {
		if (LT().type != OCLEditorLexer.NAME || !LT().text.equals(keyword)) {
			return false;
		}
		take();
		return true;
	}
	
	private String name() throws RecognitionException, TokenStreamException {
		if (LT().type != OCLEditorLexer.NAME) {
			throw error("a name");
		}
		return take().text;
	}
}
