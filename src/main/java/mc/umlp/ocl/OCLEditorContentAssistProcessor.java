/*
 * Computes content-assist proposals for the OCL editor. getCompletionProposals first caches
 * per-request state in fields: the text prefix before the cursor, the annotation filter, a
 * symbol-table interface, and the node-to-namespace map from the root's annotations. It then picks
 * a path. A prefix with a dot yields the members of the type of the field named before the last
 * dot, resolved in the namespace of the AST node at the cursor. Otherwise the last line decides
 * between a lone import proposal and keyword proposals. The helpers read the cached fields rather
 * than parameters, so they only work after that setup.
 */
package mc.umlp.ocl;

import abstractTextEditor.editor.contenAssistant.EditorContentHelper;
import abstractTextEditor.editor.contenAssistant.MCCompletionProposal;

import interfaces2.ISTEntry;
import interfaces2.helper.EntryLoadingErrorException;
import interfaces2.helper.SymbolTableInterface;
import interfaces2.namespaces.NameSpace;
import interfaces2.resolvers.Resolver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mc.ast.ASTNode;
import mc.umlp.ocl._ast.ASTMCCompilationUnit;
import mc.umlp.ocl._ast.ASTOCLFile;
import mc.umlp.ocl._tool.OCLRoot;
import mc.umlp.ocl.editor._texteditor.OCLAbstractContentAssistProcessor;
import mc.umlp.ocl.editor._texteditor.OCLAnnotationFilter;
import mc.umlp.ocl.editor._texteditor.OCLEditor;
import mc.umlp.ocl.editor._texteditor.OCLKeywordCompletionProposal;
import mc.umlp.ocl.ets.entries.OCLFieldEntry;
import mc.umlp.ocl.ets.entries.OCLMethodEntry;
import mc.umlp.ocl.ets.entries.OCLTypeEntry;

import org.eclipse.jface.text.ITextViewer;
import org.eclipse.jface.text.contentassist.IContextInformation;
import org.eclipse.jface.text.contentassist.IContextInformationValidator;
import org.eclipse.jface.text.templates.TemplateProposal;

public class OCLEditorContentAssistProcessor extends OCLAbstractContentAssistProcessor {

    protected Resolver resolver;
    /**
     * Read from a root annotation on each request and may be null, in which case getNameSpaceFor
     * finds nothing.
     */
    protected Map<ASTNode, NameSpace> nodesToNameSpaces;
    protected ASTOCLFile oclFile;
    protected OCLAnnotationFilter annotationFilter;
    /**
     * Rebuilt from the root on every request and used both to resolve field names and to load type
     * entries.
     */
    protected SymbolTableInterface symtab;

    public OCLEditorContentAssistProcessor(OCLEditor editor) {
        super(editor);
    }

    @Override
    public List<MCCompletionProposal> getCompletionProposals(ITextViewer viewer, int offset, OCLRoot root){
        oclFile = ((ASTMCCompilationUnit) root.getAst()).getType();
        this.prefix = EditorContentHelper.getLastCharacters(viewer.getDocument(), offset);
        this.annotationFilter = (OCLAnnotationFilter) editor.getAnnotationFilter();
        symtab = new SymbolTableInterface (root);
        this.resolver = (Resolver) root.getAnnotation("RESOLVER_ID");
        this.nodesToNameSpaces = (Map<ASTNode, NameSpace>)root.getAnnotation("NODES_TO_NAME_SPACE_ID");
        List<MCCompletionProposal> filteredProposals;
        // A dot anywhere in the prefix selects member completion: "p.na" takes the qualified path,
        // while "na" takes the plain one.
        if(prefix.contains(".")){
            filteredProposals = createCompletionProposalsForQualifiedName();
        }
        else{
            filteredProposals = createCompletionProposals(viewer, root);
        }
        return filteredProposals;
    }


    protected List<MCCompletionProposal> createCompletionProposalsForQualifiedName(){
        List<MCCompletionProposal> result = new ArrayList<MCCompletionProposal>();
        //Hole dir die aktuelle Position
        ASTNode currentNode = EditorContentHelper.getCurrentNode(offset, annotationFilter.getSourcePositions(), document);
        //Wenn es keine AST Node zur Position gibt dann konnte man evt. nur das Projekt zuordnen ..
        if(currentNode == null){
            return result;
        }

        OCLTypeEntry typeEntry = null;
        String newPrefix = "";
        // Example: for "person.na" the last dot is at 6 and the length is 9, so newPrefix is "na".
        // For "person." the dot is the last character, so newPrefix stays empty and every member
        // matches.
        if(prefix.lastIndexOf(".") < prefix.length() -1){
            newPrefix = prefix.substring(prefix.lastIndexOf(".") + 1, prefix.length());
        }
        // Everything before the last dot is resolved as one name, so "a.b.c" looks up "a.b" as a
        // whole rather than following a chain of fields.
        String fieldName = prefix.substring(0, prefix.lastIndexOf("."));
        // Resolved as an OCLField in the namespace of the node at the cursor, or of its nearest
        // ancestor that has a mapped namespace.
        ISTEntry entry = symtab.resolve(fieldName, "OCLField", getNameSpaceFor(currentNode));
        // If nothing resolves, or the entry is not a field, no proposals are added and the empty
        // list is returned.
        if(entry != null && entry instanceof OCLFieldEntry){
            OCLFieldEntry fieldEntry = (OCLFieldEntry) entry;
            typeEntry = fieldEntry.getType();
            try{
                // The full entry must be loaded before its fields and methods are read. On
                // failure, a warning is added to the current resource and the empty list is
                // returned without sorting.
                typeEntry.loadFullVersion(symtab.getModelloader(), symtab.getDeserializers());
            }catch(EntryLoadingErrorException e){

                currentNode.get_root().getErrorDelegator().addWarningToCurrentResource("0xU0202 " + e.getMessage());
                return result;
            }
            for(OCLFieldEntry field: typeEntry.getFields()){
                // Matching is a case-sensitive startsWith on the text after the last dot.
                if(field.getName().startsWith(newPrefix)){
                    MCCompletionProposal prop = new MCCompletionProposal(field.getName());
                    prop.setDisplayString(field.getName());
                    prop.setAdditionalProposalInfo("Attribute of the " + typeEntry.getName());
                    prop.setImage(null);
                    result.add(prop);
                }
            }
            for(OCLMethodEntry method : typeEntry.getMethods()){
                if(method.getName().startsWith(newPrefix)){
                    // A method proposal inserts its name plus "()" and displays that same text,
                    // while a field proposal inserts only the bare name.
                    MCCompletionProposal prop = new MCCompletionProposal(method.getName() + "()");
                    prop.setDisplayString(prop.getReplacementString());
                    prop.setAdditionalProposalInfo("Method of the " + typeEntry.getName());
                    prop.setImage(null);
                    result.add(prop);
                }
            }
        }

        EditorContentHelper.sortCompletionProposals(result);
        return result;
    }


    protected List<MCCompletionProposal> createCompletionProposals(ITextViewer viewer, OCLRoot root){
        // Keyed by replacement string, so each proposal appears at most once.
        Map<String, MCCompletionProposal> proposals = new HashMap<String, MCCompletionProposal>();
        String lastLine = EditorContentHelper.getLastLine(viewer.getDocument(), offset);
        //Wenn keine Context unterstuetzt wird alles andere entfernt!
        if(lastLine.contains("package") || lastLine.contains("import")){
            proposals.put(OCLEditorProposals.importProp.getReplacementString(), OCLEditorProposals.importProp);
            return EditorContentHelper.extractProposalsWithPrefixAndSort(proposals.values(), prefix, offset);
        }
       return createDefaultCompletionProposals(viewer, root);
    }




    /**
     * Only keyword proposals are produced here, each with the OCL icon, built from the keyword
     * list with the current prefix and offset.
     */
    protected List<MCCompletionProposal> createDefaultCompletionProposals(ITextViewer viewer, OCLRoot root){
        List<MCCompletionProposal> result = new ArrayList<MCCompletionProposal>();
        result.addAll(EditorContentHelper.createKeywordCompletionProposals(viewer,
                OCLKeywordCompletionProposal.getKeyWordProposals(), prefix, offset, OCLEditorProposals.oclImg));
        return result;
    }
    /**
     * Walks from the node up through its parents and returns the namespace of the first ancestor
     * that matches a map key. Keys are compared with equalAttributes rather than identity, so
     * every key is scanned for each ancestor, and when several match, the last one iterated wins.
     * Returns null when the map is null or no ancestor matches.
     */
    protected NameSpace getNameSpaceFor(ASTNode node){
        for(ASTNode curr = node; curr != null && this.nodesToNameSpaces != null; curr = curr.get_Parent()){
            NameSpace nsp = null;
            for(ASTNode nodeIter : this.nodesToNameSpaces.keySet()){
                if(curr.equalAttributes(nodeIter)){
                    nsp = this.nodesToNameSpaces.get(nodeIter);
                }
            }
            //TODO: Prüfen ob die Sichtbarkeit stimmt!
            if(nsp != null){
                return nsp;
            }
        }
        //NULL sollte einer nur dann sein wenn nichts verlinkbar ist also z.B. ein Schlüsselwort.
        return null;
    }


    @Override
    public List<TemplateProposal> getTemplateProposals(ITextViewer viewer, int offset, OCLRoot root) {
        return null;
    }

    public String getErrorMessage() {
        return null;
    }

    public IContextInformation[] computeContextInformation(ITextViewer viewer, int offset) {
        return null;
    }

    /**
     * Null means no characters trigger completion automatically, so assist runs only when
     * explicitly requested.
     */
    public char[] getCompletionProposalAutoActivationCharacters() {
        return null;
    }

    public char[] getContextInformationAutoActivationCharacters() {
        return null;
    }

    public IContextInformationValidator getContextInformationValidator() {
        return null;
    }

}
