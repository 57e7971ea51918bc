/*
 * Routes generic AST visits to nodes implementing OCLEditorBaseInterface, handing this visitor to
 * them.
 */
package mc.umlp.ocl.editor._tool;

import mc.ast.ASTNode;
import mc.ast.DDConcreteVisitor;

public class OCLEditorBaseVisitor implements DDConcreteVisitor {
  
  public void visit(ASTNode node) {
    // Nodes not implementing the interface are silently skipped.
    if (node instanceof OCLEditorBaseInterface)
      ((OCLEditorBaseInterface) node).visit(this);
  }
  
}
