/*
 * Tests the parsing jobs in the order the front end runs them. A LoadParserThread is started and
 * joined once before all tests to fill a shared parser. ParseThread then turns preprocessed
 * sentences into a treebank, and TreeUtils.TreeToFile writes it out. Each job reports through a
 * JLabel, so every test reads the label text only after join. Failure paths are checked too: a
 * missing model leaves no parser, and a null parser gives an empty treebank.
 */
package QG;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import edu.stanford.nlp.ling.HasWord;
import edu.stanford.nlp.parser.lexparser.LexicalizedParser;
import edu.stanford.nlp.process.DocumentPreprocessor;
import edu.stanford.nlp.trees.Tree;

import java.io.File;
import java.io.StringReader;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JProgressBar;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Loads the parser, parses sentences into a treebank and writes it out, as the front end does
 */
public class ParserJobsTest {

	/**
	 * Filled once by loadParser and read only by the test that parses real sentences.
	 */
	private static LexicalizedParser mParser;

	@BeforeClass
	public static void loadParser() throws Exception {
		JLabel label = new JLabel();
		LoadParserThread loader = new LoadParserThread(null, "edu/stanford/nlp/models/lexparser/englishPCFG.ser.gz", label);
		loader.start();
		// Join before reading the parser or the label, since both are set by the thread.
		loader.join();
		mParser = loader.getParser();
		assertNotNull(mParser);
		assertEquals("Parser loaded OK.", label.getText());
	}

	@Test
	public void missingModelLeavesNoParser() throws Exception {
		JLabel label = new JLabel();
		LoadParserThread loader = new LoadParserThread(null, "no-such-model.ser.gz", label);
		loader.start();
		loader.join();
		// A bad model path is expected to give a null parser and an error text on the label, not
		// an exception out of the thread.
		assertNull(loader.getParser());
		assertEquals("Error loading parser", label.getText());
	}

	@Test
	public void parseErrorSkipsTheSentence() throws Exception {
		JLabel label = new JLabel();
		List<List<HasWord>> sents = new ArrayList<List<HasWord>>();
		for (List<HasWord> sent : new DocumentPreprocessor(new StringReader("John went home."))) sents.add(sent);
		// With a null parser and a null progress bar, the single sentence must fail and be
		// skipped, so the count is 0 and the treebank stays empty.
		ParseThread parser = new ParseThread(null, sents, null, label);
		parser.start();
		parser.join();
		assertEquals("Parsed 0 sentences successfully.", label.getText());
		assertEquals(0, parser.getTreebank().size());
	}

	@Test
	public void parsesSentencesSkipsLongOnesAndWritesTrees() throws Exception {
		String longSentence = "";
		// Fifty-five words plus the period make a sentence that ParseThread is expected to leave
		// out, so three sentences give two trees.
		for (int i = 0; i < 55; i++) longSentence += "word ";
		List<List<HasWord>> sents = new ArrayList<List<HasWord>>();
		for (List<HasWord> sent : new DocumentPreprocessor(new StringReader(
				"John went to the market. " + longSentence + ". Mary ate an apple."))) {
			sents.add(sent);
		}
		assertEquals(3, sents.size());

		final JProgressBar bar = new JProgressBar();
		final List<Integer> values = new ArrayList<Integer>();
		// Each change event records the bar's value. The expected 0, 1, 2, 3 is a first event at
		// 0, then one step per sentence, the skipped one included.
		bar.addChangeListener(e -> values.add(bar.getValue()));
		JLabel label = new JLabel();
		ParseThread parser = new ParseThread(mParser, sents, bar, label);
		parser.start();
		parser.join();

		assertEquals(Arrays.asList(0, 1, 2, 3), values);
		assertEquals(2, parser.getTreebank().size());
		assertEquals("Parsed 2 sentences successfully.", label.getText());

		File file = File.createTempFile("trees", ".txt");
		file.deleteOnExit();
		// TreeToFile is expected to write one tree per line as Tree.toString, so reading the lines
		// back must give the same list.
		TreeUtils.TreeToFile(parser.getTreebank(), file.getPath());
		List<String> expected = new ArrayList<String>();
		for (Tree t : parser.getTreebank()) expected.add(t.toString());
		assertEquals(expected, Files.readAllLines(file.toPath()));
		assertEquals("(ROOT (S (NP (NNP John)) (VP (VBD went) (PP (TO to) (NP (DT the) (NN market)))) (. .)))", expected.get(0));
	}
}
