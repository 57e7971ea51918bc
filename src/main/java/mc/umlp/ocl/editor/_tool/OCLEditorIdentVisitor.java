/*
 * Empty subclass that inherits all behaviour from IdentVisitor unchanged.
 */
package mc.umlp.ocl.editor._tool;

import mc.ident.IdentVisitor;

public class OCLEditorIdentVisitor extends IdentVisitor {
  
}
