// Stand-in for the symbol table: an entry, found by its name and kind.
package interfaces2;

public interface ISTEntry {
	String getName();

	String getKind();
}
