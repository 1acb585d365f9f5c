package TregexGrouper;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/*
 * Turns the group shorthand of a match pattern into Tregex named nodes
 */
public class TregexGrouper_2 {

	/**
	 * A regex literal such as /January/ is kept as it is; otherwise letters followed by digits
	 * (NP2), or a bare number (2), are a group. Digits that follow a relation, such as <1, >-1 or
	 * <-2, or that already name a node (=g2), are not.
	 */
	private static final Pattern GROUP = Pattern.compile("(/(?:\\\\.|[^/\\\\])*/)|(?<![\\w=<>-])([a-zA-Z]*)(\\d+)(?!\\w)");

	/**
	 * replaceGroup rewrites each group as a node named gN: "NP2" becomes "NP=g2" and a bare "2"
	 * becomes the any-node "__=g2"
	 * @param	pattern		Match pattern as typed
	 * @return	the pattern ready for TregexPattern.compile
	 */
	public static String replaceGroup(String pattern) {
		// The literal alternative comes first, so digits inside /.../ are never taken as a group.
		Matcher m = GROUP.matcher(pattern);
		StringBuffer sb = new StringBuffer();
		while (m.find()) {
			if (m.group(1) != null) {
				// The literal may hold $ or \, which appendReplacement would otherwise read as
				// group references or escapes.
				m.appendReplacement(sb, Matcher.quoteReplacement(m.group(1)));
			} else {
				// With no letters, "VP < 2" becomes "VP < __=g2".
				String label = m.group(2).length() > 0 ? m.group(2) : "__";
				// Letters and digits hold no $ or \, so this needs no quoting.
				m.appendReplacement(sb, label + "=g" + m.group(3));
			}
		}
		m.appendTail(sb);
		return sb.toString();
	}
}
