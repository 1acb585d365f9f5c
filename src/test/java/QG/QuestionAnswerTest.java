/*
 * Follows a rule the way the front end does. MatchPattern.getMatchPattern rewrites group shorthand
 * into named nodes and shows the result as the field's tooltip. A TregexMatcher on a parsed
 * sentence then feeds QuestionTemplate and AnswerTemplate. In a template, /N takes the words of
 * node gN, and an arrow applies a change such as VB or lower. A group with no node gives ?REF?.
 */
package QG;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import edu.stanford.nlp.trees.Tree;
import edu.stanford.nlp.trees.tregex.TregexMatcher;
import edu.stanford.nlp.trees.tregex.TregexPattern;

import javax.swing.JTextField;

import org.junit.Test;

/**
 * Compiles a rule's match pattern and fills its question and answer templates from a match
 */
public class QuestionAnswerTest {

	private static final String TREE = "(ROOT (S (NP (NNP John)) (VP (VBD went) (PP (TO to) (NP (DT the) (NN market)))) (. .)))";

	/**
	 * Fails the test unless the pattern matches, and leaves the matcher on the first match.
	 */
	private static TregexMatcher match(TregexPattern p, Tree tree) {
		TregexMatcher m = p.matcher(tree);
		assertTrue(m.find());
		return m;
	}

	@Test
	public void ruleGivesQuestionAndAnswer() {
		QGRule rule = new QGRule("where");
		rule.matchPatternFromExpression("NP1 $+ (VP < VBD2 < PP3)");
		JTextField field = new JTextField(rule.getMatchPatternExpression());
		TregexPattern p = MatchPattern.getMatchPattern(field);
		// NP1 becomes NP=g1 and VBD2 becomes VBD=g2, and the spacing is normalised.
		assertEquals("NP=g1 $+(VP < VBD=g2 < PP=g3)", field.getToolTipText());

		Tree tree = Tree.valueOf(TREE);
		TregexMatcher m = match(p, tree);
		// /2->VB brings "went" to its base form "go". Each piece is followed by a space, so the
		// string ends with one.
		assertEquals("Where did John go ? ", QuestionTemplate.getQuestionString(m, "Where did /1 /2->VB ?"));
		assertEquals("to the market ", AnswerTemplate.getAnswerString(m, "/3"));
		// Filling the templates tags every leaf under a used node, {Qn} for the question and {An}
		// for the answer, so the tree itself changes.
		assertEquals("(ROOT (S (NP (NNP {Q1}John)) (VP (VBD {Q2}went) (PP (TO {A3}to) (NP (DT {A3}the) (NN {A3}market)))) (. .)))", tree.toString());

		// A fresh tree keeps the tags added above out of the strings that follow.
		m = match(p, Tree.valueOf(TREE));
		assertEquals("john ", QuestionTemplate.getQuestionString(m, "/1->lower"));
		assertEquals("John John ", QuestionTemplate.getQuestionString(m, "/1 /1"));
		assertEquals("John ", AnswerTemplate.getAnswerString(m, "/1"));
		// This pattern names no g4, so both templates put ?REF? in its place.
		assertEquals("?REF? ", QuestionTemplate.getQuestionString(m, "/4"));
		assertEquals("?REF? ", AnswerTemplate.getAnswerString(m, "/4"));
	}

	@Test
	public void groupShorthandBecomesNamedNodes() {
		// Named nodes and regex literals stay as they are. Digits after the relations <1 and >-1
		// are not groups, and a bare 2 becomes the any-node __=g2.
		String[][] cases = {
				{"NP=g1 .(VBD .(IN .(NP <<(/January/=g4 .CD))))", "NP=g1 .(VBD .(IN .(NP <<(/January/=g4 .CD))))"},
				{"NP <1 DT2 >-1 S3", "NP <1 DT=g2 >-1 S=g3"},
				{"VP < 2", "VP < __=g2"}};
		for (String[] c : cases) {
			JTextField field = new JTextField(c[0]);
			assertNotNull(MatchPattern.getMatchPattern(field));
			assertEquals(c[1], field.getToolTipText());
		}
	}

	@Test
	public void patternThatDoesNotCompileGivesNull() {
		// The unclosed parenthesis fails to compile, which gives null rather than an exception.
		assertNull(MatchPattern.getMatchPattern(new JTextField("NP1 < (")));
	}
}
