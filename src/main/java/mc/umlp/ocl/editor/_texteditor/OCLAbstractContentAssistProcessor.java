/*
 * Collects code-assist proposals for the OCL editor from the editor's current root.
 * computeCompletionProposals stores the document and offset in inherited fields, asks the subclass
 * for model proposals and then for template proposals, and returns both in that order as one
 * array.
 */
package mc.umlp.ocl.editor._texteditor;

import abstractTextEditor.editor.contenAssistant.AbstractMCContentAssistProcessor;
import abstractTextEditor.editor.contenAssistant.MCCompletionProposal;

import java.util.ArrayList;
import java.util.List;

import mc.umlp.ocl._tool.OCLRoot;

import org.eclipse.jface.text.ITextViewer;
import org.eclipse.jface.text.contentassist.ICompletionProposal;
import org.eclipse.jface.text.templates.TemplateProposal;

public abstract class OCLAbstractContentAssistProcessor extends AbstractMCContentAssistProcessor {
	
	protected OCLEditor editor;
	
	public OCLAbstractContentAssistProcessor(OCLEditor editor) {
		this.editor = editor;
	}
	
	@Override
	public ICompletionProposal[] computeCompletionProposals(ITextViewer viewer, int offset) {
		// These inherited fields are set before the subclass hooks run, so those hooks can read
		// them.
		document = viewer.getDocument();
		this.offset = offset;
		OCLRoot root = editor.getRoot();
		// With no root, the method returns null instead of an empty array.
		if (root == null) {
			return null;
		}
		List<ICompletionProposal> allProposals = new ArrayList<ICompletionProposal>();
		List<MCCompletionProposal> proposals = getCompletionProposals(viewer, offset, root);
		// A null result from the subclass adds nothing; template proposals are still collected.
		if (proposals == null) {
			proposals = new ArrayList<MCCompletionProposal>();
		}
		else {
			allProposals.addAll(proposals);
		}
		List<TemplateProposal> templateProposals = getTemplateProposals(viewer, offset, root);
		if (templateProposals != null) {
			allProposals.addAll(templateProposals);
		}
		return allProposals.toArray(new ICompletionProposal[allProposals.size()]);
	}
	
	public abstract List<MCCompletionProposal> getCompletionProposals(ITextViewer viewer, int offset, OCLRoot root);
	
	public abstract List<TemplateProposal> getTemplateProposals(ITextViewer viewer, int offset, OCLRoot root);
}
