// Stand-in for the language-tool runtime: base of the generated symbol table builders.
package mc.grammar.globalnaming;

public class GlobalNamingSymboltableBuilder {
}
