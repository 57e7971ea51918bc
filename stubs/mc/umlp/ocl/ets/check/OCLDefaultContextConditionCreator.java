// Stand-in for the OCL language: its default context conditions; each checks one root.
package mc.umlp.ocl.ets.check;

import interfaces2.helper.EntryLoadingErrorException;
import interfaces2.helper.SymbolTableInterface;
import interfaces2.namespaces.NameSpace;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import mc.ProblemReport;
import mc.ast.ASTNode;
import mc.umlp.ocl._ast.ASTOCLInvariant;
import mc.umlp.ocl._tool.OCLRoot;
import mc.umlp.ocl.ets.entries.OCLFieldEntry;

public class OCLDefaultContextConditionCreator {

	public static List<Consumer<OCLRoot>> createDefaultConfig() {
		List<Consumer<OCLRoot>> config = new ArrayList<Consumer<OCLRoot>>();
		config.add(OCLDefaultContextConditionCreator::checkContextTypes);
		return config;
	}

	/** Every context type can be loaded. */
	@SuppressWarnings("unchecked")
	private static void checkContextTypes(OCLRoot root) {
		SymbolTableInterface symtab = new SymbolTableInterface(root);
		Map<ASTNode, NameSpace> scopes = (Map<ASTNode, NameSpace>) root.getAnnotation("NODES_TO_NAME_SPACE_ID");
		for (ASTOCLInvariant inv : root.getAst().getType().getInvariants().getElements()) {
			OCLFieldEntry variable = (OCLFieldEntry) symtab.resolve(inv.getVariable(), "OCLField", scopes.get(inv));
			try {
				variable.getType().loadFullVersion(symtab.getModelloader(), symtab.getDeserializers());
			} catch (EntryLoadingErrorException e) {
				root.getErrorDelegator().report(ProblemReport.Type.ERROR, e.getMessage(), inv.getContextTypePosition());
			}
		}
	}
}
