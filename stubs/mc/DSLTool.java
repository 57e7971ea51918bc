// Stand-in for the language-tool runtime: reads its arguments (-mp, -analysis and -synthesis with a stage, file
// names; -conf, -symtabdir and -out are passed over), makes a root of each input and runs the units of each stage on it,
// in the order the arguments list the stages.
package mc;

import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

public abstract class DSLTool {
	protected final List<String> files = new ArrayList<String>();
	protected final List<String> stages = new ArrayList<String>();
	protected final List<String> modelPath = new ArrayList<String>();
	protected final List<ErrorHandler> errorHandlers = new ArrayList<ErrorHandler>();
	protected final DSLToolConfiguration configuration = new DSLToolConfiguration();

	public DSLTool(String[] args) {
		for (int i = 0; i < args.length; i++) {
			switch (args[i]) {
				case "-analysis": case "-synthesis": stages.add(args[i += 2]); break;
				case "-mp": modelPath.add(args[++i]); break;
				case "-symtabdir": case "-out": case "-conf": i++; break;
				default: files.add(args[i]);
			}
		}
	}

	public DSLToolConfiguration getConfiguration() { return configuration; }

	public void addErrorHandler(ErrorHandler handler) { errorHandlers.add(handler); }

	/** Makes the root of one input; its AST is built by the units of the first stage. */
	protected abstract DSLRoot<?> createRoot(String text, ErrorDelegator errors);

	@SuppressWarnings({ "unchecked", "rawtypes" })
	public DSLRoot<?> mainPlugin(String filename, Reader reader) throws IOException {
		StringWriter text = new StringWriter();
		reader.transferTo(text);
		DSLRoot<?> root = createRoot(text.toString(), new ErrorDelegator(errorHandlers));
		for (String stage : stages) {
			for (DSLWorkflow unit : configuration.getExecutionUnits(stage)) {
				// a root that could not be parsed gets no further unit
				if (root.hasFatalError()) {
					return root;
				}
				if (unit.getResponsibleClass() == null || unit.getResponsibleClass().isInstance(root)) {
					unit.run(root);
				}
			}
		}
		return root;
	}

	public void run() throws IOException {
		for (String file : files) {
			try (Reader reader = new FileReader(file)) {
				mainPlugin(file, reader);
			}
		}
	}
}
