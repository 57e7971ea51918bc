// Stand-in for the OCL language: the root of one OCL file, and its pretty printer.
package mc.umlp.ocl._tool;

import mc.DSLRoot;
import mc.ErrorDelegator;
import mc.umlp.ocl._ast.ASTMCCompilationUnit;
import mc.umlp.ocl._ast.ASTOCLInvariant;

public class OCLRoot extends DSLRoot<ASTMCCompilationUnit> {

	public OCLRoot(String text, ErrorDelegator errorDelegator) {
		super(text, errorDelegator);
	}

	@Override
	public String prettyPrint() {
		StringBuilder out = new StringBuilder();
		if (ast.getPackageName() != null) {
			out.append("package ").append(ast.getPackageName()).append(";\n\n");
		}
		for (String i : ast.getImportStatements()) {
			out.append("import ").append(i).append(";\n");
		}
		if (!ast.getImportStatements().isEmpty()) {
			out.append('\n');
		}
		out.append("ocl ").append(ast.getType().getName()).append(" {\n");
		for (ASTOCLInvariant inv : ast.getType().getInvariants().getElements()) {
			out.append("  context ").append(inv.getContextType()).append(' ').append(inv.getVariable()).append(" inv");
			if (inv.getName() != null) {
				out.append(' ').append(inv.getName());
			}
			out.append(": ").append(inv.getExpression()).append(";\n");
		}
		return out.append("}\n").toString();
	}
}
