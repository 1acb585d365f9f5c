package QG;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.junit.After;
import org.junit.Test;

/**
 * Saves SQAs with QGSqa.toXML and loads them back with QGSqa.fromXML
 */
public class QGSqaXmlTest {

	/**
	 * Captured at construction so the JVM-wide default can be restored after the test changes it.
	 */
	private final Locale mLocale = Locale.getDefault();

	@After
	public void restoreLocale() {
		Locale.setDefault(mLocale);
	}

	@Test
	public void ratedAndUnratedComeBack() throws Exception {
		//Saved where a comma is the decimal separator, the rating must still load
		Locale.setDefault(Locale.GERMANY);
		// Non-ASCII text checks that the file encoding round-trips.
		QGSqa rated = new QGSqa(1, "Zoë went to the café .", "Where did Zoë go ?", "to the café");
		// A rating of 7 loads back as 5, so ratings above 5 are not kept as set.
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
		// An SQA never rated loads as -1.
		assertEquals(-1f, loaded.get(1).getRating(), 0f);
	}
}
