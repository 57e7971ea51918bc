/*
 * Integration tests that run inside a live workbench. open makes sure project p exists, writes the
 * file and opens it through the IDE, so the editor's own parsing, markers, outline and content
 * assist are all exercised. doc, markers and propose read back, in turn, the editor's document,
 * the file's markers, and the display strings the content assist processor offers just after a
 * given text. Each test opens a file under its own name because open creates the file anew.
 */
package mc.umlp.ocl.editor._texteditor;

import static org.junit.Assert.*;

import _plugin.PluginAccessor;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.List;

import mc.ast.SourcePosition;
import mc.umlp.ocl.OCLEditorContentAssistProcessor;
import mc.umlp.ocl.OCLEditorProposals;
import mc.umlp.ocl.OCLHyperlinkDetector;
import mc.umlp.ocl._ast.ASTOCLInvariant;
import mc.umlp.ocl.editor._ast.ASTConstantsOCLEditor;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.ITextOperationTarget;
import org.eclipse.jface.text.ITextViewer;
import org.eclipse.jface.text.Region;
import org.eclipse.jface.text.contentassist.ICompletionProposal;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.ide.IDE;
import org.eclipse.ui.part.IPage;
import org.eclipse.ui.views.contentoutline.IContentOutlinePage;
import org.junit.Test;

/** Each test opens a file of a workspace project in the OCL editor, as a person would. */
public class EditorTest {
	
	static final String GOOD = "ocl A {\n  // TODO more\n  context java.awt.Point p inv: p. \"s\";\n}\n";
	
	OCLEditor editor;
	IFile file;
	
	OCLEditor open(String name, String text) throws Exception {
		// All tests share project p, which is created and opened only on first use.
		IProject project = ResourcesPlugin.getWorkspace().getRoot().getProject("p");
		if (!project.exists()) {
			project.create(null);
			project.open(null);
		}
		file = project.getFile(name);
		file.create(new ByteArrayInputStream(text.getBytes()), true, null);
		// The cast holds only if the workbench opens this file in OCLEditor.
		return editor = (OCLEditor) IDE.openEditor(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage(), file);
	}
	
	IDocument doc() {
		return editor.getDocumentProvider().getDocument(editor.getEditorInput());
	}
	
	IMarker[] markers(String type) throws Exception {
		return file.findMarkers(type, false, IResource.DEPTH_ZERO);
	}
	
	List<String> propose(String after) throws Exception {
		ITextViewer viewer = (ITextViewer) editor.getAdapter(ITextOperationTarget.class);
		ICompletionProposal[] proposals = new OCLEditorContentAssistProcessor(editor)
				.computeCompletionProposals(viewer, doc().get().indexOf(after) + after.length());
		List<String> shown = new ArrayList<String>();
		for (ICompletionProposal p : proposals) {
			shown.add(p.getDisplayString());
		}
		return shown;
	}
	
	@Test
	public void openMarksProblemsKeepsLastGoodRootAndSaveShowsThemAgain() throws Exception {
		open("problems.ocl", "ocl A {\n  context Nowhere n inv: true;\n}\n");
		assertEquals(2, markers(IMarker.PROBLEM)[0].getAttribute(IMarker.LINE_NUMBER));
		Object root = editor.getRoot();
		doc().replace(0, 3, "oc");
		assertSame(root, editor.getRoot());
		assertEquals(1, markers(IMarker.PROBLEM)[0].getAttribute(IMarker.LINE_NUMBER));
		file.deleteMarkers(IMarker.PROBLEM, false, IResource.DEPTH_ZERO);
		// The markers were deleted by hand, so this save must produce the one marker again.
		editor.doSave(null);
		assertEquals(1, markers(IMarker.PROBLEM).length);
	}
	
	@Test
	public void proposesKeywordsImportAndMembers() throws Exception {
		open("assist.ocl", "import java.util.*;\n" + GOOD);
		List<String> members = propose("p.");
		assertTrue(members.containsAll(List.of("x", "y", "getX()")));
		assertEquals(List.of("import"), propose("*;"));
		doc().replace(doc().get().indexOf("p. "), 2, "p.ge");
		// The prefix "ge" narrows Point's members to those starting with it.
		assertEquals(List.of("getClass()", "getLocation()", "getX()", "getY()"), propose("p.ge"));
		doc().replace(doc().get().indexOf("p.ge"), 4, "co");
		assertEquals(List.of("context"), propose("co"));
		assertNotNull(OCLEditorProposals.oclImg);
		assertSame(OCLEditorProposals.oclImg, OCLKeywordCompletionProposal.getKeyWordProposals().get(0).getImage());
	}
	
	@Test
	public void unknownTypeGivesWarningAndNoMembers() throws Exception {
		open("unknown.ocl", "ocl A {\n  context Nowhere n inv: n.;\n}\n");
		assertEquals(List.of(), propose("n."));
		// Index 1 is the second report of the open file.
		assertTrue(editor.createProblemReports()[1].getMessage().startsWith("0xU0202"));
	}
	
	@Test
	public void findsNodesOutlineFoldingsTasksPartitionsAndFormats() throws Exception {
		open("views.ocl", GOOD);
		int offset = GOOD.indexOf("p.");
		OCLHyperlinkDetector detector = new OCLHyperlinkDetector(editor);
		// No hyperlink is expected at "p.", yet the next node after that offset is the invariant.
		assertNull(detector.detectHyperlinks((ITextViewer) editor.getAdapter(ITextOperationTarget.class), new Region(offset, 0), false));
		assertTrue(detector.searchNextNode(offset, editor.annotationFilter.getSourcePositions()) instanceof ASTOCLInvariant);
		assertEquals(12, OCLAbstractHyperlinkDetector.getOffSet(new SourcePosition(3, 5), "ocl\nA {\n  context"));
		assertEquals("File A", editor.annotationFilter.getSegments()[0].getName());
		assertNotNull(editor.annotationFilter.getSegments()[0].getIcon());
		// Pending UI events are drained so that the outline update, queued with asyncExec, has
		// run.
		while (Display.getCurrent().readAndDispatch()) {
		}
		assertEquals("File A", ((Tree) ((IPage) editor.getAdapter(IContentOutlinePage.class)).getControl()).getItem(0).getText());
		// The folding spans all of GOOD except its final newline.
		assertEquals(GOOD.length() - 1, editor.annotationFilter.getFoldings().get(0).getLength());
		assertEquals("TODO more", markers(IMarker.TASK)[0].getAttribute(IMarker.MESSAGE));
		assertEquals("__mc_comment", doc().getPartition(GOOD.indexOf("TODO")).getType());
		assertEquals("__mc_string", doc().getPartition(GOOD.indexOf("\"s")).getType());
		editor.getAction("Format").run();
		// Formatting drops the comment line and leaves the editor dirty.
		assertEquals("ocl A {\n  context java.awt.Point p inv: p. \"s\";\n}\n", doc().get());
		assertTrue(editor.isDirty());
		// This file lies outside the workspace, so the editor opens it by URI and has no IFile,
		// and Format must still work.
		java.io.File outside = java.io.File.createTempFile("outside", ".ocl");
		java.nio.file.Files.writeString(outside.toPath(), GOOD);
		editor = (OCLEditor) IDE.openEditor(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage(),
				outside.toURI(), "mc.umlp.ocl.editor._texteditor.OCLEditor", true);
		editor.getAction("Format").run();
		assertEquals("ocl A {\n  context java.awt.Point p inv: p. \"s\";\n}\n", doc().get());
	}
	
	@Test
	public void pluginPartsAreThere() throws Exception {
		assertNotNull(PluginAccessor.getImageDescriptor("$nl$/pict/umlp/OCL/OCL.ico").createImage());
		assertTrue(ASTConstantsOCLEditor.getAllLanguages().containsAll(List.of("mc.umlp.ocl.OCL", ASTConstantsOCLEditor.LANGUAGE)));
		assertTrue(OCLKeywordCompletionProposal.getKeywords().contains("context"));
	}
}
