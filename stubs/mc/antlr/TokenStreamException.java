// Stand-in for the parser runtime of the language-tool runtime: input that makes no token.
package mc.antlr;

public class TokenStreamException extends Exception {
	private static final long serialVersionUID = 1L;

	public TokenStreamException(String message) {
		super(message);
	}
}
