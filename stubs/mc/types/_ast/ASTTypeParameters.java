// Stand-in for the type syntax of the language-tool runtime: the type parameters of a declaration.
package mc.types._ast;

import mc.ast.ASTCList;
import mc.ast.ASTNode;

public class ASTTypeParameters extends ASTNode {
	private final ASTCList<ASTTypeVariableDeclaration> typeVariableDeclarations;

	public ASTTypeParameters(ASTCList<ASTTypeVariableDeclaration> typeVariableDeclarations) {
		this.typeVariableDeclarations = adopt(typeVariableDeclarations);
	}

	public ASTCList<ASTTypeVariableDeclaration> getTypeVariableDeclarations() { return typeVariableDeclarations; }
}
