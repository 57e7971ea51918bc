// Stand-in for the language-tool runtime: base of the generated node factories.
package mc;

public class NodeFactory {
}
