/*
 * Parses a list of tokenized sentences on a background thread with a LexicalizedParser. The best
 * tree for each sentence that parses is collected into an in-memory Treebank. run updates an
 * optional progress bar and status label as it goes, counts successes and ends with a summary
 * message. The treebank starts empty in the constructor and is filled only by run, so getTreebank
 * should be read after the thread finishes.
 */
package QG;

import edu.stanford.nlp.ling.HasWord;
import edu.stanford.nlp.parser.lexparser.LexicalizedParser;
import edu.stanford.nlp.trees.MemoryTreebank;
import edu.stanford.nlp.trees.Tree;
import edu.stanford.nlp.trees.TreeReaderFactory;
import edu.stanford.nlp.trees.Treebank;
import edu.stanford.nlp.trees.tregex.TregexPattern;

import java.util.Iterator;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JProgressBar;

/*
 * Sets up a Thread that parses the sentences in background
 */
public class ParseThread extends Thread{
		
	private List<List<HasWord>> mSentences;
	private JProgressBar mProgressBar = null;
	private JLabel mLabel = null;
	private LexicalizedParser mParser; 
	private Treebank mTreebank;
	TreeReaderFactory trf;
	
	public ParseThread(LexicalizedParser parser, List<List<HasWord>> sents, JProgressBar progressBar, JLabel label){
		mSentences = sents;
		mParser = parser;
		
		mProgressBar = progressBar;
		mLabel = label;
		
		// The treebank reads with the Tregex tree reader factory and UTF-8; trees added by run go
		// straight into memory.
		trf = new TregexPattern.TRegexTreeReaderFactory();
		mTreebank = new MemoryTreebank(trf, "UTF-8");
	}
	
	public void run() {
		int index = 1;
		int parsed = 0;
                // For an empty list the bar maximum is 0, the loop never runs, and the status
                // reads "Parsed 0 sentences successfully."
                int total = mSentences.size();
		boolean successfullyParsed;
		
        if( mProgressBar != null ){
                mProgressBar.setMaximum( total );
                mProgressBar.setValue(0);
                mProgressBar.setVisible(true);
        }		
		
        // iterate through the sentences to parse
        Iterator<List<HasWord>> it = mSentences.iterator();
        while (it.hasNext()){
        	List<HasWord> sent = it.next();
        	try{ 
        		// parse the sentence
                 setStatus(String.format("Parsing %d of %d ...", index, total));
                 // index moves ahead before parsing, so after sentence k it is k+1 and the bar
                 // shows index-1 = k sentences handled, whether or not they parsed.
                 index++;
                 // Sentences over 50 tokens are not passed to the parser and count as failures.
                 if (sent.size() > 50){
                         System.err.println("Sentence too long. Ignoring -> " + sent.toString());
                         successfullyParsed = false;
                 }
                 else{
                         // getBestParse below reads this parser's most recent result, so it must
                         // follow this call.
                         successfullyParsed = mParser.parse(sent);
                 }
        	}
        	catch ( Exception ex ){
        		// could not parse
        		System.err.println("Could not parse selected sentence\n(sentence probably too long)");
                 setStatus("Error parsing");
                 // The sentence counts as a failure and the run goes on with the next one.
                 successfullyParsed = false;
        	}
        	
            if( mProgressBar != null ) {
                    mProgressBar.setValue(index - 1);
            }
            
            if (successfullyParsed){
                    Tree tree = mParser.getBestParse();
                    
                    // Each tree is also printed to standard output.
                    System.out.println("TREE: " + tree.toString());
                    
                    // add tree to the treebank
                    mTreebank.add(tree);
                    parsed++;
                            }
            else{
                    System.err.println("Could not parse selected sentence");
                    // The next "Parsing ..." message soon overwrites this status, except after the
                    // last sentence.
                    setStatus("Error parsing");
            }
        }
		
	    if( mProgressBar != null ){
	            mProgressBar.setVisible(false);
	    }
	    
	    // The count covers only the trees added to the treebank.
	    setStatus(String.format("Parsed %d sentences successfully." , parsed));
	    
	}

	private void setStatus(String message) {
        if ( mLabel != null ) {
            mLabel.setText(message);
        }
    }
	
	public Treebank getTreebank(){
		return mTreebank;
	}
	
}
