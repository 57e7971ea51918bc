// Stand-in for the editor framework: a text editor on Eclipse's TextEditor for a language that a tool parses.
// Its subclass sets up the content assist and hyperlink detectors in init() and parses in parse(); this class
// shows what a parse gives: problem markers, the outline, foldings, coloured partitions and keywords, and a
// Format action that calls prettyprint().
package abstractTextEditor.editor;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mc.DSLRoot;
import mc.DSLTool;
import mc.ErrorHandler;
import mc.ProblemReport;
import mc.ast.SourcePosition;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.text.BadLocationException;
import org.eclipse.jface.text.DocumentEvent;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.IDocumentListener;
import org.eclipse.jface.text.Position;
import org.eclipse.jface.text.TextAttribute;
import org.eclipse.jface.text.contentassist.ContentAssistant;
import org.eclipse.jface.text.contentassist.IContentAssistProcessor;
import org.eclipse.jface.text.contentassist.IContentAssistant;
import org.eclipse.jface.text.hyperlink.IHyperlinkDetector;
import org.eclipse.jface.text.presentation.IPresentationReconciler;
import org.eclipse.jface.text.presentation.PresentationReconciler;
import org.eclipse.jface.text.rules.DefaultDamagerRepairer;
import org.eclipse.jface.text.rules.IRule;
import org.eclipse.jface.text.rules.IWordDetector;
import org.eclipse.jface.text.rules.RuleBasedScanner;
import org.eclipse.jface.text.rules.Token;
import org.eclipse.jface.text.rules.WordRule;
import org.eclipse.jface.text.source.Annotation;
import org.eclipse.jface.text.source.ISourceViewer;
import org.eclipse.jface.text.source.IVerticalRuler;
import org.eclipse.jface.text.source.projection.ProjectionAnnotation;
import org.eclipse.jface.text.source.projection.ProjectionSupport;
import org.eclipse.jface.text.source.projection.ProjectionViewer;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IURIEditorInput;
import org.eclipse.ui.editors.text.TextEditor;
import org.eclipse.ui.editors.text.TextSourceViewerConfiguration;
import org.eclipse.ui.texteditor.ITextEditorActionConstants;
import org.eclipse.ui.views.contentoutline.ContentOutlinePage;
import org.eclipse.ui.views.contentoutline.IContentOutlinePage;

public abstract class AbstractTextEditor extends TextEditor implements IDocumentListener {
	protected boolean isUnparsed;
	protected boolean isDisposed;
	protected boolean hasErrors;
	protected final List<ProblemReport> reports = new ArrayList<ProblemReport>();
	protected IContentAssistProcessor contentProcessor;
	protected List<IHyperlinkDetector> hyperLinkDetectors;
	/** Symbol table folder of a tool, by the tool's class name. */
	protected final Map<String, Object> symtabSuffixes = new HashMap<String, Object>();

	private DSLRoot<?> ast;
	private OutlinePage outlinePage;
	private Annotation[] foldings = new Annotation[0];

	private final Runnable reparse = () -> {
		if (!isDisposed) {
			parse();
		}
	};

	public AbstractTextEditor() {
		super();
		init();
		setSourceViewerConfiguration(new Configuration());
	}

	protected abstract void init();

	protected abstract void parse();

	protected abstract String prettyprint();

	public abstract AbstractEditorLanguageHandler getEditorLanguageHandler();

	@Override
	public void documentAboutToBeChanged(DocumentEvent event) {
	}

	@Override
	public void documentChanged(DocumentEvent event) {
		isUnparsed = true;
		// parse again once typing pauses
		Display.getCurrent().timerExec(500, reparse);
	}

	/** Collects the problems of a tool run in the editor's reports. */
	public static class ErrorCollector implements ErrorHandler {
		private final AbstractTextEditor editor;

		public ErrorCollector(AbstractTextEditor editor) {
			this.editor = editor;
		}

		@Override
		public void report(ProblemReport report) {
			editor.reports.add(report);
		}
	}

	/** Hands each root that the tool parses to the editor. */
	public void insertSetAstWorkflowAfterParsing(DSLTool tool) {
		tool.getConfiguration().addExecutionUnit("parse", new SetAstWorkflow(null, this));
	}

	/** The outline and foldings follow the root once the parse is done. */
	void setAst(DSLRoot<?> root) {
		ast = root;
		Display.getDefault().asyncExec(this::updateViews);
	}

	private void updateViews() {
		ProjectionViewer viewer = (ProjectionViewer) getSourceViewer();
		if (isDisposed || ast.hasFatalError() || viewer == null) {
			return;
		}
		if (outlinePage != null) {
			outlinePage.show();
		}
		Map<Annotation, Position> added = new HashMap<Annotation, Position>();
		@SuppressWarnings("unchecked")
		List<Position> positions = (List<Position>) ast.getAnnotation("FOLDINGS");
		for (Position p : positions) {
			added.put(new ProjectionAnnotation(), p);
		}
		if (viewer.getProjectionAnnotationModel() != null) {
			viewer.getProjectionAnnotationModel().modifyAnnotations(foldings, added, null);
			foldings = added.keySet().toArray(new Annotation[added.size()]);
		}
	}

	@Override
	protected void doSetInput(IEditorInput input) throws CoreException {
		super.doSetInput(input);
		getDocumentProvider().getDocument(input).addDocumentListener(this);
		isUnparsed = true;
	}

	public String getText() {
		return getDocumentProvider().getDocument(getEditorInput()).get();
	}

	/** The workspace file of the input, or null for a file outside the workspace. */
	public IFile getFile() {
		return getEditorInput().getAdapter(IFile.class);
	}

	public String getFilename() {
		IFile file = getFile();
		if (file != null) {
			return file.getLocation().toOSString();
		}
		return new File(((IURIEditorInput) getEditorInput()).getURI()).getAbsolutePath();
	}

	public IProject getProject() {
		IFile file = getFile();
		return file == null ? null : file.getProject();
	}

	/** The project's folder, or the file's own folder when it is in no project. */
	public String getProjectFolder() {
		IProject project = getProject();
		return project != null ? project.getLocation().toOSString() : new File(getFilename()).getParent();
	}

	/** The character offset of a 1-based line and column in the document. */
	public int getOffset(SourcePosition position) {
		try {
			return getDocumentProvider().getDocument(getEditorInput()).getLineOffset(position.getLine() - 1)
					+ position.getColumn() - 1;
		} catch (BadLocationException e) {
			return 0;
		}
	}

	/** The reports become the problem markers of the file, in place of those it had. */
	public void showProblemReports(ProblemReport[] problemReports) {
		IFile file = getFile();
		if (file == null) {
			return;
		}
		try {
			file.deleteMarkers(IMarker.PROBLEM, false, IResource.DEPTH_ZERO);
			for (ProblemReport r : problemReports) {
				IMarker marker = file.createMarker(IMarker.PROBLEM);
				marker.setAttribute(IMarker.MESSAGE, r.getMessage());
				marker.setAttribute(IMarker.SEVERITY, r.getType() == ProblemReport.Type.WARNING
						? IMarker.SEVERITY_WARNING : IMarker.SEVERITY_ERROR);
				if (r.getLine() > 0) {
					int start = getOffset(new SourcePosition(r.getLine(), r.getColumn()));
					marker.setAttribute(IMarker.LINE_NUMBER, r.getLine());
					marker.setAttribute(IMarker.CHAR_START, start);
					marker.setAttribute(IMarker.CHAR_END, start + 1);
				}
			}
		} catch (CoreException e) {
			e.printStackTrace();
		}
	}

	@Override
	protected ISourceViewer createSourceViewer(Composite parent, IVerticalRuler ruler, int styles) {
		ISourceViewer viewer = new ProjectionViewer(parent, ruler, getOverviewRuler(), isOverviewRulerVisible(), styles);
		getSourceViewerDecorationSupport(viewer);
		return viewer;
	}

	@Override
	public void createPartControl(Composite parent) {
		super.createPartControl(parent);
		ProjectionViewer viewer = (ProjectionViewer) getSourceViewer();
		new ProjectionSupport(viewer, getAnnotationAccess(), getSharedColors()).install();
		viewer.doOperation(ProjectionViewer.TOGGLE);
		if (ast != null) {
			updateViews();
		}
	}

	@Override
	protected void createActions() {
		super.createActions();
		setAction("Format", new Action("Format") {
			@Override
			public void run() {
				String text = prettyprint();
				if (text != null) {
					getDocumentProvider().getDocument(getEditorInput()).set(text);
				}
			}
		});
	}

	@Override
	protected void editorContextMenuAboutToShow(IMenuManager menu) {
		super.editorContextMenuAboutToShow(menu);
		addAction(menu, ITextEditorActionConstants.GROUP_EDIT, "Format");
	}

	@Override
	public <T> T getAdapter(Class<T> adapter) {
		if (adapter == IContentOutlinePage.class) {
			if (outlinePage == null) {
				outlinePage = new OutlinePage();
			}
			return adapter.cast(outlinePage);
		}
		return super.getAdapter(adapter);
	}

	@Override
	public void dispose() {
		isDisposed = true;
		super.dispose();
	}

	/** The outline: the segments of the root. */
	private class OutlinePage extends ContentOutlinePage implements ITreeContentProvider {
		@Override
		public void createControl(Composite parent) {
			super.createControl(parent);
			getTreeViewer().setContentProvider(this);
			getTreeViewer().setLabelProvider(new LabelProvider() {
				@Override
				public String getText(Object element) {
					return ((Segment) element).getName();
				}

				@Override
				public Image getImage(Object element) {
					return ((Segment) element).getIcon();
				}
			});
			show();
		}

		@Override
		public Object[] getElements(Object segments) { return (Object[]) segments; }
		@Override
		public Object[] getChildren(Object segment) { return new Object[0]; }
		@Override
		public Object getParent(Object segment) { return null; }
		@Override
		public boolean hasChildren(Object segment) { return false; }

		void show() {
			if (getTreeViewer() != null && ast != null) {
				getTreeViewer().setInput(ast.getAnnotation("SEGMENTS"));
			}
		}
	}

	/** Content assist, hyperlinks, and colours for comments, strings and the language's keywords. */
	private class Configuration extends TextSourceViewerConfiguration {
		@Override
		public String[] getConfiguredContentTypes(ISourceViewer sourceViewer) {
			return new String[] { IDocument.DEFAULT_CONTENT_TYPE, PartitionScanner.COMMENT, PartitionScanner.STRING };
		}

		@Override
		public IContentAssistant getContentAssistant(ISourceViewer sourceViewer) {
			ContentAssistant assistant = new ContentAssistant();
			assistant.setContentAssistProcessor(contentProcessor, IDocument.DEFAULT_CONTENT_TYPE);
			return assistant;
		}

		@Override
		public IHyperlinkDetector[] getHyperlinkDetectors(ISourceViewer sourceViewer) {
			return hyperLinkDetectors.toArray(new IHyperlinkDetector[hyperLinkDetectors.size()]);
		}

		@Override
		public IPresentationReconciler getPresentationReconciler(ISourceViewer sourceViewer) {
			PresentationReconciler reconciler = new PresentationReconciler();
			WordRule keywords = new WordRule(new IWordDetector() {
				@Override
				public boolean isWordStart(char c) {
					return Character.isJavaIdentifierStart(c);
				}

				@Override
				public boolean isWordPart(char c) {
					return Character.isJavaIdentifierPart(c);
				}
			}, Token.UNDEFINED);
			Token keyword = new Token(new TextAttribute(new Color(127, 0, 85), null, SWT.BOLD));
			for (String word : getEditorLanguageHandler().getLanguageInformations().getKeywordsToLanguage().keySet()) {
				keywords.addWord(word, keyword);
			}
			RuleBasedScanner code = new RuleBasedScanner();
			code.setRules(new IRule[] { keywords });
			colour(reconciler, IDocument.DEFAULT_CONTENT_TYPE, code);
			colour(reconciler, PartitionScanner.COMMENT, plain(new Color(63, 127, 95)));
			colour(reconciler, PartitionScanner.STRING, plain(new Color(42, 0, 255)));
			return reconciler;
		}

		private RuleBasedScanner plain(Color colour) {
			RuleBasedScanner scanner = new RuleBasedScanner();
			scanner.setDefaultReturnToken(new Token(new TextAttribute(colour)));
			return scanner;
		}

		private void colour(PresentationReconciler reconciler, String contentType, RuleBasedScanner scanner) {
			DefaultDamagerRepairer repairer = new DefaultDamagerRepairer(scanner);
			reconciler.setDamager(repairer, contentType);
			reconciler.setRepairer(repairer, contentType);
		}
	}
}
