// Stand-in for the OCL language: "context Type variable inv [Name] : expression;", the expression kept as text.
package mc.umlp.ocl._ast;

import mc.ast.ASTNode;
import mc.ast.SourcePosition;

public class ASTOCLInvariant extends ASTNode {
	private final String contextType;
	private final SourcePosition contextTypePosition;
	private final String variable;
	private final String name;
	private final String expression;

	public ASTOCLInvariant(String contextType, SourcePosition contextTypePosition, String variable, String name,
			String expression) {
		this.contextType = contextType;
		this.contextTypePosition = contextTypePosition;
		this.variable = variable;
		this.name = name;
		this.expression = expression;
	}

	public String getContextType() { return contextType; }
	public SourcePosition getContextTypePosition() { return contextTypePosition; }
	public String getVariable() { return variable; }
	public String getName() { return name; }
	public String getExpression() { return expression; }
}
