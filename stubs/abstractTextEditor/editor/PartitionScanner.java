// Stand-in for the editor framework: splits a document into comment and string partitions by the rules
// that getRules picks.
package abstractTextEditor.editor;

import org.eclipse.jface.text.rules.EndOfLineRule;
import org.eclipse.jface.text.rules.ICharacterScanner;
import org.eclipse.jface.text.rules.IPredicateRule;
import org.eclipse.jface.text.rules.IToken;
import org.eclipse.jface.text.rules.MultiLineRule;
import org.eclipse.jface.text.rules.PatternRule;
import org.eclipse.jface.text.rules.RuleBasedPartitionScanner;
import org.eclipse.jface.text.rules.SingleLineRule;
import org.eclipse.jface.text.rules.Token;

public abstract class PartitionScanner extends RuleBasedPartitionScanner {
	public static final String COMMENT = "__mc_comment";
	public static final String STRING = "__mc_string";
	public static final String[] CONTENT_TYPES = { COMMENT, STRING };

	private static final IToken comment = new Token(COMMENT);
	protected final IPredicateRule singleLineComment = new EndOfLineRule("//", comment);
	protected final IPredicateRule emptyMultiLineComment = new PatternRule("/**/", "", comment, (char) 0, false) {
		@Override
		protected boolean endSequenceDetected(ICharacterScanner scanner) {
			return true;
		}
	};
	protected final IPredicateRule multiLineComment = new MultiLineRule("/*", "*/", comment, (char) 0, true);
	protected final IPredicateRule mcString = new SingleLineRule("\"", "\"", new Token(STRING), '\\');

	public PartitionScanner() {
		setPredicateRules(getRules());
	}

	protected abstract IPredicateRule[] getRules();
}
