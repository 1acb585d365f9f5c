/*
 * Holds one tagged statement string, stored and returned unchanged through its setter and getter.
 */
package QG;

public class QGSqaTagged {
	
	private String mStatementTagged;
		
	private boolean tagged;	
		
	public String getStatementTagged() {
		return mStatementTagged;
	}
	
	public void setStatementTagged(String statement) {
		mStatementTagged 	= statement;
	}
	
	
}
