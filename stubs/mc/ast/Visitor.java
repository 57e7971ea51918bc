// Stand-in for the language-tool runtime: base of the generated visitors.
package mc.ast;

public class Visitor {
}
