// Stand-in for the OCL language: the block "ocl Name { ... }" with its invariants.
package mc.umlp.ocl._ast;

import mc.ast.ASTCList;
import mc.ast.ASTNode;

public class ASTOCLFile extends ASTNode {
	private final String name;
	private final ASTCList<ASTOCLInvariant> invariants;

	public ASTOCLFile(String name, ASTCList<ASTOCLInvariant> invariants) {
		this.name = name;
		this.invariants = adopt(invariants);
	}

	public String getName() { return name; }
	public ASTCList<ASTOCLInvariant> getInvariants() { return invariants; }
}
