/*
 * Global-naming symbol-table builder for the editor grammar, adding nothing to its base class.
 */
package mc.umlp.ocl.editor._ast;

import mc.grammar.globalnaming.GlobalNamingSymboltableBuilder;

public class OCLEditorGlobalNamingVisitor extends GlobalNamingSymboltableBuilder {

}
