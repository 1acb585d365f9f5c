package QG;

import edu.stanford.nlp.trees.Tree;
import edu.stanford.nlp.trees.tregex.TregexMatcher;

import java.util.ArrayList;
import java.util.List;

import morpher.Morpher;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class QuestionTemplate extends Template {

	/**
	 * getQuestionString takes in a questionTemplate string and the tregex matcher that originated from the match-pattern
	 * that matched the statement.
	 * 
	 * @param	m					Tregex matcher which had the match patterns for a rule as a match.
	 * @param	questionTemplate	The question template from the rule
	 * @return	String which represents the formatted question
	 */
	public static String getQuestionString(TregexMatcher m, String questionTemplate) {
		
		String question = "";
		
		//Iterate over the various tokens in the question template string
		for (String questionPart : questionTemplate.split(" ")) {

			//Plain words are added as they are, the patterns starting with / represent a reference to the group
			//found in the matches
			if (!questionPart.startsWith("/")) {
				question += questionPart + " ";
			} else {
				//If we have an inflection identifier then we need to split it from the string
				String questionRef = questionPart.substring(1);
				String inflection = "";
				// A reference like "/2->lower" splits into group "2" and inflection "lower";
				// without "->" the inflection stays empty.
				if (questionRef.contains("->")) {
					inflection = questionRef.substring(questionRef.indexOf("->") + 2);
					questionRef = questionRef.substring(0, questionRef.indexOf("->"));
				}

				// Reference names map to tregex node names with a "g" prefix, so "/2" reads the
				// node named g2.
				Tree matchedNode = m.getNode("g" + questionRef);
				if (matchedNode != null) {

					//Get the leaves from the node, and add each of the node strings to the result as the actual references,
					List<Tree> treeLeaves 		= matchedNode.getLeaves();
					String questionWords 	= "";
					for (Tree t : treeLeaves) {
						if (inflection.equals("")) {
							//No inflection so just add the string to the question words
							questionWords += leafWord(t) + " ";
						} else if (inflection.equals("lower")) {
							//Inflection to lower case
							questionWords += leafWord(t).toLowerCase() + " ";
						} else {
							//Add the inflected word to the question words
							questionWords += Morpher.inflect(leafWord(t), inflection) + " ";
						}
						
						//For the question to be marked up with ref number, if it is not already set in the names
						if (!t.value().startsWith("{")) t.setValue("{Q" + questionRef + "}" + t.value());
						
					}

					question += questionWords.trim() + " ";

				} else {
					// A missing group does not fail the question; "?REF?" is written in its place.
					question += "?REF? ";
				}

			}

		}
		
		//Return the built question
		return question;
	}
	
	/**
	 * main function is for debugging purposes when developing this class
	 * @param	args	Parameters for this function (not used)
	 */
	public static void main(String[] args) {}

	public static List<QuestionTemplate> fromXML(Element element) {
		List<QuestionTemplate> qtFound = new ArrayList<QuestionTemplate>();
		
		// The rule element must have a "question-templates" child, otherwise item(0) is null and
		// this throws.
		Node questionTemplate = element.getElementsByTagName("question-templates").item(0);
		NodeList questionTemplates = questionTemplate.getChildNodes();
		for (int j = 0; j < questionTemplates.getLength(); j++) {
			Node qt	= questionTemplates.item(j);
			// Whitespace-only text nodes between elements are skipped; the node name gives the
			// type, and a name matchTypesFromString does not know becomes UNKNOWN.
			if (qt.getTextContent().trim().length() > 0) {
				QuestionTemplate newQT = new QuestionTemplate();
				newQT.setType(QGRule.matchTypesFromString(qt.getNodeName()));
				newQT.setPattern(qt.getTextContent());
				qtFound.add(newQT);
			}
		}
		return qtFound;
	}
	
}
