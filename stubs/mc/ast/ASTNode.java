// Stand-in for the language-tool runtime: a node of an AST, with its parent, its root and its source span.
// Its children are the fields of node type; its attributes, the other fields of its own class.
package mc.ast;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import mc.DSLRoot;

public abstract class ASTNode {
	private ASTNode parent;
	private DSLRoot<?> root;
	private SourcePosition start;
	private SourcePosition end;

	public ASTNode get_Parent() { return parent; }
	public void set_Parent(ASTNode parent) { this.parent = parent; }
	public SourcePosition get_SourcePositionStart() { return start; }
	public void set_SourcePositionStart(SourcePosition start) { this.start = start; }
	public SourcePosition get_SourcePositionEnd() { return end; }
	public void set_SourcePositionEnd(SourcePosition end) { this.end = end; }

	public DSLRoot<?> get_root() {
		return parent == null ? root : parent.get_root();
	}

	public void set_root(DSLRoot<?> root) { this.root = root; }

	/** Sets this node as the parent of the given one and returns it. */
	protected <N extends ASTNode> N adopt(N child) {
		if (child != null) {
			child.set_Parent(this);
		}
		return child;
	}

	public List<ASTNode> get_Children() {
		List<ASTNode> children = new ArrayList<ASTNode>();
		for (Field f : fields()) {
			Object v = value(f);
			if (v instanceof ASTNode) {
				children.add((ASTNode) v);
			}
		}
		return children;
	}

	/** True for a node of the same class whose attributes (fields not of node type) are equal. */
	public boolean equalAttributes(Object o) {
		if (o == null || o.getClass() != getClass()) {
			return false;
		}
		for (Field f : fields()) {
			if (!ASTNode.class.isAssignableFrom(f.getType()) && !Objects.equals(value(f), ((ASTNode) o).value(f))) {
				return false;
			}
		}
		return true;
	}

	private List<Field> fields() {
		List<Field> fields = new ArrayList<Field>();
		for (Field f : getClass().getDeclaredFields()) {
			if (!Modifier.isStatic(f.getModifiers())) {
				f.setAccessible(true);
				fields.add(f);
			}
		}
		return fields;
	}

	private Object value(Field f) {
		try {
			return f.get(this);
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
	}
}
