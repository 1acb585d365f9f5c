/*
 * Holds one Tregex match pattern of a rule with its type, numeric id, nesting level and optional
 * flag. It converts a pattern to and from XML, to an indented text line and to a table row.
 * fromXML reads the child elements of the first "match-patterns" element, taking the type from
 * each tag name and the id and level from attributes. toXML writes the tag, id and level back but
 * not the optional flag. getMatchPattern compiles text from a UI field after rewriting it through
 * TregexGrouper_2.replaceGroup.
 */
package QG;

import TregexGrouper.TregexGrouper_2;

import edu.stanford.nlp.trees.tregex.ParseException;
import edu.stanford.nlp.trees.tregex.TregexPattern;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JTextField;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/*
 * The structure storing a match pattern
 */
public class MatchPattern {
	
	private QGRule.MatchTypes mType; // The type of question the pattern matches
	private int mId; // The unique identifier of the pattern
	/**
	 * The level starts at 1 and sets the indentation in toString.
	 */
	private int mLevel; // The recursion level of the rule
	private boolean mOptional;
	private String mPattern; // The Tregex match pattern
	
	public MatchPattern(int id){
		mType = QGRule.MatchTypes.UNKNOWN;
		mId = id;
		mLevel = 1;
		mOptional = false;
		mPattern = "";
	}
	
	public QGRule.MatchTypes getType(){
		return mType;
	}
	
	public void setType(QGRule.MatchTypes type){
		mType = type;
	}
	
	public void setId(int id){
		mId = id;
	}
	
	public int getId(){
		return mId;
	}
	
	public void setLevel(int level){
		mLevel = level;
	}
	
	public int getLevel(){
		return mLevel;
	}
	
	public boolean isOptional(){
		return mOptional;
	}
	public void setOptional(boolean optional){
		mOptional = optional;
	}
	
	public void setPattern(String pattern){
		mPattern  = pattern;
	}
	
	public String getPattern(){
		return mPattern;
	}
	
	@Override
	public String toString(){
		// Three spaces are added per level; level 2 gives six spaces before "[id]".
		String strLevel="";
		for(int i=1; i<=mLevel; i++){
			strLevel+="   ";
		}
		return strLevel + 
				"[" + Integer.toString(mId) + "] " +
				"<" + mType.toString() + ">\t " + 
				"'" + mPattern + "'" + 
				(mOptional? " OPTIONAL" : "") + 
				"\n";
	}
	
	public String[] toTableRow(){
		return new String[]{Integer.toString(mLevel), Integer.toString(mId), mType.toString(), mPattern};
	}
	
	public Element toXML(Document document){
		
		// The lower-cased type name becomes the tag, which fromXML maps back through
		// QGRule.matchTypesFromString.
		Element element = document.createElement(mType.toString().toLowerCase());
		element.setAttribute("id", Integer.toString(mId));
		element.setAttribute("level", Integer.toString(mLevel));
		element.setTextContent(mPattern);	
		return element;
	}
	
	public static List<MatchPattern> fromXML(Element element){
		List <MatchPattern> mpFound = new ArrayList<MatchPattern>();
         
        NodeList matchPatterns = element.getElementsByTagName("match-patterns").item(0).getChildNodes(); 
   
        for (int j=0; j < matchPatterns.getLength(); j++){
        	// Text and comment nodes between elements are skipped.
        	if( matchPatterns.item(j).getNodeType() == Node.ELEMENT_NODE){
        		try{
        			Element mp = (Element) matchPatterns.item(j); // match pattern

        			// An element with no attributes is skipped, so a pattern needs an id or a
        			// level attribute to load; a missing one defaults to id 0 or level 1.
        			if(mp.hasAttributes()){
        				int id = 0;
        				int level = 1;
        				// read id attribute
        				if(mp.hasAttribute("id")){
        					// A non-numeric attribute throws NumberFormatException, which is
        					// caught below and drops only this element.
        					id = Integer.parseInt(mp.getAttribute("id"));  					
        				}
        				// read level attribute
        				if(mp.hasAttribute("level")){
        					level = Integer.parseInt(mp.getAttribute("level"));  					
        				}

        				MatchPattern newMP = new MatchPattern(id);
        				newMP.setLevel(level);
        				newMP.setType(QGRule.matchTypesFromString(mp.getNodeName()));

        				// Whitespace-only text is stored as an empty pattern; other text keeps its
        				// surrounding whitespace.
        				if(mp.getTextContent().trim().length() > 0){
        					newMP.setPattern( mp.getTextContent() );
        				} else{
        					newMP.setPattern("");
        				}	
        				mpFound.add(newMP);
        			}
        		}
        		catch(Exception e){System.err.println("matchPatterns.item() " + e.getMessage());}
        	}
        }
             			
		return mpFound;	
	}
	
	
	/*
	 * Returns a Tregex pattern object from a UI text field
	 * performs replacement of wildcard syntax
	 */
	public static TregexPattern getMatchPattern(JTextField txtField){
		TregexPattern p = null;
		
		// clean the patterns
		String pattern = TregexGrouper_2.replaceGroup(txtField.getText());
		// The tooltip shows the rewritten pattern, which is the text actually compiled.
		txtField.setToolTipText(pattern);
	 
		// create the Tregex pattern
		try {
			p = TregexPattern.compile(pattern);
		} catch (ParseException pe){
			System.err.println("Bad pattern: '" + pattern + "'");
		}
		
		return p;
	}

	
	  /**
	   * Small manual check that prints one optional MORPH pattern.
	   */
	  public static void main(String[] args) {
		  
		  MatchPattern mp = new MatchPattern(1);
		  mp.setType(QGRule.MatchTypes.MORPH);
		  mp.setPattern("NP VBD NP");
		  mp.setOptional(true);
		  System.err.println(mp.toString());
		  
	  }
	  
}
