// Stand-in for the language-tool runtime: parses one rule of a grammar, up to the rule's end (NORMAL) or up to
// the end of the input (EOF).
package mc.grammar;

import mc.antlr.CharScanner;
import mc.antlr.LLkParser;
import mc.antlr.RecognitionException;
import mc.antlr.TokenStreamException;
import mc.ast.ASTNode;

public abstract class MCConcreteParser {
	public enum Parser { NORMAL, EOF }

	protected final String name;
	protected CharScanner lexer;
	protected LLkParser parser;
	private Parser parserTarget = Parser.NORMAL;

	public MCConcreteParser(String name) {
		this.name = name;
	}

	public Parser getParserTarget() { return parserTarget; }
	public void setParserTarget(Parser parserTarget) { this.parserTarget = parserTarget; }

	public abstract void create(MonticoreParser p);

	public abstract ASTNode parse() throws RecognitionException, TokenStreamException;
}
