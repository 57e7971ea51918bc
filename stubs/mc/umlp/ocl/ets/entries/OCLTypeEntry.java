// Stand-in for the OCL language: a type as written; its full version holds the public fields and methods of
// its class, loaded by reflection.
package mc.umlp.ocl.ets.entries;

import interfaces2.ISTEntry;
import interfaces2.helper.EntryLoadingErrorException;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

public class OCLTypeEntry implements ISTEntry {
	private final String name;
	private final List<String> imports;
	private final List<OCLFieldEntry> fields = new ArrayList<OCLFieldEntry>();
	private final List<OCLMethodEntry> methods = new ArrayList<OCLMethodEntry>();
	private boolean loaded;

	public OCLTypeEntry(String name, List<String> imports) {
		this.name = name;
		this.imports = imports;
	}

	public String getName() { return name; }
	public String getKind() { return "OCLType"; }
	public List<OCLFieldEntry> getFields() { return fields; }
	public List<OCLMethodEntry> getMethods() { return methods; }

	public void loadFullVersion(ClassLoader modelloader, List<?> deserializers) throws EntryLoadingErrorException {
		if (loaded) {
			return;
		}
		Class<?> c = load(modelloader);
		for (Field f : c.getFields()) {
			fields.add(new OCLFieldEntry(f.getName(), new OCLTypeEntry(f.getType().getName(), List.of())));
		}
		TreeSet<String> methodNames = new TreeSet<String>();
		for (Method m : c.getMethods()) {
			methodNames.add(m.getName());
		}
		for (String m : methodNames) {
			methods.add(new OCLMethodEntry(m));
		}
		loaded = true;
	}

	/** The name as written, through the imports, or in java.lang; on the model path before the tool's own. */
	private Class<?> load(ClassLoader modelloader) throws EntryLoadingErrorException {
		List<String> candidates = new ArrayList<String>(List.of(name));
		for (String i : imports) {
			if (i.endsWith(".*")) {
				candidates.add(i.substring(0, i.length() - 1) + name);
			} else if (i.endsWith("." + name)) {
				candidates.add(i);
			}
		}
		candidates.add("java.lang." + name);
		for (String candidate : candidates) {
			for (ClassLoader loader : List.of(modelloader, OCLTypeEntry.class.getClassLoader())) {
				try {
					return Class.forName(candidate, false, loader);
				} catch (ClassNotFoundException | LinkageError e) {
					// not there: try the next
				}
			}
		}
		throw new EntryLoadingErrorException("Type " + name + " could not be loaded");
	}
}
