// Stand-in for the parser runtime of the language-tool runtime: the tokens of one input and the look-ahead
// token, shared by all parsers of a parsing session.
package mc.antlr;

public class ParserSharedInputState {
	public TokenStream input;
	public Token lookahead;
}
