// Stand-in for the editor framework: a language of the editor, made of fragments.
package abstractTextEditor.editor;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public abstract class AbstractEditorLanguageHandler {
	protected final List<AbstractEditorFragmentHandler> fragments = new ArrayList<AbstractEditorFragmentHandler>();

	public LanguageInformations getLanguageInformations() {
		LanguageInformations info = new LanguageInformations();
		for (AbstractEditorFragmentHandler fragment : fragments) {
			for (String keyword : fragment.ownkeywords) {
				info.keywordsToLanguage.put(keyword, fragment.getLanguageID());
			}
		}
		return info;
	}

	public static class LanguageInformations {
		private final Map<String, String> keywordsToLanguage = new LinkedHashMap<String, String>();

		/** Each keyword of the fragments, with the id of its fragment's language. */
		public Map<String, String> getKeywordsToLanguage() { return keywordsToLanguage; }
	}
}
