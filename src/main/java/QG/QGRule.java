package QG;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Result;
import javax.xml.transform.Source;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * QGRule class handles all the logic for a rule.
 */
public class QGRule {

	public enum MatchTypes {
		UNKNOWN,
		PARSE,
		MORPH,
		WORD,
		PUNCTUATION,
		REF,
		GROUP
	}

	/**
	 * matchTypesFromString function provides easy lookup for matchtypes enums
	 * @param	matchType	string the we are trying to find the correlating type for
	 * @return	the matchtype if found, otherwise UNKNOWN
	 */
	public static MatchTypes matchTypesFromString(String matchType) {
		if (matchType.equalsIgnoreCase("parse")) return MatchTypes.PARSE;
		if (matchType.equalsIgnoreCase("morph")) return MatchTypes.MORPH;
		if (matchType.equalsIgnoreCase("word")) return MatchTypes.WORD;
		if (matchType.equalsIgnoreCase("punctuation")) return MatchTypes.PUNCTUATION;
		if (matchType.equalsIgnoreCase("ref")) return MatchTypes.REF;
		if (matchType.equalsIgnoreCase("group")) return MatchTypes.GROUP;

		return MatchTypes.UNKNOWN;
	}

	//***************************************************************
	// Properties

	public final float	MAX_RATING = 5.0f;		//The maximum rating any question can have.

	private String 						mName;
	private float 						mRating;
	private boolean						mLocked;
	
	private List<MatchPattern> 		mMatchPatterns;
	private List<QuestionTemplate>	mQuestionTemplates;
	private List<AnswerTemplate> 		mAnswerTemplates;

	//***************************************************************
	// Constructors

	/**
	 * QGRule constructor with a name parameter
	 * @param	name	Name that is to be set to the new rule name
	 */
	public QGRule(String name) {
		//Populate the members of the rule
		mRating				= -1f;
		mLocked 				= false;
		mName	 				= name;
		mMatchPatterns 	= new ArrayList<MatchPattern>();
		mQuestionTemplates= new ArrayList<QuestionTemplate>();
		mAnswerTemplates 	= new ArrayList<AnswerTemplate>();
	}

	/**
	 * Overloadable copy constructor, allows the use of the new QGRule(aRule) convention
	 * @param	aRule	QGRule instance which is to be used to populate the new instance
	 */
	public QGRule(QGRule aRule) {
		//Set basic data
		mName = aRule.getName();
		// Here the rating is copied as it is, with no clamp to MAX_RATING.
		mRating = aRule.getRating();
		// A copy always starts unlocked whatever the source was, while its name and rating come
		// from the source.
		mLocked = false;
		mMatchPatterns = new ArrayList<MatchPattern>();
		mQuestionTemplates = new ArrayList<QuestionTemplate>();
		mAnswerTemplates = new ArrayList<AnswerTemplate>();
		
		//Add old match patterns to the new instance
		for (MatchPattern mp : aRule.getMatchPatterns()) {
			addMatchPattern(mp);
		}
		
		//Add old question templates to the new instance
		for (QuestionTemplate qt : aRule.getQuestionTemplates()) {
			addQuestionTemplate(qt);
		}
		
		//Add old answer templates to the new instance
		for (AnswerTemplate at : aRule.getAnswerTemplates()) {
			addAnswerTemplate(at);
		}
	}
	
	//***************************************************************
	// Properties

	/**
	 * setName function defines the name of the rule
	 * @param	name	Name of the rule
	 */
	public void setName(String name) {
		mName = name;
	}

	/**
	 * getName function returns name of the rule
	 * @return	Name of the rule instance
	 */
	public String getName() {
		return mName;
	}

	/**
	 * setRating function sets the rating of the rule (should always be between 0 and MAX RATINGS)
	 * @param	rating	Rating of the rule
	 */
	public void setRating(float rating) {
		// The value is stored as given with no range check; -1 is the unrated marker used by toXML
		// and toString.
		mRating = rating;
	}

	/**
	 * getRating function returns the rating of the rule
	 * @return	Rating value
	 */
	public float getRating() {
		return mRating;
	}

	/**
	 * setLocked function defines whether or not the rule is locked for reprocessing (ratings should not change when
	 * the rule is locked
	 * @param	locked	Boolean value for whether the rule is locked or not
	 */
	public void setLocked(boolean locked) {
		mLocked = locked;
	}

	/**
	 * getLocked function returns valiue for whether the rule is locked or not, the ratings of a locked rule should
	 * not change when there is a reprocessing of the existing rules and statements
	 * @return	Locked value defining whether the rule should be updated or not
	 */
	public boolean getLocked() {
		return mLocked;
	}

	/**
	 * addMatchPattern defines the ability to add a new match-pattern to the rule
	 * @param	newMP	New match pattern to this rule
	 */
	public void addMatchPattern(MatchPattern newMP) {
		mMatchPatterns.add(newMP);
	}

	/**
	 * getMatchPatterns function returns the match-patterns that have been added to the rule instance
	 * @return	List containing the rules match patterns
	 */
	public List<MatchPattern> getMatchPatterns() {
		// The live list is returned, so adding to it changes this rule.
		return mMatchPatterns;
	}

	/**
	 * addQuestionTemplate defines the ability to add a new question-template to the rule
	 * @param	newQT	New question template to this rule
	 */
	public void addQuestionTemplate(QuestionTemplate newQT) {
		mQuestionTemplates.add(newQT);
	}

	/**
	 * getQuestionTemplates function returns the question-templates that have been added to the rule instance
	 * @return	List containing the rules question templates
	 */
	public List<QuestionTemplate> getQuestionTemplates() {
		return mQuestionTemplates;
	}

	/**
	 * addAnswerTemplate defines the ability to add a new answer-templates to the rule
	 * @param	newAT	New answer template to this rule
	 */
	public void addAnswerTemplate(AnswerTemplate newAT) {
		mAnswerTemplates.add(newAT);
	}

	/**
	 * getAnswerTemplates function returns the answer-templates that have been added to the rule instance
	 * @return	List containing the rules answer templates
	 */
	public List<AnswerTemplate> getAnswerTemplates() {
		return mAnswerTemplates;
	}

	/**
	 * toXML function returns an XML node representing the rule instance
	 * @param	document	The document which will manage the new node
	 * @return	Element representing the rule node
	 */
	public Element toXML(Document document) {
		//Create a rule instance to hold the data
		Element element 	= document.createElement("rule");

		//Set the rating and lock status attributes
		if (mRating >= 0f) {
			// Two decimals are written, so a rating such as 3.456 loads back as 3.46.
			element.setAttribute("rating", String.format(Locale.ROOT, "%.2f", mRating));
		}
		
		// Locked is always written as "1" or "0"; fromXML treats any value other than "1" as
		// unlocked.
		if (mLocked) {
			element.setAttribute("locked", "1");
		} else {
			element.setAttribute("locked", "0");
		}
		
		//Set the name of the rule
		element.setAttribute("name", mName);

		//Create the match-patterns node and iterate over the match patterns set to save into the XML file
		Element mpElements = document.createElement("match-patterns");
		for (MatchPattern mp : getMatchPatterns()) {
			mpElements.appendChild(mp.toXML(document));
		}
		element.appendChild(mpElements);

		//Create the question-templates node and iteration over the question templates to save into the XML file
		Element qtElements = document.createElement("question-templates");
		for (QuestionTemplate qt : getQuestionTemplates()) {
			qtElements.appendChild(qt.toXML(document));
		}
		element.appendChild(qtElements);

		//Create the answer-templates node and iteration over the answer templates to save into the XML file
		Element atElements = document.createElement("answer-templates");
		for (AnswerTemplate at : getAnswerTemplates()) {
			atElements.appendChild(at.toXML(document));
		}
		element.appendChild(atElements);

		//Return the newly populate rule element
		return element;
	}
	
	/**
	 * getExpressionParts function handles the work to split the matching pattern expressions into their respective MatchPattern instances
	 * with there respective levels etc.
	 * @param	strExpression		Match pattern expression
	 */
	private void getExpressionParts(String strExpression) {

		String strPart				= "";

		// Level starts at 1 for the outermost expression and rises by one for each "(" and falls
		// by one for each ")", so "A . (B . (C))" gives A level 1, B level 2, C level 3.
		int level = 1;

		System.err.println(strExpression);

		//Iterate over the characters in the expression
		int pos = 0;
		for (char c : strExpression.toCharArray()) {

			//If this is a . or ( or ) then we have reached a transition and we should add the current string as a part
			if ((c == '.') || (c == '(') || (c == ')')) {

				if (c == '.') strPart += c;

				if ((strPart.trim().length() > 0) && (pos < (strExpression.length()))) {
					// A part is added only when its text is non-blank, so consecutive delimiters
					// such as ")." add nothing; the dot is kept as part of the text before the
					// check.
					addPattern(strPart, level);
					strPart = "";
				}

				//If not inside a word then update the level of the open and closing brackets
				if (c == '(') level++;
				if (c == ')') level--;
			} else {
				//Add the character to the part we are currently working on, and once we have a full word we can add it to a match pattern
				strPart += c;
			}
			pos++;
		}

		//At the end of the expression if we have part in our string then add it
		if (strPart.trim().length() > 0) {

			addPattern(strPart, level);

		}

	}

	/**
	 * Creates the pattern for one part, stamps it with the bracket level and appends it; a part
	 * that yields no pattern is only logged.
	 */
	private void addPattern(String pattern, int level) {

		MatchPattern newMP = getPatternForPart(pattern);

		if (newMP != null) {
			newMP.setLevel(level);
			addMatchPattern(newMP);
			System.err.println(String.format("LEVEL: %d %s", level, newMP.toString()));
		} else {
			System.err.println("NULL for string - " + pattern);
		}

	}

	/**
	 * Strips brackets left on the part and picks a kind: text with "=g" and digits becomes PARSE
	 * with that id, letters followed by digits become GROUP with that id, anything else becomes
	 * PARSE with id 0.
	 */
	private MatchPattern getPatternForPart(String strPart) {

		MatchPattern newMP = null;

		//Remove the extra brackets at the start and end of the match-pattern.
		strPart = strPart.trim();
		while (strPart.startsWith("("))
			strPart = strPart.substring(1);
		while (strPart.endsWith(")"))
			strPart = strPart.substring(0, strPart.length() - 1);


		//Check which type of match pattern object we need to create
		//Morphological feature or regular group name.

		System.err.println("PART - '" + strPart + "'");

		//If we have got an equals and group reference we are dealing with a =g type match pattern
		if (strPart.matches("/?[a-zA-Z]*/?=g\\d+.*")) {
			String regex 							= "(/?[a-zA-Z]*/?)=g(\\d*)(.*)";
			Pattern pattern						= Pattern.compile(regex);
			Matcher matcher						= pattern.matcher(strPart);
			if (matcher.find()) {
				int newId										= Integer.parseInt(matcher.group(2));
				String newPattern							= matcher.group(1) + matcher.group(3);
				newMP										= new MatchPattern(newId);
				newMP.setPattern(newPattern);
				newMP.setType(MatchTypes.PARSE);
			}
		} else {

			//Check if we have got the matchpattern with the number on the end, but no =g
			if (strPart.matches("([a-zA-Z]*\\d+)")) {
				String regex 							= "([a-zA-Z]*)(\\d+)";
				Pattern pattern						= Pattern.compile(regex);
				Matcher matcher						= pattern.matcher(strPart);
				if (matcher.find()) {
					int newId										= Integer.parseInt(matcher.group(2));
					String newPattern								= matcher.group(1);
					newMP												= new MatchPattern(newId);
					newMP.setPattern(newPattern);
					newMP.setType(MatchTypes.GROUP);
				}
			} else {

				//If we get here then we are not dealing with a Group or normal match pattern so just create a default match pattern with ID 0.
				newMP = new MatchPattern(0);
				newMP.setPattern(strPart);
				newMP.setType(MatchTypes.PARSE);

			}

		}

		return newMP;

	}

	/**
	 * matchPatternFromExpression function takes in the match pattern expression part of the rule.  This function will
	 * setup the matche patterns and their respective levels and id's etc.
	 * @param	strExpression		String representing the match-patterns part of the rule
	 */
	public void matchPatternFromExpression(String strExpression) {
		getExpressionParts(strExpression);
	}

	/**
	 * questionTemplateFromExpression function takes in the question template expression and sets up the matching question templates
	 * of the rule
	 * @param	strExpression		String representing the question template part of the rule
	 */
	public void questionTemplateFromExpression(String strExpression) {

		// Split on single spaces, so repeated spaces give empty parts that become WORD templates
		// with an empty pattern.
		String[] strParts = strExpression.split(" ");

		for (String strPart : strParts) {

			//If we have a reference to one of the groups, then set the pattern
			strPart = strPart.trim();
			// A leading "/" marks a group reference; the slash is dropped from the stored pattern
			// and getQuestionTemplateExpression puts it back.
			if (strPart.startsWith("/")) {

				strPart = strPart.substring(1);
				QuestionTemplate newQT = new QuestionTemplate();
				newQT.setPattern(strPart);
				newQT.setType(MatchTypes.REF);
				addQuestionTemplate(newQT);

			} else {

				//This is a standard word so set it as a word/pattern type and add
				QuestionTemplate newQT = new QuestionTemplate();
				newQT.setPattern(strPart);
				newQT.setType(MatchTypes.WORD);
				addQuestionTemplate(newQT);

			}

		}

	}

	/**
	 * answerTemplateFromExpression function takes in the answer template expression and sets up the matching answer templates
	 * of the rule
	 * @param	strExpression		String representing the answer template part of the rule
	 */
	public void answerTemplateFromExpression(String strExpression) {

		String[] strParts = strExpression.split(" ");

		for (String strPart : strParts) {

			//If we have a reference to one of the groups, then set the pattern
			strPart = strPart.trim();
			// A leading "/" marks a group reference; the slash is dropped here and put back by
			// getAnswerTemplateExpression.
			if (strPart.startsWith("/")) {

				strPart = strPart.substring(1);
				AnswerTemplate newAT = new AnswerTemplate();
				newAT.setPattern(strPart);
				newAT.setType(MatchTypes.REF);
				addAnswerTemplate(newAT);

			} else {

				//This is a standard word so set it as a word/pattern type and add
				AnswerTemplate newAT = new AnswerTemplate();
				newAT.setPattern(strPart);
				newAT.setType(MatchTypes.WORD);
				addAnswerTemplate(newAT);

			}

		}

	}

	/**
	 * getMatchPatternExpression returns the string representing the match-pattern part of the rule
	 * @return	String containing this rules match-pattern expression
	 */
	public String getMatchPatternExpression() {

		//the return match-pattern expression
		String retStr 				= "";

		int previousLevel 		= 1;
		int currentLevel 			= 1;

		//Iterate over the match patterns in the match patterns object
		for (MatchPattern mp : getMatchPatterns()) {

			String patternStr = mp.getPattern().trim();

			currentLevel = mp.getLevel();

			// previousLevel starts at 1 and is only ever set from a pattern level, so this branch
			// runs only if a pattern itself has level -1.
			if (previousLevel == -1)
				previousLevel = currentLevel;

			switch (mp.getType()) {

				case PARSE:

					String groupStr = String.format("=g%d", mp.getId());

					// The group suffix goes after the first word, so pattern "NP ." with id 1 is
					// written back as "NP=g1 ."; id 0 adds nothing.
					if (mp.getId() > 0) {
						if (patternStr.contains(" ")) {
							patternStr = patternStr.replaceFirst(" ", groupStr + " ");
						} else {
							patternStr = patternStr + groupStr;
						}
					}
					break;

				case GROUP:

					// GROUP writes the id after the first word as well, so "NP ." with id 2
					// becomes "NP2 .".
					if (patternStr.trim().contains(" ")) {
						patternStr = patternStr.replaceFirst("\\s", String.format("%d ", mp.getId()));
					} else {
						patternStr = String.format("%s%d", patternStr, mp.getId());
					}
					break;

			}

			//Now for the current pattern that has been calculated lets get the expression so far and add
			//the new part to see whether we need to create a different level

			if (currentLevel > previousLevel) {

				int diff = currentLevel - previousLevel;

				for (; diff > 0; diff--) {
					retStr += "(";
				}

			}

			// Each step down writes a space and then one closing bracket per level dropped, so 3
			// to 1 writes " ))".
			if (currentLevel < previousLevel) {

				retStr += " ";
				int diff = previousLevel - currentLevel;

				for (; diff > 0; diff--)
					retStr += ")";

			}

			//Add the pattern
			retStr += patternStr;

			//Set the previous level for iteration
			previousLevel = currentLevel;

		}

		//Now we have finished the for add closing brackets
		while (currentLevel > 1) {
			retStr += ")";
			currentLevel--;
		}

		return retStr;

	}

	/**
	 * getQuestionTemplateExpression returns the string representing the question-templates
	 * @return	String containing the question template expression
	 */
	public String getQuestionTemplateExpression() {

		String retStr = "";

		for (QuestionTemplate qt : getQuestionTemplates()) {

			switch (qt.getType()) {

				case WORD:

					retStr += qt.getPattern() + " ";
					break;

				case REF:

					retStr += "/" + qt.getPattern() + " ";
					break;

				// MORPH and every kind other than WORD or REF write nothing, so those templates
				// drop out of the expression.
				case MORPH:

					break;

			}

		}

		return retStr.trim();

	}

	/**
	 * getAnswerTemplateExpression returns the string representing the answer-templates
	 * @return	String containing the answer template expression
	 */
	public String getAnswerTemplateExpression() {

		String retStr = "";

		for (AnswerTemplate at : getAnswerTemplates()) {

			switch (at.getType()) {

				case WORD:

					retStr += at.getPattern() + " ";
					break;

				case REF:

					retStr += "/" + at.getPattern() + " ";
					break;

				// MORPH and every kind other than WORD or REF write nothing, so those templates
				// drop out of the expression.
				case MORPH:

					break;

			}

		}

		return retStr.trim();

	}

	private String closeBrackets(int position) {
		String retStr = "";
		for (int i = 2; i < position; i++) {
			retStr += ")";
		}
		return retStr;
	}

	/**
	 * toString function returns a string representing the rule
	 * @return	String contents which represent the rule instance
	 */
	@Override
	public String toString() {

		String returnStr = "";

		//Render the rule name and rating
		String ratingStr = String.format("%.2f", mRating);
		returnStr += "QGRule: [" + mName + "] " + ((mRating >= 0f) ? "Rating " + ratingStr : "Unrated") + "\n\n";

		//Render the Match Pattern part of the rule
		returnStr += "MatchPatterns: (" + mMatchPatterns.size() + ")\n";
		for (MatchPattern mp : mMatchPatterns) {
			returnStr += mp.toString();
		}

		returnStr += "\n" + "QuestionTemplates: (" + mQuestionTemplates.size() + ")\n";
		for (QuestionTemplate qt : mQuestionTemplates) {
			returnStr += qt.toString();
		}

		returnStr += "\n" + "AnswerTemplates: (" + mAnswerTemplates.size() + ")\n";
		for (AnswerTemplate at : mAnswerTemplates) {
			returnStr += at.toString();
		}

		returnStr += "\n";

		return returnStr;

	}

	/**
	 * fromXML function returns a list of QGRule instances found in the XML file at location passed
	 * @param	strFilename	Location on the drive of where the data file is to be loaded from
	 * @return	List containing zero or more instances of QGRule instances loaded from the XML file
	 */
	public static List<QGRule> fromXML(String strFilename) {
		List<QGRule> lst = new ArrayList<QGRule>();
		
		final File file = new File(strFilename);
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		
		// Any parse or read error is printed and ends loading, returning the rules read before the
		// error, or none.
		try {
			
			//Do not resolve external entities or DTDs referenced by the file
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			
			//Load the XML document and iterate over the nodes found in it to populate our result list
			Document doc = factory.newDocumentBuilder().parse(file);
			// getElementsByTagName finds "rule" elements at any depth, not only children of the
			// root.
			NodeList nodes = doc.getElementsByTagName("rule");
			
			//Iterate over the nodes found in the xml document representing rules
			for (int i = 0; i < nodes.getLength(); i++) {
				
				Element element = (Element) nodes.item(i);
				String name				= element.getAttribute("name");
				float rating 			= -1f;
				boolean bLocked		= false;
				
				//If we have a rating then we want to load it
				if (element.hasAttribute("rating")) {
					// A rating that is not a number throws here and stops the load of this and all
					// later rules.
					rating = Float.parseFloat(element.getAttribute("rating"));
				}
				
				//If we have a locked value then we want to load it
				if (element.hasAttribute("locked")) {
					String strLocked = element.getAttribute("locked");
					if (strLocked.equals("1"))
						bLocked = true;
				}
				
				//Create an instance of a rule and populate the details with what we have loaded
				QGRule newRule = new QGRule(name);
				newRule.setRating(rating);
				newRule.setLocked(bLocked);
				
				//Load the match-patterns and add to the rule
				for (MatchPattern newMp : MatchPattern.fromXML(element)) {
					newRule.addMatchPattern(newMp);
				}
				
				//Load the question templates and add to the rule
				for (QuestionTemplate newQT : QuestionTemplate.fromXML(element)) {
					newRule.addQuestionTemplate(newQT);
				}
				
				//Load the answer templates and add to the rule
				for (AnswerTemplate newAT : AnswerTemplate.fromXML(element)) {
					newRule.addAnswerTemplate(newAT);
				}
				
				//Add the loaded rule to the result list
				lst.add(newRule);
				
			}
			
		} catch (Exception e) {

			System.err.println(e.toString());
			
		}
		
		return lst;
	}
	
	/**
	 * toXML function writes the XML for the rules in the list passed as a parameter to a file
	 * @param	strFilename	Path where the XML file is to be saved
	 * @param	rules	The list containing the rules which are to be saved into the XML file
	 */
	public static void toXML(String strFilename, List<QGRule> rules) {
		
		//Create the document and node instances needed to generate the XML document
		DocumentBuilderFactory documentBuilderFactory = DocumentBuilderFactory.newInstance();
		try {
			//Create the new document instance and add the root element as rules
			DocumentBuilder documentBuilder 	= documentBuilderFactory.newDocumentBuilder();
			Document document 					= documentBuilder.newDocument();
			Element rootElement				 	= document.createElement("rules");
			document.appendChild(rootElement);
			
			//Iterate over the rules and add to the document
			for (QGRule rule : rules) {
				rootElement.appendChild(rule.toXML(document));
			}
			
			//Create the final document
			Source source 								= new DOMSource(document);
			
			//Output the generated document to the output stream to save into a file
			File outputFile 							= new File(strFilename);
			// The text is written in UTF-8, as the XML declaration says, and the writer is flushed
			// and closed when the transform ends or fails; errors are only printed.
			try (FileOutputStream outputStream 		= new FileOutputStream(outputFile);
					OutputStreamWriter writer 		= new OutputStreamWriter(outputStream, StandardCharsets.UTF_8)) {
				Result result									= new StreamResult(writer);
				TransformerFactory factory 			= TransformerFactory.newInstance();
				// indent-number is a TransformerFactory attribute; a factory that does not know it
				// throws and nothing is written.
				factory.setAttribute("indent-number", Integer.valueOf(4));
				final Transformer transformer 		= factory.newTransformer();
				transformer.setOutputProperty(OutputKeys.METHOD, "xml");
				transformer.setOutputProperty(OutputKeys.INDENT, "yes");
				transformer.transform(source, result);
			}
			
		} catch (Exception e) {
			System.err.println(e.toString());
		}
			
	}

	/**
	 * main function handles the execution of this file when it is run independantly for testing
	 * @param	args Command line parameters
	 */
	public static void main(String[] args) {
		
		QGRule test = new QGRule("test");
		
		test.getExpressionParts("NP=g1 . (VBD . (IN . (NP << ( /January/=g4 .  CD )))) ");

		System.err.println(test.toString());
		
		System.err.println("BACK " + "'" + test.getMatchPatternExpression() + "'");
		
		return;
		
	}

}
