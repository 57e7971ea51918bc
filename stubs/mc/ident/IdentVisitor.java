// Stand-in for the language-tool runtime: base of the generated ident visitors.
package mc.ident;

public class IdentVisitor {
}
