// Stand-in for the language-tool runtime: an association between nodes of a grammar.
package mc.ast;

public class MCAssociation {
}
