/*
 * Builds answer strings from templates made of literal words and "/N" tokens, and reads answer
 * template definitions from XML. Each "/N" token is replaced by the leaf words of the Tregex node
 * named "gN". Those leaves are also tagged in place with an "{AN}" prefix, which changes the
 * caller's tree.
 */
package QG;

import edu.stanford.nlp.trees.Tree;
import edu.stanford.nlp.trees.tregex.TregexMatcher;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class AnswerTemplate extends Template {
    
	public static String getAnswerString(TregexMatcher m, String answerTemplate){
		
		String answer = "";
		
		// Process answer components
		for (String s : answerTemplate.split(" ")){
			// The template is split on single spaces, so every piece keeps a trailing space; e.g.
			// "who /1" with g1 covering "the dog" gives "who the dog ".
			if(!s.startsWith("/")){
				answer += s + " ";
				continue;
			}
			
			String answerRef = s.substring(1); // remove the prefix (/)
			
			Tree matchedNode = m.getNode("g" + answerRef);
			
			if(matchedNode != null){
				// reference to mandatory rule pattern group
				List<Tree> treeLeaves = matchedNode.getLeaves();
				String answerWords = "";
				for(Tree t : treeLeaves){
					answerWords += leafWord(t) + " ";
					// The "{" check stops a leaf from being tagged twice, so the first reference
					// to reach a leaf keeps its tag.
					if (!(t.value().startsWith("{"))){
						t.setValue("{A" + answerRef + "}"+t.value());
					}
				}
				
				answer += answerWords.trim() + " ";
			}			
			else{
				// A reference with no named node leaves a placeholder in the answer.
				answer += "?REF? ";
			}
		}
		
		return answer;
	}
	
	
	
	
	public static List<AnswerTemplate> fromXML(Element element){
		List <AnswerTemplate> atFound = new ArrayList<AnswerTemplate>();
		
		// Only the first "answer-templates" element is read.
		Node answerTemplate = element.getElementsByTagName("answer-templates").item(0);
		NodeList answerTemplates = answerTemplate.getChildNodes();
		for (int j=0; j < answerTemplates.getLength(); j++){
			
			Node at = answerTemplates.item(j); // answer-template, answer
			// Whitespace-only text nodes between child elements fail this check and are skipped.
			if(at.getTextContent().trim().length() > 0){
				AnswerTemplate newAT = new AnswerTemplate();
				newAT.setType(QGRule.matchTypesFromString(at.getNodeName()));	
				newAT.setPattern(at.getTextContent());
				atFound.add(newAT);
			}
		}
		return atFound;
	}
	
	
}
