package QG;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Result;
import javax.xml.transform.Source;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * QGSqa holds a rated statement, question and answer, and saves and loads them as XML.
 */
public class QGSqa {
	
	public final float	MAX_RATING 	= 5.0f;		//The maximum rating any question can have.
	
	private int         mId;
	private float 		mRating		= -1f;
	private String 		mStatement;
	private String 		mQuestion;
	private String		mAnswer;
	
	/**
	 * QGSqa default constructor, takes in an ID that will be set to the class identifier
	 * @param	id	The identifier that will be set for the class
	 */
	public QGSqa(int id) {
		mId = id;
	}
	
	/**
	 * QGSqa constructor with all of the initial properties set
	 * @param	id				The identifier that will be set for the class
	 * @param	statement		The statement which will be set for the class
	 * @param	question		The question which will be set for the class
	 * @param	answer			The answer which will be set for the class
	 */
	public QGSqa(int id, String statement, String question, String answer) {
		mId = id;
		mStatement = statement;
		mQuestion = question;
		mAnswer	= answer;
	}
	
	/**
	 * getId function returns the identifier of the QGSqa instance
	 * @return	Identifier of the qgaq instance
	 */
	public int getId() {
		return mId;
	}
	
	/**
	 * setId function sets the identifier of the QGSqa instance
	 * @param	id		The new ID for the SQA
	 */
	public void setId(int id) {
		mId = id;
	}
	/**
	 * getRating function returns the rating of the SQA instance
	 * @return	the rating of the SQA
	 */
	public float getRating() {
		return mRating;
	}
	
	/**
	 * setRating function the rating of the SQA
	 * @param	rating 	The new rating of the SQA
	 */
	public void setRating(float rating) {
		// Ratings are kept in 0 to MAX_RATING, so 7 becomes 5 and -1 becomes 0; the unrated value
		// -1 comes only from the field default.
		if (rating > MAX_RATING) { 
			mRating 	= MAX_RATING;
		} else if (rating < 0f) {
			mRating = 0f;
		} else {
			mRating 	= rating;
		}
	}
	
	/**
	 * getStatement function returns the statement of the SQA instance
	 * @return	the statement of the SQA
	 */
	public String getStatement() {
		return mStatement;
	}
	
	/**
	 * setStatement function sets the statement of the SQA
	 * @param	statement	The statement of the SQA
	 */
	public void setStatement(String statement) {
		mStatement	= statement;
	}
	
	/**
	 * getQuestion function returns the question of the SQA
	 * @return	the question of the SQA
	 */
	public String getQuestion() {
		return mQuestion;
	}
	
	/**
	 * setQuestion function sets the question of the SQA
	 * @param	question	The new question of the SQA
	 */
	public void setQuestion(String question) {
		mQuestion 	= question;
	}
	
	/**
	 * getAnswer function returns the answer of the SQA
	 * @return	the answer of the SQA
	 */
	public String getAnswer() {
		return mAnswer;
	}
	
	/**
	 * setAnswer function sets the answer of the SQA
	 * @param	answer	The new answer of the SQA
	 */
	public void setAnswer(String answer) {
		mAnswer 		= answer;
	}
	
	/**
	 * toString function returns a string containing the text representing the SQA
	 * @return	the string representing the SQA
	 */
	@Override
	public String toString() {
		String ratingStr	= String.format("%.2f", mRating);
		String returnStr 	= "QGSqa: [" + Integer.toString(mId) + "] \t" + ( (mRating >= 0f) ?  "Rating " + ratingStr : "Unrated") + "\n";
		returnStr 		 	+= "\tStatement: '" + mStatement + "'\n";
		returnStr 		 	+= "\tQuestion:  '" + mQuestion + "'\n";
		returnStr 		 	+= "\tAnswer:    '" + mAnswer + "'\n";
		return returnStr;
	}
	
	/**
	 * toXML function returns an element which represents this QGSqa instance
	 * @param	document	The document which will be populated by the new element
	 * @return	Element representing the SQA
	 */
	public Element toXML(Document document) {
		
		//Create the element for this new SQA instance
		Element element 		= document.createElement("sqa");
		element.setAttribute("id", Integer.toString(mId));
		
		//Set the rating for the sqa instance if it has a valid positive rating
		if (mRating >= 0f) {
			element.setAttribute("rating", String.format(Locale.ROOT, "%.2f", mRating));
		}
		
		//Create a statement, question and answer element
		Element statement 	= document.createElement("statement");
		statement.setTextContent(mStatement);	
		Element question 		= document.createElement("question");
		question.setTextContent(mQuestion);
		Element answer 		= document.createElement("answer");
		answer.setTextContent(mAnswer);
		
		//Add the statement question answer to the main element we are processing
		element.appendChild(statement);
		element.appendChild(question);
		element.appendChild(answer);
		
		//Return the element which has been populated
		return element;
	}
	
	/**
	 * fromXML function returns a list of QGSqa instances which are loaded from the file specified in the parameter
	 * @param	strFilename	The path of the file that we are trying to load the result list from.
	 * @return	List containing the objects found in the path passed (may be zero or more)
	 */
	public static List<QGSqa> fromXML(String strFilename) {
		
		List<QGSqa> lst = new ArrayList<QGSqa>();
		final File file = new File(strFilename);
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		
		try {
			
			//Do not resolve external entities or DTDs referenced by the file
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			
			//Load the XML file and document object
			Document doc = factory.newDocumentBuilder().parse(file);
			NodeList nodes = doc.getElementsByTagName("sqa");
			// This count is of all "sqa" elements anywhere in the file.
			System.out.println("xml Document Contains "+nodes.getLength() + "  elements.");
			
			//Iterate over the list of sqa nodes and load their details and save into new sqa instances
			for (int i = 0; i < nodes.getLength(); i++) {
				
				//Get the details for this sqa element we are loading from the document
				Element element 			= (Element) nodes.item(i);
				// A missing or non-numeric id throws here and stops the whole load, keeping only
				// the records already read.
				int id 						= Integer.parseInt(element.getAttribute("id"));
				float rating 				= -1f;
				if (element.hasAttribute("rating")) {
					rating = Float.parseFloat(element.getAttribute("rating"));
				}
				// Each of statement, question and answer must be present; a missing one makes
				// item(0) null and ends the load.
				String statement 			= element.getElementsByTagName("statement").item(0).getTextContent();
				String question 			= element.getElementsByTagName("question").item(0).getTextContent();
				String answer 				= element.getElementsByTagName("answer").item(0).getTextContent();
				
				//Create an instance from the data loaded for this object and add to the result list
				QGSqa newSqa = new QGSqa(id, statement, question, answer);
				// setRating clamps to 0..MAX_RATING; a record with no rating stays unrated.
				if (element.hasAttribute("rating")) newSqa.setRating(rating);
				lst.add(newSqa);
				
			}
			
		} catch (Exception e) {

			System.err.println(e.toString());
			
		}
		
		//Return the new list with data loaded from the XML file
		return lst;
		
	}

	/**
	 * toXML function writes the XML for the SQA objects to the file located at the path passed as a parameter
	 * @param	strFilename		Path where the XML file is to be saved
	 * @param	sqas			List containing the SQA objects which are to be saved into the XML file
	 */
	public static void toXML(String strFilename, List<QGSqa> sqas) {
		
		//Setup the document instance and add root element
		DocumentBuilderFactory documentBuilderFactory = DocumentBuilderFactory.newInstance();
		try {
			
			//Create a new sqas root node element and start building the document for ouput to the file
			DocumentBuilder documentBuilder 	= documentBuilderFactory.newDocumentBuilder();
			Document document 					= documentBuilder.newDocument();
			Element rootElement				 	= document.createElement("sqas");
			document.appendChild(rootElement);
			
			//Iterate over the list of SQA objects and create the elements from them.
			for (QGSqa sqa : sqas) {
				rootElement.appendChild(sqa.toXML(document));
			}
			
			//Convert the document into a model ready to output to an XML file to the location specified by the parameter
			Source source 						= new DOMSource(document);
			
			//Create the file and output stream for writing the XML information to, after its all been setup
			File outputFile 					= new File(strFilename);
			// The text is written in UTF-8, as the XML declaration says, and the writer is flushed
			// and closed when the transform ends or fails; errors are only printed.
			try (FileOutputStream outputStream 		= new FileOutputStream(outputFile);
					OutputStreamWriter writer 		= new OutputStreamWriter(outputStream, StandardCharsets.UTF_8)) {
				Result result						= new StreamResult(writer);
				TransformerFactory factory 			= TransformerFactory.newInstance();
				factory.setAttribute("indent-number", Integer.valueOf(4));
				final Transformer transformer 		= factory.newTransformer();
				transformer.setOutputProperty(OutputKeys.METHOD, "xml");
				transformer.setOutputProperty(OutputKeys.INDENT, "yes");
				transformer.transform(source, result);
			}
			
		} catch (Exception e) {
			System.err.println(e.toString());
		}
		
	}
	
	/**
	 * main function handles the execution of this file when it is run independantly for testing
	 * @param	args Command line parameters
	 */
	public static void main(String[] args) {
		
		QGSqa testSqa = new QGSqa(1, "statement", "question", "answer");
		System.err.println(testSqa.toString());
		
		List<QGSqa> sqas = QGSqa.fromXML(args[0]);
		for (QGSqa sqa : sqas) {
			System.err.println(sqa.toString());
		}
		
		QGSqa.toXML(args[1], sqas);
		
	}
	
}
