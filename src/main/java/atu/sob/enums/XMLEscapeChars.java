/*
 * Pairs each XML escape with the literal character it stands for, read through getXMLEscapeChar
 * and getJavaChar.
 */
package atu.sob.enums;

/**
 * XML escapes as written in an Object Bank xpath and the characters they stand for. &amp; comes
 * last, so that &amp;lt; gives &lt; and not <.
 */
public enum XMLEscapeChars
{
	LT("&lt;", "<"), GT("&gt;", ">"), QUOT("&quot;", "\""), APOS("&apos;", "'"),
	/**
	 * Declaration order matters because of the rule about AMP above, so any new escape belongs
	 * before AMP.
	 */
	AMP("&amp;", "&");

	private final String xmlEscapeChar;
	private final String javaChar;

	XMLEscapeChars(String xmlEscapeChar, String javaChar)
	{
		this.xmlEscapeChar = xmlEscapeChar;
		this.javaChar = javaChar;
	}

	public String getXMLEscapeChar() {
		return xmlEscapeChar;
	}

	public String getJavaChar() {
		return javaChar;
	}
}
