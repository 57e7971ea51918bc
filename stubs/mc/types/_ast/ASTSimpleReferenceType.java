// Stand-in for the type syntax of the language-tool runtime: a qualified type name with optional type arguments
// (types or wildcards).
package mc.types._ast;

import mc.ast.ASTCList;
import mc.ast.ASTNode;

public class ASTSimpleReferenceType extends ASTNode {
	private final String name;
	private final ASTCList<ASTNode> typeArguments;

	public ASTSimpleReferenceType(String name, ASTCList<ASTNode> typeArguments) {
		this.name = name;
		this.typeArguments = adopt(typeArguments);
	}

	public String getName() { return name; }
	public ASTCList<ASTNode> getTypeArguments() { return typeArguments; }
}
