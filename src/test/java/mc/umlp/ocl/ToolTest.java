/*
 * Drives the OCL tool end to end from command-line style arguments. args writes the model text to
 * a temporary .ocl file and appends its path after the fixed stage options, and run collects every
 * problem report the tool emits. The tests check a clean model and a faulty one, the order in
 * which added execution units run, and that a compiled class on the model path serves as a context
 * type.
 */
package mc.umlp.ocl;

import static org.junit.Assert.*;

import interfaces2.language.ETSTool;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.tools.ToolProvider;

import mc.DSLRoot;
import mc.DSLTool;
import mc.DSLWorkflow;
import mc.ProblemReport;

import org.junit.Test;

public class ToolTest {
	
	static final String[] STAGES = { "-analysis", "ALL", "parse", "-analysis", "ALL", "init", "-synthesis", "ALL", "check" };
	
	static List<ProblemReport> run(DSLTool tool) throws Exception {
		List<ProblemReport> reports = new ArrayList<ProblemReport>();
		// The handler has to be added before run, or the reports of that run are lost.
		tool.addErrorHandler(reports::add);
		tool.run();
		return reports;
	}
	
	static String[] args(String text) throws Exception {
		File f = File.createTempFile("tool", ".ocl");
		Files.writeString(f.toPath(), text);
		List<String> args = new ArrayList<String>(List.of(STAGES));
		args.add(f.getPath());
		return args.toArray(new String[0]);
	}
	
	@Test
	public void factoriesParseAndCheck() throws Exception {
		assertEquals(0, run(OCLEditorToolFactory.create(args("import java.awt.*;\nocl A {\n context Point p inv: p.x > 0;\n}"))).size());
		ProblemReport syntax = run(OCLEditorToolFactory.create(args("ocl A {\n context Point p inv p.x;\n}"))).get(0);
		assertEquals(ProblemReport.Type.FATALERROR, syntax.getType());
		assertEquals(2, syntax.getLine());
		// Column 10 is traced from " context Nowhere": column 1 is the space, "context" fills
		// columns 2 to 8, and Nowhere starts at column 10.
		List<ProblemReport> type = run(mc.umlp.ocl.editor._texteditor.OCLEditorToolFactory.create(args("ocl A {\n\n context Nowhere n inv: true;\n}")));
		assertEquals(List.of(ProblemReport.Type.ERROR, 3, 10), List.of(type.get(0).getType(), type.get(0).getLine(), type.get(0).getColumn()));
	}
	
	@Test
	public void runsStagesInArgumentOrderAndInitOnce() throws Exception {
		DSLTool tool = OCLEditorToolFactory.create(args("ocl A { context Point p inv: ; }"));
		List<String> ran = new ArrayList<String>();
		for (String stage : new String[] { "check", "parse", "check" }) {
			tool.getConfiguration().addExecutionUnit(stage, new DSLWorkflow<DSLRoot<?>>(null) {
				public void run(DSLRoot<?> root) {
					ran.add(stage + ran.size());
				}
			});
		}
		((ETSTool) tool).init();
		// The model's empty "inv: ;" gives the single report. The parse unit runs first although
		// it was added second, and both check units run.
		assertEquals(1, run(tool).size());
		assertEquals(List.of("parse0", "check1", "check2"), ran);
	}
	
	@Test
	public void loadsContextTypesFromModelPath() throws Exception {
		File def = Files.createTempDirectory("def").toFile();
		Files.writeString(new File(def, "Car.java").toPath(), "public class Car { public int speed; }");
		// Compiling leaves Car.class in def, and the -mp option below points the tool at that
		// folder.
		ToolProvider.getSystemJavaCompiler().run(null, null, null, new File(def, "Car.java").getPath());
		List<String> args = new ArrayList<String>(List.of(args("ocl A {\n context Car c inv: true;\n}")));
		args.addAll(List.of("-mp", def.getPath()));
		assertEquals(0, run(OCLEditorToolFactory.create(args.toArray(new String[0]))).size());
	}
}
