// Stand-in for the language-tool runtime: the root of one parsed input, with its AST, annotations and problems.
package mc;

import java.util.HashMap;
import java.util.Map;

import mc.ast.ASTNode;

public abstract class DSLRoot<A extends ASTNode> {
	protected final String text;
	protected final ErrorDelegator errorDelegator;
	protected final Map<String, Object> annotations = new HashMap<String, Object>();
	protected A ast;

	protected DSLRoot(String text, ErrorDelegator errorDelegator) {
		this.text = text;
		this.errorDelegator = errorDelegator;
	}

	public String getText() { return text; }
	public A getAst() { return ast; }

	public void setAst(A ast) {
		this.ast = ast;
		ast.set_root(this);
	}

	public Object getAnnotation(String key) { return annotations.get(key); }
	public void setAnnotation(String key, Object value) { annotations.put(key, value); }
	public ErrorDelegator getErrorDelegator() { return errorDelegator; }
	public boolean hasFatalError() { return errorDelegator.hasFatalError(); }

	/** The text of the AST as the language writes it. */
	public abstract String prettyPrint();
}
