// Stand-in for the parser runtime of the language-tool runtime: a source of tokens.
package mc.antlr;

public interface TokenStream {
	Token nextToken() throws TokenStreamException;
}
