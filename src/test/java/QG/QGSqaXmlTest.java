package QG;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/**
 * Saves SQAs with QGSqa.toXML and loads them back with QGSqa.fromXML
 */
public class QGSqaXmlTest {

	@Test
	public void ratedAndUnratedComeBack() throws Exception {
		QGSqa rated = new QGSqa(1, "John went to the market .", "Where did John go ?", "to the market");
		rated.setRating(7f);
		QGSqa unrated = new QGSqa(2, "Mary ate an apple .", "Who ate an apple ?", "Mary");

		File file = File.createTempFile("sqas", ".xml");
		file.deleteOnExit();
		QGSqa.toXML(file.getPath(), Arrays.asList(rated, unrated));
		List<QGSqa> loaded = QGSqa.fromXML(file.getPath());

		assertEquals(2, loaded.size());
		assertEquals(rated.toString(), loaded.get(0).toString());
		assertEquals(5f, loaded.get(0).getRating(), 0f);
		assertEquals(unrated.toString(), loaded.get(1).toString());
		assertEquals(-1f, loaded.get(1).getRating(), 0f);
	}
}
