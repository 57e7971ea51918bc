// Stand-in for the symbol table: a tool that sets up its symbol table units in init().
package interfaces2.language;

public interface ETSTool {
	void init();
}
