// Stand-in for the language-tool runtime: marks a visitor with its own visit methods.
package mc.ast;

public interface DDConcreteVisitor {
}
