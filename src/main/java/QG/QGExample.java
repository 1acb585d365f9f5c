package QG;

import edu.stanford.nlp.ling.HasWord;
import edu.stanford.nlp.process.DocumentPreprocessor;
import edu.stanford.nlp.trees.Tree;
import edu.stanford.nlp.trees.tregex.TregexMatcher;
import edu.stanford.nlp.trees.tregex.TregexPattern;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JProgressBar;
import javax.swing.JTextField;

/*
 * Runs the whole pipeline, doing the part of the front end: loads the parser, parses the
 * sentences, writes the trees and saves the questions and answers that the rules give
 */
public class QGExample {

	/**
	 * main function runs the pipeline
	 * @param	args	parser model, sentences file, rules file, SQA output file, tree output file
	 */
	public static void main(String[] args) throws Exception {

		//Load the parser
		JLabel label = new JLabel();
		// The loader thread reports only through the label, so its text is printed once join
		// returns. If the model fails to load, getParser gives null and the parse below yields no
		// trees.
		LoadParserThread loader = new LoadParserThread(null, args[0], label);
		loader.start();
		// Join before getParser, or the parser may not be set yet.
		loader.join();
		System.out.println(label.getText());

		//Split the sentences and parse them into a treebank
		List<List<HasWord>> sents = new ArrayList<List<HasWord>>();
		// DocumentPreprocessor splits the file into sentences, each a list of tokens.
		for (List<HasWord> sent : new DocumentPreprocessor(args[1])) {
			sents.add(sent);
		}
		// The progress bar is never shown; it only takes the updates ParseThread makes. The label
		// is reused for the parse status.
		ParseThread parser = new ParseThread(loader.getParser(), sents, new JProgressBar(), label);
		parser.start();
		parser.join();
		System.out.println(label.getText());
		// Trees are written before any rule runs, one tree per line, so they are saved even if the
		// rules file fails.
		TreeUtils.TreeToFile(parser.getTreebank(), args[4]);

		//Match each rule against each tree; the first match gives a statement, question and answer
		List<QGSqa> sqas = new ArrayList<QGSqa>();
		// Rules run in file order, which fixes the SQA numbering. A rule whose pattern does not
		// compile gives null and is skipped.
		for (QGRule rule : QGRule.fromXML(args[2])) {
			TregexPattern p = MatchPattern.getMatchPattern(new JTextField(rule.getMatchPatternExpression()));
			if (p == null) continue;
			for (Tree tree : parser.getTreebank()) {
				//The templates tag the leaves that they read, so match on a copy
				Tree copy = tree.deepCopy();
				TregexMatcher m = p.matcher(copy);
				// Only the first match in each tree is used; a tree with no match adds nothing.
				if (!m.find()) continue;
				// Ids are 1-based in the order added. The statement comes from the untouched tree.
				// Template strings end with a space, hence the trim.
				QGSqa sqa = new QGSqa(sqas.size() + 1, words(tree),
						QuestionTemplate.getQuestionString(m, rule.getQuestionTemplateExpression()).trim(),
						AnswerTemplate.getAnswerString(m, rule.getAnswerTemplateExpression()).trim());
				QGSqaTagged tagged = new QGSqaTagged();
				// The copy's leaves carry the {Qn} and {An} marks left by the templates.
				tagged.setStatementTagged(words(copy));
				sqas.add(sqa);
				System.out.print(sqa.toString());
				System.out.println("\tTagged:    '" + tagged.getStatementTagged() + "'");
			}
		}
		// Everything is written at the end, so an exception earlier saves no SQAs.
		QGSqa.toXML(args[3], sqas);
	}

	/**
	 * words function returns the leaves of a tree joined by spaces
	 */
	private static String words(Tree tree) {
		// An empty tree gives "". Trimming drops the space left after the last leaf.
		String words = "";
		for (Tree leaf : tree.getLeaves()) {
			words += leaf.value() + " ";
		}
		return words.trim();
	}
}
