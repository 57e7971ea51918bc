// Stand-in for the type syntax of the language-tool runtime: a wildcard with an upper bound (extends), a lower
// bound (super) or neither.
package mc.types._ast;

import mc.ast.ASTNode;

public class ASTWildcardType extends ASTNode {
	private final ASTSimpleReferenceType upperBound;
	private final ASTSimpleReferenceType lowerBound;

	public ASTWildcardType(ASTSimpleReferenceType upperBound, ASTSimpleReferenceType lowerBound) {
		this.upperBound = adopt(upperBound);
		this.lowerBound = adopt(lowerBound);
	}

	public ASTSimpleReferenceType getUpperBound() { return upperBound; }
	public ASTSimpleReferenceType getLowerBound() { return lowerBound; }
}
