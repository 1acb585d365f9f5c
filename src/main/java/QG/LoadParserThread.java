/*
 * Loads a LexicalizedParser model from a file on a background thread and shows its progress in an
 * optional label. After run ends, getParser returns the loaded parser, or null if loading failed;
 * until then it returns the parser passed to the constructor.
 */
package QG;

import edu.stanford.nlp.parser.lexparser.LexicalizedParser;

import javax.swing.JLabel;

/*
 * Sets up a Thread that loads the LexicalizedParser model in the background
 */
public class LoadParserThread extends Thread{
		
	private String mFilename;
	private JLabel mLabel = null;
	private LexicalizedParser mParser;
	
	public LoadParserThread(LexicalizedParser parser, String filename, JLabel label){
		mParser = parser;
		mFilename = filename;
		if( label != null ){ 
			mLabel = label;
		}
	}
	
	public void run() {
		
        try{            
        	setStatus("Loading parser...");    	
        	
        	// This replaces the constructor's parser, so callers must read the result through
        	// getParser once the thread has finished, e.g. after join.
        	mParser = new LexicalizedParser(mFilename);
        	        	
        }
        catch ( Exception ex ){
        	System.err.println("Error loading parser: " + mFilename);
        	setStatus("Error loading parser");
        	mParser = null;
        }
        catch ( java.lang.OutOfMemoryError ex ){
        	System.err.println("Could not load parser. Out of memory.");
        	setStatus("Error loading parser");
        	mParser = null;
        }
    
        if (mParser != null){
        	setStatus("Parser loaded OK.");
        }
  
    }
	
	public LexicalizedParser getParser(){
		return mParser;
	}
	
	private void setStatus(String message) {
        if ( mLabel != null ) {
            mLabel.setText(message);
        }
    }
	
}
