/*
 * Checks that rules written by QGRule.toXML and read back by QGRule.fromXML keep their order,
 * name, rating, lock flag, match pattern parts and templates. The default locale is switched to
 * one that uses a decimal comma and is restored after the test, so the rating must survive
 * whatever the locale.
 */
package QG;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.junit.After;
import org.junit.Test;

/**
 * Saves rules with QGRule.toXML and loads them back with QGRule.fromXML
 */
public class QGRuleXmlTest {

	/**
	 * Captured when the test instance is built, before the test changes the locale, so
	 * restoreLocale can put it back.
	 */
	private final Locale mLocale = Locale.getDefault();

	@After
	public void restoreLocale() {
		Locale.setDefault(mLocale);
	}

	@Test
	public void rulesComeBackWhole() throws Exception {
		//Saved where a comma is the decimal separator, the rating must still load
		Locale.setDefault(Locale.GERMANY);
		QGRule rule = new QGRule("where");
		rule.matchPatternFromExpression("NP=g1 . (VBD . (IN . (NP << ( /January/=g4 .  CD ))))");
		rule.questionTemplateFromExpression("When did /1 /2->VB ?");
		rule.answerTemplateFromExpression("In /4");
		rule.setRating(3.5f);
		rule.setLocked(true);
		// The accented name checks the file's character encoding. A rule given no rating and no
		// lock checks the defaults on load, -1 and false.
		QGRule unrated = new QGRule("café");
		unrated.matchPatternFromExpression("NP1");

		File file = File.createTempFile("rules", ".xml");
		file.deleteOnExit();
		QGRule.toXML(file.getPath(), Arrays.asList(rule, unrated));
		List<QGRule> loaded = QGRule.fromXML(file.getPath());

		assertEquals(2, loaded.size());
		QGRule back = loaded.get(0);
		assertEquals("where", back.getName());
		assertEquals(3.5f, back.getRating(), 0f);
		assertTrue(back.getLocked());
		assertEquals(rule.getMatchPatterns().size(), back.getMatchPatterns().size());
		for (int i = 0; i < rule.getMatchPatterns().size(); i++) {
			assertEquals(rule.getMatchPatterns().get(i).toString(), back.getMatchPatterns().get(i).toString());
		}
		// The expression is rebuilt from the parsed parts, so spacing comes back normalised:
		// "NP=g1 . (VBD" returns as "NP=g1 .(VBD".
		assertEquals("NP=g1 .(VBD .(IN .(NP <<(/January/=g4 .CD))))", back.getMatchPatternExpression());
		assertEquals("When did /1 /2->VB ?", back.getQuestionTemplateExpression());
		assertEquals("In /4", back.getAnswerTemplateExpression());

		QGRule backUnrated = loaded.get(1);
		assertEquals("café", backUnrated.getName());
		assertEquals(-1f, backUnrated.getRating(), 0f);
		assertEquals(false, backUnrated.getLocked());
		assertEquals("NP1", backUnrated.getMatchPatternExpression());
		// A bare "NP1" is kept as one part of type GROUP, so the shorthand survives the round trip
		// unexpanded.
		assertEquals(QGRule.MatchTypes.GROUP, backUnrated.getMatchPatterns().get(0).getType());
	}
}
