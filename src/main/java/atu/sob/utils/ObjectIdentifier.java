/*
 * Locates a web element for the method that calls findElement, using XML locator data stored per
 * calling class. findElement reads the caller's method name and the class one frame further up,
 * loads the matching XML under ObjectBank, and takes the first Object with that name. A single
 * property that names a known locator is resolved directly through a By. Otherwise, elements with
 * the tag mapped from the object type are matched against all the properties. The method field set
 * here feeds the error messages.
 */
package atu.sob.utils;

import atu.sob.enums.HTML;
import atu.sob.enums.LocatableElements;
import atu.sob.enums.XMLEscapeChars;
import atu.sob.exceptions.ObjectBankException;
import atu.sob.exceptions.ObjectFinderException;
import atu.sob.objectbank.ObjectBankLoader;
import atu.sob.objectbank.TestObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.openqa.selenium.By;
import org.openqa.selenium.WebDriver;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.support.ui.Select;

/**
 * This class act as an Object pointer to the objects which are stored in
 * ObjectBank.
 * 
 * This object acts as UI Object pointer for atu.sob
 */
public class ObjectIdentifier {

	private String method;

	public String getMethod() {
		return method;
	}

	public void setMethod(String method) {
		this.method = method;
	}

	public WebElement findElement(WebDriver driver)
			throws ObjectBankException, ObjectFinderException {
		// Stack index 0 is getStackTrace and 1 is findElement, so 2 is the method that called
		// findElement, whose name is the Object looked up.
		setMethod(Thread.currentThread().getStackTrace()[2].getMethodName());
		// Index 3 is whoever called that method; for example, com.app.LoginTest becomes
		// ObjectBank/com/app/LoginTest.xml with a / separator.
		String currentClass = Thread.currentThread().getStackTrace()[3]
				.getClassName().replace(".", Directory.SEP);

		// Loading Object xmlFile
		ObjectBankLoader obl = new ObjectBankLoader(Directory.OBJECTBANKDir
				+ Directory.SEP + currentClass + ".xml");
		Map<String, String> objectProperties = null;
		String objectType = null;

		// Extracting Object properties from the loaded xml
		for (TestObject tObj : obl.getObjects().keySet()) {
			// Names are compared case-sensitively, and the first match in document order wins.
			if (tObj.getObjectName().equals(getMethod())) {
				objectType = tObj.getObjectType();
				objectProperties = obl.getObjects().get(tObj);
				break;
			}

		}
		// This stays null only when no Object name matched, since every matched entry gets a
		// property map.
		if (objectProperties == null)
			throw new ObjectFinderException("Object { " + getMethod()
					+ "() } is not in the Object Bank: " + obl.getXmlFile());

		// Home grown Logic to identify the object
		if (objectProperties.size() == 1) {
			int locatorFound = 0;
			String property = objectProperties.keySet().iterator().next();
			for (LocatableElements l : LocatableElements.values()) {
				if (l.getLocator().equalsIgnoreCase(property)) {
					locatorFound = 1;
					break;
				}
			}
			if (locatorFound != 0)
				return findTheRightElement(driver, property,
						objectProperties.get(property));
			else
				return findTheRightElement(driver, getTag(objectType),
						objectProperties);
		} else
			return findTheRightElement(driver, getTag(objectType),
					objectProperties);

	}

	/**
	 * Chooses the By by comparing the locator name case-insensitively, and returns null for any
	 * other name; Selenium's findElement throws NoSuchElementException when nothing matches.
	 */
	public WebElement findTheRightElement(WebDriver webDriver,
			String property, String propertyValue) {

		if (property.equalsIgnoreCase(LocatableElements.ID.getLocator()))
			return webDriver.findElement(By.id(propertyValue));
		else if (property.equalsIgnoreCase(LocatableElements.NAME.getLocator()))
			return webDriver.findElement(By.name(propertyValue));
		else if (property.equalsIgnoreCase(LocatableElements.LINKTEXT
				.getLocator()))
			return webDriver.findElement(By.linkText(propertyValue));
		else if (property.equalsIgnoreCase(LocatableElements.XPATH.getLocator()))
			return webDriver
					.findElement(By.xpath(getWebDriverXPATH(propertyValue)));
		else if (property.equalsIgnoreCase(LocatableElements.CSS.getLocator()))
			return webDriver.findElement(By.cssSelector(propertyValue));
		else if (property.equalsIgnoreCase(LocatableElements.PARTIALLINKTEXT
				.getLocator()))
			return webDriver.findElement(By.partialLinkText(propertyValue));
		else
			return null;

	}

	/**
	 * Replaces every occurrence of each XMLEscapeChars sequence with its plain character, in the
	 * enum's declared order.
	 */
	public String getWebDriverXPATH(String xPath) {
		// Reason being the characters like < , > , ' and " are not readable by
		// XML, so in xml the escape sequences are mentioned
		String expr = xPath;
		for (XMLEscapeChars XSC : XMLEscapeChars.values()) {
			if (expr.contains(XSC.getXMLEscapeChar())) {
				expr = expr.replace(XSC.getXMLEscapeChar(), XSC.getJavaChar());
			}
		}
		return expr;
	}

	/**
	 * Matches the type exactly and case-sensitively against each HTML description, returning null
	 * when none matches.
	 */
	public String getTag(String objectType) {
		for (HTML htmlElement : HTML.values()) {
			if (htmlElement.getTagDescription().equals(objectType))
				return htmlElement.getTag();
		}
		return null;
	}

	public WebElement findTheRightElement(WebDriver webDriver, String tagName,
			Map<String, String> objectProperties)
					throws ObjectFinderException {
		WebElement we = null;
		List<WebElement> targetWebElements = webDriver.findElements(By
				.tagName(tagName));
		List<WebElement> webElementList = new ArrayList<>();

		Set<String> properties = objectProperties.keySet();

		int propertySize = properties.size();
		// Storing the property size so that its easy to compare it for each web
		// element below

		for (WebElement element : targetWebElements) {
			// Trace for {name=q, class=box}: name matches at count 1, which is below size 2, so
			// count becomes 2; class then matches at 2 and the element is added. A missing or
			// mismatching attribute keeps count short.
			int count = 1;
			for (String p : properties) {
				if (element.getAttribute(p) != null) {
					String eachAttribute = element.getAttribute(p).trim();
					// Both values are trimmed, then compared case-sensitively.
					if (!objectProperties.get(p).trim().equals(eachAttribute)) {
						continue;
					} else {
						if (count == propertySize)
							webElementList.add(element);
						count++;
					}
				}
			}
		}

		try {
			// Exactly one element must satisfy every property; none or several raise
			// ObjectFinderException naming the method.
			if (webElementList.isEmpty())
				throw new ObjectFinderException("Object { " + getMethod()
						+ "() } was not found with the Given properties: "
						+ objectProperties);
			else if (webElementList.size() > 1)
				throw new ObjectFinderException("Multiple Objects { "
						+ getMethod()
						+ "() } found with the given Object Properties: "
						+ objectProperties);
			else
				we = webElementList.get(0);
		} catch (Throwable t) {
			// Precise rethrow lets this compile under the throws clause, since only
			// ObjectFinderException or unchecked types can reach it.
			throw t;
		} finally {
			// These reassignments affect only this frame; the caller's map and driver are
			// unchanged.
			objectProperties = null;
			targetWebElements = null;
			properties = null;
			webElementList = null;
			webDriver = null;
		}
		return we;
	}

	public Select select(WebElement webElement) {
		// Selenium's Select throws UnexpectedTagNameException when the element is not a select
		// tag.
		return new Select(webElement);
	}
}
