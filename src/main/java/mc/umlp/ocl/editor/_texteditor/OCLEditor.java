/*
 * Runs the OCL tool over the editor buffer, keeps the last AST parsed without a fatal error, and
 * shows the collected problem reports. parse() builds its arguments from getParseArguments plus an
 * optional def directory. It registers workflows under the unit names zero through fourth, which
 * those arguments activate, and runs the tool on the current text. The isUnparsed flag is set in
 * init and cleared after each run, so parse does real work only while the flag is set. prettyprint
 * does a separate, shorter run that returns printed output. Both runs clear the shared reports
 * list first and refill it through an ErrorCollector.
 */
package mc.umlp.ocl.editor._texteditor;

import abstractTextEditor.editor.AbstractAnnotationFilter;
import abstractTextEditor.editor.AbstractEditorLanguageHandler;
import abstractTextEditor.editor.AbstractTextEditor;
import abstractTextEditor.editor.PPWorkflow;
import abstractTextEditor.editor.SegmentAndFoldingWorkflow;
import abstractTextEditor.editor.SetAstWorkflow;
import abstractTextEditor.editor.TODOWorkflow;
import abstractTextEditor.editor.hyperlinkDetection.SourcePositionCollectorWorkflow;

import interfaces2.language.ETSTool;

import java.io.File;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.List;
import java.util.ResourceBundle;

import mc.DSLTool;
import mc.DSLToolConfiguration;
import mc.MCG;
import mc.ProblemReport;
import mc.umlp.ocl.OCLEditorContentAssistProcessor;
import mc.umlp.ocl.OCLEditorLanguageHandler;
import mc.umlp.ocl.OCLHyperlinkDetector;
import mc.umlp.ocl._tool.OCLRoot;

import org.eclipse.core.resources.ProjectScope;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.preferences.IEclipsePreferences;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.texteditor.ContentAssistAction;

public class OCLEditor extends AbstractTextEditor {
	
	/**
	 * Created in init and registered as the "fourth" execution unit in parse, so it runs in the
	 * last synthesis step.
	 */
	protected OCLAnnotationFilter annotationFilter;
	protected AbstractEditorLanguageHandler languageHandler;
	/**
	 * Replaced only when a run yields a non-null root without a fatal error, so after a failed
	 * parse getRoot returns an AST older than the text.
	 */
	protected OCLRoot lastCorrectRoot;
	
	public OCLEditor() {
		super();
	}

	public AbstractAnnotationFilter<OCLRoot> getAnnotationFilter() {
		return annotationFilter;
	}
	
	protected void init() {
		this.annotationFilter = new OCLAnnotationFilter();
		// Makes the first parse() call actually run the tool.
		this.isUnparsed = true;
		contentProcessor = new OCLEditorContentAssistProcessor(this);
		hyperLinkDetectors = new ArrayList<>();
		hyperLinkDetectors.add(new OCLHyperlinkDetector(this));
	}
	
	public List<String> getParseArguments() {
		List<String> parseArguments = new ArrayList<String>();
		
		String projectFolder = getProjectFolder();
		// without a project folder there is nothing to parse
		if (projectFolder == null) {
			return parseArguments;
		}
		// Uses the symbol table folder registered for the OCL editor tool, falling back to
		// MCG.SYMTAB_DIR; for example, project "/ws/p" with suffix "st" gives "/ws/p/st".
		String symtabDir = (symtabSuffixes.get("mc.umlp.ocl.OCLEditorTool") != null ?
				(String) symtabSuffixes.get("mc.umlp.ocl.OCLEditorTool") : 
					MCG.SYMTAB_DIR); 
		String symtabDefault = projectFolder + "/" + symtabDir;
		
		// path to mc.cfg default
		String configFileDefault = projectFolder + "/" + "mc.cfg";
		// path to gen directory default 
		
		String outDefault = projectFolder + "/gen";
		
		// Only files inside a project have preferences; the project-scope node can override each
		// of the three defaults by key.
		IEclipsePreferences preferences = null;
		if (getProject() != null) {
			preferences = new ProjectScope(getProject()).getNode("org.eclipse.monticore.core");
		}
		
		
		
		
		String symtab = preferences != null ? preferences.get("symbolTableDirectory", symtabDefault) : symtabDefault;
		String configFile = preferences != null ? preferences.get("mcConfigurationFile", configFileDefault) : configFileDefault;
		String out = preferences != null ? preferences.get("outputDirectory", outDefault) : outDefault;	
		
		// the synthesis analyses have to be activated
		String[] args =
			{ "-conf", configFile,
				"-symtabdir", symtab,
				"-analysis", "ALL", "parse",
				"-analysis", "ALL", "zero",
				"-analysis", "ALL", "init",
				"-analysis", "ALL", "createExported",
				"-synthesis", "ALL", "prepareCheck",
				"-synthesis", "ALL", "check",
				"-out", out,
				"-synthesis", "ALL", "first",
				"-synthesis", "ALL", "second",
				"-synthesis", "ALL", "third",
				"-synthesis", "ALL", "fourth" };
		
		// The unit names after each -analysis and -synthesis flag must match the names parse()
		// registers its workflows under.
		parseArguments.addAll(Arrays.asList(args));
		return parseArguments;
	}

	
	@Override
	public void doSave(IProgressMonitor monitor) {
		// Shows the reports from the last parse; saving does not reparse.
		super.doSave(monitor);
		
		showProblemReports(createProblemReports());		
		
	}
	
	@Override
	public void doSaveAs() {
		super.doSaveAs();
		showProblemReports(createProblemReports());		
	}
	
	@Override
	public void doSetInput(IEditorInput input) throws CoreException {
		super.doSetInput(input);
		
		// Parses the new input so its reports and AST are available once it opens.
		this.parse();
		showProblemReports(createProblemReports());		
	}
	
	/**
	 * Creates an referenceable array of the MontiCore Editor
	 * problem reports
	 * 
	 * @return A referenceable array of MontiCore Editor problem reports
	 */
	public ProblemReport[] createProblemReports(){
		// Copies the current reports into a new array, so later clearing of the list does not
		// change reports already handed out.
		return reports.toArray(new ProblemReport[reports.size()]);
	}
	
	@Override
	protected void createActions() {
		super.createActions();
		
		// An empty bundle gives the content assist action no localized label or tooltip.
		ResourceBundle res = new ResourceBundle() {
			@Override
			public Enumeration<String> getKeys() {
				return java.util.Collections.emptyEnumeration();
			}

			@Override
			protected Object handleGetObject(String key) {
				return null;
			}

		};
		
		Action contentAction = new ContentAssistAction(res,
				"ContentAssistProposal", this);
		// Binding to the standard content assist command id lets the platform key binding trigger
		// this action.
		String id = "org.eclipse.ui.edit.text.contentAssist.proposals";
		contentAction.setActionDefinitionId(id);
		setAction("ContentAssistProposal", contentAction);
		// State-dependent actions are re-evaluated when the editor state changes, such as becoming
		// read-only.
		markAsStateDependentAction("ContentAssistProposal", true);
	}

	@Override
	protected void editorContextMenuAboutToShow(IMenuManager menu) {
		super.editorContextMenuAboutToShow(menu);
	}
	
	/**
	 * Reads the file named by getFilename rather than the buffer. It activates no "zero" to
	 * "fourth" units except "first", and passes no -conf or -out.
	 */
	protected String prettyprint() {
		this.reports.clear();
				
		MCG.initMonticoreGlobals();		
		
		// for getting symbol of this project-directory; a file in no project has no preferences
		IEclipsePreferences preferences = getProject() != null ? new ProjectScope(getProject()).getNode("org.eclipse.monticore.core") : null;
		String projectFolder = getProjectFolder();

		String symtabDefault = (symtabSuffixes.get("mc.umlp.ocl.OCLEditorTool") != null ? (String) symtabSuffixes.get("mc.umlp.ocl.OCLEditorTool") : MCG.SYMTAB_DIR); 
		String symtab = preferences != null ? preferences.get("symbolTableDirectory", projectFolder + "/" + symtabDefault) : projectFolder + "/" + symtabDefault;
		
		// the synthesis analyses have to be activated
		String[] args =
			{ getFilename(),
				"-symtabdir", symtab,
				"-analysis", "ALL", "parse",
				"-analysis", "ALL", "init",
				"-analysis", "ALL", "createExported",
				"-synthesis", "ALL", "prepareCheck",
				"-synthesis", "ALL", "check",
				"-synthesis", "ALL", "first" };
		
		DSLTool tool = OCLEditorToolFactory.create(args);
		DSLToolConfiguration conf = tool.getConfiguration();
		
		// Registered under "first", which the arguments activate. Its content is returned even
		// when the run threw.
		PPWorkflow prettyp = new PPWorkflow(OCLRoot.class);
		
		// The Error collector will store all occurred problems.
		tool.addErrorHandler(new AbstractTextEditor.ErrorCollector(this));
		
		conf.addExecutionUnit("first", prettyp);
		
		// the tool is executed to get an AST of the input
		try {
			tool.run();
		}
		catch (Exception e) {
			MCG.printStackTrace(e);
			// A failed run becomes one FATALERROR report at position 0,0.
			reports.add(new ProblemReport(ProblemReport.Type.FATALERROR, e.getMessage(),0,0));
		}		
		
		return prettyp.getContent();
	}
	
	protected void parse() {
		// Guards the check and clearing of isUnparsed, so concurrent callers such as getRoot
		// cannot run the tool twice for one change.
		synchronized (this) {
			if (isUnparsed) {
				this.reports.clear();
				
				MCG.initMonticoreGlobals();
				
				List<String> arguments = new ArrayList<String>();
				
				List<String> parseArguments = getParseArguments();
				// An empty list means there is no project folder. The flag is cleared without
				// adding reports, so no error marker appears and lastCorrectRoot keeps its value.
				if (parseArguments.size() == 0) {
					// no default error marker will be created
					isUnparsed = false;
					return;
				}
				arguments.addAll(parseArguments);
		
				// The model path is passed only when the project has a def directory.
				File defPath = new File(getProjectFolder() + "/def");
				if (defPath.isDirectory()) {
					arguments.add("-mp");
					arguments.add(defPath.toString());
				}
				
				DSLTool tool = createEditorDSLTool(arguments);
				
				if (tool instanceof ETSTool) {
					((ETSTool) tool).init();
				}
				
				insertSetAstWorkflowAfterParsing(tool);
				
				DSLToolConfiguration conf = tool.getConfiguration();
				
				// The Error collector will store all occurred problems.
				tool.addErrorHandler(new AbstractTextEditor.ErrorCollector(this));
				
				// Unit names match those activated in getParseArguments.
				conf.addExecutionUnit("zero", new SetAstWorkflow(OCLRoot.class, this));
				conf.addExecutionUnit("first", new SegmentAndFoldingWorkflow(OCLRoot.class, this));
				conf.addExecutionUnit("second", new SourcePositionCollectorWorkflow(OCLRoot.class, this));
				conf.addExecutionUnit("third", new TODOWorkflow(OCLRoot.class, this));
				conf.addExecutionUnit("fourth", annotationFilter);
		
				
				// the tool is executed to get an AST of the input
				try {
					// A disposed editor skips the run, yet isUnparsed is still cleared below.
					if(!isDisposed){
						// Parses the unsaved buffer text, while the file name is passed alongside
						// it.
						StringReader reader = new StringReader(getText());
						// OCLRoot is the type of the DSL's main non-terminal
						OCLRoot root = (OCLRoot) tool.mainPlugin(getFilename(), reader);
						// hasErrors is set when the root is null or has a fatal error, and the
						// previous good root is kept.
						if (root != null && !root.hasFatalError()) {
							this.lastCorrectRoot = root;
							hasErrors = false;
						}
						else {
							hasErrors = true;
						}
						showProblemReports(createProblemReports());		
					}
				}
				catch (Exception e) {
					// A failed run counts as an error, and its report is shown at once.
					reports.add(new ProblemReport(ProblemReport.Type.FATALERROR,e.getMessage(),0,0));
					MCG.printStackTrace(e);
					hasErrors = true;
					showProblemReports(createProblemReports());
				}				
				// Cleared after every run, including failed ones, so further calls do nothing
				// until isUnparsed is set again.
				isUnparsed = false;
			}
		}
	}
	
	public DSLTool createEditorDSLTool(List<String> arguments) {
		return OCLEditorToolFactory.create(arguments.toArray(new String[arguments.size()]));
	}

	public AbstractEditorLanguageHandler getEditorLanguageHandler() {
		// Created lazily on first request and then reused.
		if (languageHandler == null) {
			languageHandler = new OCLEditorLanguageHandler();
		}
		return languageHandler;
	}
	
	public OCLRoot getRoot() {
		// Triggers a pending parse first. The result stays null until some parse has succeeded.
		this.parse();
		return this.lastCorrectRoot;
	}
}
