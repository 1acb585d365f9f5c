package morpher;

import edu.stanford.nlp.process.Morphology;

/*
 * Brings a word to the form that a question template asks for
 */
public class Morpher {

	/**
	 * inflect returns the base form of the word for the part of speech of a Penn Treebank tag,
	 * so "went" with "VB" gives "go" and "apples" with "NN" gives "apple"
	 * @param	word		The word to inflect
	 * @param	inflection	The Penn Treebank tag from the template, such as VB
	 * @return	the inflected word
	 */
	public static String inflect(String word, String inflection) {
		// Passing false keeps the word's case.
		return Morphology.lemmaStatic(word, inflection, false);
	}
}
