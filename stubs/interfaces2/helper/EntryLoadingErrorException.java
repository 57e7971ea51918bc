// Stand-in for the symbol table: an entry whose full version cannot be loaded.
package interfaces2.helper;

public class EntryLoadingErrorException extends Exception {
	private static final long serialVersionUID = 1L;

	public EntryLoadingErrorException(String message) {
		super(message);
	}
}
