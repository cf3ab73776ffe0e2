/*
 * Tests ObjectIdentifier through HtmlUnit on a local page. It covers every locator kind, the
 * search by type plus attributes with its not-found, ambiguous and missing-Object errors, xpath
 * unescaping and Select wrapping. One driver is opened before all tests and shared. Each helper
 * builds a new ObjectIdentifier, and the Object it finds is the one named like that helper.
 */
package atu.sob.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import atu.sob.exceptions.ObjectFinderException;

import java.io.File;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.openqa.selenium.WebDriver;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.htmlunit.HtmlUnitDriver;
import org.openqa.selenium.support.ui.Select;

// Each method below is named like an Object of ObjectBank/atu/sob/utils/ObjectIdentifierTest.xml.
class ObjectIdentifierTest
{
	static WebDriver driver;

	@BeforeAll
	static void open()
	{
		// The no-argument HtmlUnitDriver runs without JavaScript, and the page is opened from a
		// file URI, so no server is needed.
		driver = new HtmlUnitDriver();
		driver.get(new File("src/test/resources/objects.html").toURI().toString());
	}

	@AfterAll
	static void close()
	{
		driver.quit();
	}

	/**
	 * Renaming a helper without its bank entry changes what is found, as notInTheBank shows.
	 */
	WebElement byId() throws Exception { return new ObjectIdentifier().findElement(driver); }
	WebElement byName() throws Exception { return new ObjectIdentifier().findElement(driver); }
	WebElement byXpath() throws Exception { return new ObjectIdentifier().findElement(driver); }
	WebElement byCss() throws Exception { return new ObjectIdentifier().findElement(driver); }
	WebElement byLinkText() throws Exception { return new ObjectIdentifier().findElement(driver); }
	WebElement byPartialLinkText() throws Exception { return new ObjectIdentifier().findElement(driver); }
	WebElement city() throws Exception { return new ObjectIdentifier().findElement(driver); }
	WebElement nowhere() throws Exception { return new ObjectIdentifier().findElement(driver); }
	WebElement anyField() throws Exception { return new ObjectIdentifier().findElement(driver); }
	WebElement numbers() throws Exception { return new ObjectIdentifier().findElement(driver); }
	WebElement notInTheBank() throws Exception { return new ObjectIdentifier().findElement(driver); }

	@Test
	void eachLocatorFindsItsElement() throws Exception
	{
		// Each found element's title attribute must equal the locator kind its Object uses.
		assertEquals("id", byId().getDomAttribute("title"));
		// The bank writes the locator name in capitals: it is compared ignoring case.
		assertEquals("name", byName().getDomAttribute("title"));
		assertEquals("xpath", byXpath().getDomAttribute("title"));
		assertEquals("css", byCss().getDomAttribute("title"));
		assertEquals("linkText", byLinkText().getDomAttribute("title"));
		assertEquals("partialLinkText", byPartialLinkText().getDomAttribute("title"));
	}

	@Test
	void xpathEscapesAreUndoneOnce()
	{
		assertEquals("//a[@b=\"<\"]", new ObjectIdentifier().getWebDriverXPATH("//a[@b=&quot;&lt;&quot;]"));
		// Only one level of escaping is undone: &amp;lt; must give &lt;, not <.
		assertEquals("&lt;", new ObjectIdentifier().getWebDriverXPATH("&amp;lt;"));
	}

	@Test
	void typeAndAttributesFindTheOneElementThatHasAll() throws Exception
	{
		// The street box has the class alone and is not taken.
		assertEquals("city", city().getDomAttribute("title"));
		// Only the start of the exception text is checked, so details may follow the Object name.
		assertTrue(assertThrows(ObjectFinderException.class, () -> nowhere()).toString()
				.startsWith("Object { nowhere() } was not found"));
		// A single property that is no locator is matched as an attribute too.
		assertTrue(assertThrows(ObjectFinderException.class, () -> anyField()).toString()
				.startsWith("Multiple Objects { anyField() }"));
		// A method with no Object of its name in the bank
		assertTrue(assertThrows(ObjectFinderException.class, () -> notInTheBank()).toString()
				.startsWith("Object { notInTheBank() } is not in the Object Bank"));
	}

	@Test
	void selectPicksAnOption() throws Exception
	{
		// numbers() is called again for the check, so the element is found afresh and the
		// selection is read from the page, not from the Select that made it.
		new ObjectIdentifier().select(numbers()).selectByVisibleText("Two");
		assertEquals("Two", new Select(numbers()).getFirstSelectedOption().getText());
	}
}
