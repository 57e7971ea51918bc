// Stand-in for the type syntax of the language-tool runtime: a type variable with its upper bounds.
package mc.types._ast;

import mc.ast.ASTCList;
import mc.ast.ASTNode;

public class ASTTypeVariableDeclaration extends ASTNode {
	private final String name;
	private final ASTCList<ASTSimpleReferenceType> upperBounds;

	public ASTTypeVariableDeclaration(String name, ASTCList<ASTSimpleReferenceType> upperBounds) {
		this.name = name;
		this.upperBounds = adopt(upperBounds);
	}

	public String getName() { return name; }
	public ASTCList<ASTSimpleReferenceType> getUpperBounds() { return upperBounds; }
}
