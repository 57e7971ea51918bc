// Stand-in for the OCL language: a whole file, its package, its imports and its OCL block.
package mc.umlp.ocl._ast;

import java.util.List;

import mc.ast.ASTNode;

public class ASTMCCompilationUnit extends ASTNode {
	private final String packageName;
	private final List<String> importStatements;
	private final ASTOCLFile type;

	public ASTMCCompilationUnit(String packageName, List<String> importStatements, ASTOCLFile type) {
		this.packageName = packageName;
		this.importStatements = importStatements;
		this.type = adopt(type);
	}

	public String getPackageName() { return packageName; }
	public List<String> getImportStatements() { return importStatements; }
	public ASTOCLFile getType() { return type; }
}
