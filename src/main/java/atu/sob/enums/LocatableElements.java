/*
 * Holds one constant per locator kind, and getLocator returns the property name the Object Bank
 * uses for it, such as partialLinkText.
 */
package atu.sob.enums;

/**
 * The property names that locate an element on their own, as written in the Object Bank.
 */
public enum LocatableElements
{
	ID("id"), NAME("name"), LINKTEXT("linkText"), XPATH("xpath"), CSS("css"),
	PARTIALLINKTEXT("partialLinkText");

	private final String locator;

	LocatableElements(String locator)
	{
		this.locator = locator;
	}

	public String getLocator() {
		return locator;
	}
}
