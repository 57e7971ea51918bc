// Stand-in for the OCL language: the tool that parses OCL files (stage "parse"), builds their symbol table
// (stage "init") and checks their context conditions (stage "check").
package mc.umlp.ocl;

import interfaces2.language.ETSTool;
import interfaces2.namespaces.NameSpace;
import interfaces2.resolvers.Resolver;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import mc.DSLRoot;
import mc.DSLWorkflow;
import mc.ErrorDelegator;
import mc.GenerationTool;
import mc.ProblemReport;
import mc.ast.ASTNode;
import mc.umlp.ocl._ast.ASTMCCompilationUnit;
import mc.umlp.ocl._ast.ASTOCLInvariant;
import mc.umlp.ocl._parser.OCLParser;
import mc.umlp.ocl._tool.OCLRoot;
import mc.umlp.ocl.ets.entries.OCLFieldEntry;
import mc.umlp.ocl.ets.entries.OCLTypeEntry;

public class OCLTool extends GenerationTool implements ETSTool {
	private List<Consumer<OCLRoot>> cocoConfiguration = new ArrayList<Consumer<OCLRoot>>();
	private boolean initialized;

	public OCLTool(String[] args) {
		super(args);
	}

	public void setCocoConfiguration(List<Consumer<OCLRoot>> cocoConfiguration) {
		this.cocoConfiguration = cocoConfiguration;
	}

	/** Adds the tool's own units; a second call adds nothing. */
	public void init() {
		if (initialized) {
			return;
		}
		initialized = true;
		configuration.addExecutionUnit("parse", unit(this::parse));
		configuration.addExecutionUnit("init", unit(this::createSymbolTable));
		configuration.addExecutionUnit("check", unit(root -> cocoConfiguration.forEach(coco -> coco.accept(root))));
	}

	@Override
	protected DSLRoot<?> createRoot(String text, ErrorDelegator errors) {
		return new OCLRoot(text, errors);
	}

	private static DSLWorkflow<OCLRoot> unit(Consumer<OCLRoot> body) {
		return new DSLWorkflow<OCLRoot>(OCLRoot.class) {
			@Override
			public void run(OCLRoot root) {
				body.accept(root);
			}
		};
	}

	private void parse(OCLRoot root) {
		try {
			root.setAst(new OCLParser(root.getText()).parse());
		} catch (OCLParser.SyntaxError e) {
			root.getErrorDelegator().report(ProblemReport.Type.FATALERROR, e.getMessage(), e.position);
		}
	}

	/** One scope for the file, and inside it one for each invariant, holding its context variable. */
	private void createSymbolTable(OCLRoot root) {
		ASTMCCompilationUnit unit = root.getAst();
		NameSpace fileScope = new NameSpace(null);
		Map<ASTNode, NameSpace> scopes = new HashMap<ASTNode, NameSpace>();
		scopes.put(unit, fileScope);
		scopes.put(unit.getType(), fileScope);
		for (ASTOCLInvariant inv : unit.getType().getInvariants().getElements()) {
			NameSpace scope = new NameSpace(fileScope);
			scope.add(new OCLFieldEntry(inv.getVariable(), new OCLTypeEntry(inv.getContextType(), unit.getImportStatements())));
			scopes.put(inv, scope);
		}
		List<URL> urls = new ArrayList<URL>();
		for (String path : modelPath) {
			try {
				urls.add(new File(path).toURI().toURL());
			} catch (MalformedURLException e) {
				throw new IllegalArgumentException(path, e);
			}
		}
		ClassLoader modelloader = new URLClassLoader(urls.toArray(new URL[0]), ClassLoader.getPlatformClassLoader());
		root.setAnnotation("RESOLVER_ID", new Resolver(modelloader));
		root.setAnnotation("NODES_TO_NAME_SPACE_ID", scopes);
	}
}
