// Stand-in for the type syntax of the language-tool runtime: the type void.
package mc.types._ast;

import mc.ast.ASTNode;

public class ASTVoidType extends ASTNode {
}
