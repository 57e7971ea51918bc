/*
 * Builds a parser for one TypeParameters construct on top of the OCLEditor lexer and parser. The
 * two factories set up a fresh lexer and parser reading from a file or a Reader. create() instead
 * builds them from the lexer and parser state of an existing MonticoreParser, and only when they
 * are not both set yet. parse() then calls the typeparameters rule or its _eof variant, depending
 * on the parser target.
 */
package mc.umlp.ocl.editor._parser;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.Reader;

import mc.antlr.RecognitionException;
import mc.antlr.TokenStreamException;
import mc.grammar.MCConcreteParser;
import mc.grammar.MonticoreParser;
import mc.types._ast.ASTTypeParameters;

public class OCLEditorTypeParametersMCConcreteParser extends MCConcreteParser {
	
	/**
	 * The FileReader opens the file at once, so a missing file throws FileNotFoundException before
	 * any parser is returned; the instance name is "default", while the real filename goes to the
	 * lexer and the parser.
	 */
	public static OCLEditorTypeParametersMCConcreteParser createSimpleParser(String filename)
			throws FileNotFoundException {
		OCLEditorTypeParametersMCConcreteParser p = new OCLEditorTypeParametersMCConcreteParser("default");
		p.lexer = new OCLEditorLexer(new BufferedReader(new FileReader(filename)));
		// The parser is built on the lexer, so the lexer has to be assigned first.
		p.parser = new OCLEditorParser(p.lexer);
		p.lexer.setFilename(filename);
		p.parser.setFilename(filename);
		return p;
	}
	
	/**
	 * Reader input has no file name, so "Reader" serves as both the instance name and the
	 * filename.
	 */
	public static OCLEditorTypeParametersMCConcreteParser createSimpleParser(Reader reader) {
		OCLEditorTypeParametersMCConcreteParser p = new OCLEditorTypeParametersMCConcreteParser("Reader");
		p.lexer = new OCLEditorLexer(reader);
		p.parser = new OCLEditorParser(p.lexer);
		p.lexer.setFilename("Reader");
		p.parser.setFilename("Reader");
		return p;
	}
	
	public OCLEditorTypeParametersMCConcreteParser(String name) {
		super(name);
	}
	
	@Override
	public void create(MonticoreParser p) {
		// A parser made by a factory already has both objects and keeps them; otherwise both are
		// rebuilt from p's state and linked back to p.
		if (lexer == null || parser == null) {
			lexer = new OCLEditorLexer(p.getLexerState());
			parser = new OCLEditorParser(p.getParserState());
			lexer.setFilename(p.getFilename());
			parser.setFilename(p.getFilename());
			lexer.setMCParser(p);
			parser.setMCParser(p);
		}
	}
	
	@Override
	public ASTTypeParameters parse() throws RecognitionException, TokenStreamException {
		ASTTypeParameters ret;
		// Only the NORMAL target uses the plain rule; any other target calls the _eof variant of
		// the same rule.
		if (getParserTarget().equals(Parser.NORMAL)) {
			ret = ((OCLEditorParser) parser).typeparameters();
		}
		else {
			ret = ((OCLEditorParser) parser).typeparameters_eof();
		}
		return ret;
	}
}
