// Stand-in for the OCL language: parses the subset
//   [package q.n;] (import q.n[.*];)* ocl Name { (context Type name inv [Name] : expression ;)* }
// with // and /* */ comments; the expression is kept as text.
package mc.umlp.ocl._parser;

import java.util.ArrayList;
import java.util.List;

import mc.ast.ASTCList;
import mc.ast.ASTNode;
import mc.ast.SourcePosition;
import mc.umlp.ocl._ast.ASTMCCompilationUnit;
import mc.umlp.ocl._ast.ASTOCLFile;
import mc.umlp.ocl._ast.ASTOCLInvariant;

public class OCLParser {
	public static class SyntaxError extends Exception {
		private static final long serialVersionUID = 1L;
		public final SourcePosition position;

		SyntaxError(String message, SourcePosition position) {
			super(message);
			this.position = position;
		}
	}

	private final String text;
	private int pos;
	private int line = 1;
	private int column = 1;
	/** End of the last token read. */
	private SourcePosition end;

	public OCLParser(String text) {
		this.text = text;
	}

	public ASTMCCompilationUnit parse() throws SyntaxError {
		skip();
		SourcePosition start = here();
		String packageName = null;
		if (keyword("package")) {
			packageName = qualifiedName(false);
			expect(';');
		}
		List<String> imports = new ArrayList<String>();
		while (keyword("import")) {
			imports.add(qualifiedName(true));
			expect(';');
		}
		SourcePosition fileStart = here();
		expectKeyword("ocl");
		String name = name();
		expect('{');
		ASTCList<ASTOCLInvariant> invariants = new ASTCList<ASTOCLInvariant>();
		while (pos < text.length() && text.charAt(pos) != '}') {
			invariants.add(invariant());
		}
		expect('}');
		ASTOCLFile file = at(new ASTOCLFile(name, invariants), fileStart);
		if (pos < text.length()) {
			throw error("end of input");
		}
		return at(new ASTMCCompilationUnit(packageName, imports, file), start);
	}

	private ASTOCLInvariant invariant() throws SyntaxError {
		SourcePosition start = here();
		expectKeyword("context");
		SourcePosition typePosition = here();
		String type = qualifiedName(false);
		String variable = name();
		expectKeyword("inv");
		String name = pos < text.length() && text.charAt(pos) == ':' ? null : name();
		expect(':');
		int from = pos;
		while (pos < text.length() && text.charAt(pos) != ';') {
			advance();
		}
		String expression = text.substring(from, pos).trim();
		expect(';');
		return at(new ASTOCLInvariant(type, typePosition, variable, name, expression), start);
	}

	private <N extends ASTNode> N at(N node, SourcePosition start) {
		node.set_SourcePositionStart(start);
		node.set_SourcePositionEnd(end);
		return node;
	}

	private SourcePosition here() {
		return new SourcePosition(line, column);
	}

	private SyntaxError error(String expected) {
		String found = pos < text.length() ? "'" + text.charAt(pos) + "'" : "end of input";
		return new SyntaxError("expecting " + expected + ", found " + found, here());
	}

	private void advance() {
		if (text.charAt(pos++) == '\n') {
			line++;
			column = 1;
		} else {
			column++;
		}
	}

	/** Marks the end of a token and passes over white space and comments. */
	private void skip() {
		end = here();
		while (pos < text.length()) {
			if (Character.isWhitespace(text.charAt(pos))) {
				advance();
			} else if (text.startsWith("//", pos)) {
				while (pos < text.length() && text.charAt(pos) != '\n') {
					advance();
				}
			} else if (text.startsWith("/*", pos)) {
				int close = text.indexOf("*/", pos + 2);
				for (int stop = close < 0 ? text.length() : close + 2; pos < stop;) {
					advance();
				}
			} else {
				return;
			}
		}
	}

	private void expect(char c) throws SyntaxError {
		if (pos >= text.length() || text.charAt(pos) != c) {
			throw error("'" + c + "'");
		}
		advance();
		skip();
	}

	private boolean keyword(String word) {
		int after = pos + word.length();
		if (!text.startsWith(word, pos) || after < text.length() && Character.isJavaIdentifierPart(text.charAt(after))) {
			return false;
		}
		while (pos < after) {
			advance();
		}
		skip();
		return true;
	}

	private void expectKeyword(String word) throws SyntaxError {
		if (!keyword(word)) {
			throw error("'" + word + "'");
		}
	}

	private String name() throws SyntaxError {
		if (pos >= text.length() || !Character.isJavaIdentifierStart(text.charAt(pos))) {
			throw error("a name");
		}
		int from = pos;
		while (pos < text.length() && Character.isJavaIdentifierPart(text.charAt(pos))) {
			advance();
		}
		String name = text.substring(from, pos);
		skip();
		return name;
	}

	/** A dotted name; with star, an import may end in ".*". */
	private String qualifiedName(boolean star) throws SyntaxError {
		StringBuilder name = new StringBuilder(name());
		while (pos < text.length() && text.charAt(pos) == '.') {
			expect('.');
			if (star && pos < text.length() && text.charAt(pos) == '*') {
				expect('*');
				return name.append(".*").toString();
			}
			name.append('.').append(name());
		}
		return name.toString();
	}
}
