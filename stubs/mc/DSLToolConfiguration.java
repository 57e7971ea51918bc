// Stand-in for the language-tool runtime: the execution units of a tool, by stage, in the order added.
package mc;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DSLToolConfiguration {
	private final Map<String, List<DSLWorkflow<?>>> units = new LinkedHashMap<String, List<DSLWorkflow<?>>>();

	public void addExecutionUnit(String stage, DSLWorkflow<?> unit) {
		units.computeIfAbsent(stage, s -> new ArrayList<DSLWorkflow<?>>()).add(unit);
	}

	public List<DSLWorkflow<?>> getExecutionUnits(String stage) {
		return units.getOrDefault(stage, new ArrayList<DSLWorkflow<?>>());
	}
}
