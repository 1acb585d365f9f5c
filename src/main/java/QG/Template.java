package QG;

import edu.stanford.nlp.trees.Tree;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Abstract class for match templates providing some utility methods
 */
public abstract class Template {
	private QGRule.MatchTypes mType;
	private String mPattern;
	
	public void setType(QGRule.MatchTypes type) { this.mType = type; }
	public QGRule.MatchTypes getType() { return this.mType; }
	
	public void setPattern(String pattern) { this.mPattern = pattern; }
	public String getPattern() { return this.mPattern; }
	
	/**
	 * Returns the word of a leaf without the "{Qn}" or "{An}" tag that an earlier reference put on it
	 */
	protected static String leafWord(Tree leaf) {
		String word = leaf.nodeString();
		return word.startsWith("{") ? word.substring(word.indexOf('}') + 1) : word;
	}
	
	/**
	 * Throws NullPointerException if the type was never set; an unset pattern prints as null.
	 */
	public String toString() {
		return "\t" + "<" + this.mType.toString() + "> '" + this.mPattern + "'\n";
	}
	
	public String[] toTableRow() {
        String[] row = new String[2];
        row[0] = this.mType.toString();
        row[1] = this.mPattern;
        return row;
	}

    public Element toXML(Document doc) {
        // The element name is the match type in lower case, so each type must form a valid XML
        // name.
        Element element = doc.createElement(getType().toString().toLowerCase());

        element.setTextContent(getPattern());

        return element;
    }
}
