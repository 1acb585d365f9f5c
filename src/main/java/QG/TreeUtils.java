package QG;

import edu.stanford.nlp.trees.Tree;
import edu.stanford.nlp.trees.Treebank;

import java.io.FileOutputStream;
import java.io.PrintWriter;

/*
 * Static utility methods for Stanford parser trees
 */
public class TreeUtils {

	/**
	 *  Writes every tree of the treebank to a file, one tree per line.
	 *  Errors are reported on standard error.
	 *
	 * @param phrases trees to write
	 * @param filename path of the output file
	 */

	public static void TreeToFile(Treebank phrases, String filename){

		// Declared outside the try so the writer is closed even when writing fails.
		PrintWriter pw = null;
		try {
			pw = new PrintWriter(new FileOutputStream(filename));
			for(Tree t : phrases)
				pw.println(t.toString());
		}catch (Exception e){
			System.err.println(e.toString());
		}
		if(pw != null)pw.close();
	}
}
