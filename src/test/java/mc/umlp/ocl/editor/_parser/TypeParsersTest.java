/*
 * Exercises the concrete-parser wrappers over the type grammar. The parsers are built from a file
 * path, from a Reader, or from one shared MonticoreParser session that several parsers read in
 * turn. The tests also check the errors the wrappers raise and the positions those errors carry.
 */
package mc.umlp.ocl.editor._parser;

import static org.junit.Assert.*;

import java.io.File;
import java.io.StringReader;
import java.nio.file.Files;

import mc.antlr.RecognitionException;
import mc.antlr.TokenStreamException;
import mc.grammar.MCConcreteParser.Parser;
import mc.grammar.MonticoreParser;
import mc.types._ast.*;

import org.junit.Test;

public class TypeParsersTest {
	
	@Test
	public void parsesFromFileReaderAndSession() throws Exception {
		File f = File.createTempFile("types", ".txt");
		Files.writeString(f.toPath(), "<T extends A & java.util.List<? super B, ?>, U>");
		ASTTypeParameters tp = OCLEditorTypeParametersMCConcreteParser.createSimpleParser(f.getPath()).parse();
		ASTTypeVariableDeclaration t = tp.getTypeVariableDeclarations().getElements().get(0);
		// Index 1 is the second bound, the one after '&'.
		ASTSimpleReferenceType list = t.getUpperBounds().getElements().get(1);
		assertEquals("java.util.List", list.getName());
		assertEquals("B", ((ASTWildcardType) list.getTypeArguments().getElements().get(0)).getLowerBound().getName());
		assertEquals("U", tp.getTypeVariableDeclarations().getElements().get(1).getName());
		assertEquals("java.util.List", OCLEditorTypeVariableDeclarationMCConcreteParser
				.createSimpleParser(new StringReader("T extends java.util.List<String>")).parse().getUpperBounds()
				.getElements().get(0).getName());
		// One session reads "void ? extends A": v consumes void, and w then continues at '?'.
		MonticoreParser session = new MonticoreParser("s", new StringReader("void ? extends A"));
		OCLEditorVoidTypeMCConcreteParser v = new OCLEditorVoidTypeMCConcreteParser("v");
		v.create(session);
		assertNotNull(v.parse());
		OCLEditorWildcardTypeMCConcreteParser w = new OCLEditorWildcardTypeMCConcreteParser("w");
		w.create(session);
		// The EOF target makes w demand the end of input, which directly follows A.
		w.setParserTarget(Parser.EOF);
		assertEquals("A", w.parse().getUpperBound().getName());
	}
	
	@Test
	public void reportsSyntaxErrors() throws Exception {
		assertThrows(TokenStreamException.class,
				() -> OCLEditorVoidTypeMCConcreteParser.createSimpleParser(new StringReader("#")).parse());
		// Without the EOF target, the trailing x is left unread and the upper bound stays null.
		assertNull(OCLEditorWildcardTypeMCConcreteParser.createSimpleParser(new StringReader("? x")).parse().getUpperBound());
		OCLEditorWildcardTypeMCConcreteParser eof = OCLEditorWildcardTypeMCConcreteParser.createSimpleParser(new StringReader("? x"));
		eof.setParserTarget(Parser.EOF);
		RecognitionException e = assertThrows(RecognitionException.class, eof::parse);
		// The x that blocks the end of input is at column 3.
		assertEquals(3, e.getColumn());
		e = assertThrows(RecognitionException.class,
				() -> OCLEditorTypeParametersMCConcreteParser.createSimpleParser(new StringReader("<T,\nU")).parse());
		assertEquals(2, e.getLine());
		assertEquals(2, e.getColumn());
	}
}
