/*
 * Caches the OCL keywords from OCLEditorLanguageHandler in static lists and builds one completion
 * proposal per keyword, shared by every caller.
 */
package mc.umlp.ocl.editor._texteditor;

import abstractTextEditor.editor.contenAssistant.MCCompletionProposal;

import java.util.ArrayList;
import java.util.List;

import mc.umlp.ocl.OCLEditorLanguageHandler;

import org.eclipse.swt.graphics.Image;

public class OCLKeywordCompletionProposal {

	protected static final List<String> keywords = new ArrayList<String>();
	protected static final List<MCCompletionProposal> proposals = new ArrayList<MCCompletionProposal>();
	
	public final static List<MCCompletionProposal> getKeyWordProposals() {
		// Filled on the first call; if the handler yields no keywords, the lookup is retried on
		// each call.
		if (keywords.size() == 0) {
			OCLEditorLanguageHandler editorHandler = new OCLEditorLanguageHandler();
			keywords.addAll(editorHandler.getLanguageInformations().getKeywordsToLanguage().keySet());
		}
		
		// Proposals are built once, and only after keywords exist; the same list instance is
		// returned every time.
		if (keywords.size() > 0 && proposals.size() == 0) {
				for (String key : keywords) {
					MCCompletionProposal proposal = new MCCompletionProposal(key, 0, 0,
							key.length());
					proposals.add(proposal);
				}
		}
		return proposals;
	}

	/**
	 * @return a <b>new</b> List with keys.
	 */
	public static List<String> getKeywords() {
		if (keywords.size() == 0) {
			OCLEditorLanguageHandler editorHandler = new OCLEditorLanguageHandler();
			keywords.addAll(editorHandler.getLanguageInformations().getKeywordsToLanguage().keySet());
		}
		// A copy, so callers can change it without altering the cache.
		List<String> keys = new ArrayList<String>();
		keys.addAll(keywords);
		return keys;
	}
	
	public static void setImageForKeywords(Image image){
		// Affects only proposals already built; calling this before getKeyWordProposals sets no
		// image.
		for (MCCompletionProposal p : proposals) {
			p.setImage(image);
		}
	}

}
