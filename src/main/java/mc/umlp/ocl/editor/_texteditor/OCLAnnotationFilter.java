package mc.umlp.ocl.editor._texteditor;

import abstractTextEditor.editor.AbstractAnnotationFilter;
import abstractTextEditor.editor.Segment;

import java.util.ArrayList;
import java.util.List;

import mc.MultiHashMap;
import mc.ast.ASTNode;
import mc.umlp.ocl._tool.OCLRoot;

import org.eclipse.jface.text.Position;

/**
 * OCLAnnotationFilter liefert die Syntax-Highlighting Segmente, die Faltungen und die Quellpositionen aus den
 * Annotationen der Wurzel.
 */
public class OCLAnnotationFilter extends AbstractAnnotationFilter<OCLRoot> {
	
	/**
	 * Set by run; until then every getter returns a new empty result.
	 */
	protected OCLRoot root;
	
	/**
	 * Ein neues OCLAnnotationFilter Objekt wird erstellt und initialisiert den AbstractAnnotationFilter.
	 */
	public OCLAnnotationFilter() {
		super(OCLRoot.class);
	}
	
	/** {@inheritDoc} */
	@Override
	public void run(OCLRoot dslroot) {
		super.run(dslroot);
		this.root = dslroot;
	}
	
	/**
	 * Zurueck erhaelt eine Menge von Segments. Sie sind SyntaxHighlighting Behaelter das heissen, sie werden benutzt den
	 * Editor zu dar Syntax auf einander folgender Zeichen hervorzuheben.
	 * 
	 * @return Segments das zurueckgeben waere.
	 */
	public Segment[] getSegments() {
		if (root == null) {
			return new Segment[0];
		}
		Object ret = root.getAnnotation(OCLConstants.SEGMENTS);
		if (ret == null) {
			return new Segment[0];
		}
		// Any other value type under SEGMENTS throws ClassCastException here.
		return (Segment[]) ret;
	}
	
	public List<Position> getFoldings() {
		if (root == null) {
			return new ArrayList<Position>();
		}
		Object ret = root.getAnnotation(OCLConstants.FOLDINGS);
		if (ret == null) {
			return new ArrayList<Position>();
		}
		// Unchecked cast: other content under FOLDINGS only fails where its elements are used.
		return (List<Position>) ret;
	}
	
	public MultiHashMap<Integer, ASTNode> getSourcePositions() {
		if (root == null) {
			return new MultiHashMap<Integer, ASTNode>();
		}
		// This key is a literal, not an OCLConstants entry; the map is keyed by character offset,
		// as searchNextNode reads it.
		Object ret = root.getAnnotation("POSITIONS");
		if (ret == null) {
			return new MultiHashMap<Integer, ASTNode>();
		}
		return (MultiHashMap<Integer, ASTNode>) ret;
	}
	
	public OCLRoot getRoot() {
		return root;
	}
}
