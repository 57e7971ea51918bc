/*
 * Contract for nodes that accept an OCLEditorBaseVisitor through their own visit method.
 */
package mc.umlp.ocl.editor._tool;

public interface OCLEditorBaseInterface {
  public void visit(OCLEditorBaseVisitor vs);
}
