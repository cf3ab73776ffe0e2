/*
 * Runs a sample login with HtmlUnit and JavaScript on: it opens a local page, types a user name,
 * picks a role through a Select, clicks sign in and prints each result. Each static helper finds
 * the Object named like itself through a new ObjectIdentifier and the shared static driver, so
 * main must set driver before any helper is called.
 */
package example;

import atu.sob.exceptions.ObjectBankException;
import atu.sob.exceptions.ObjectFinderException;
import atu.sob.utils.ObjectIdentifier;

import java.io.File;

import org.openqa.selenium.WebDriver;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.htmlunit.HtmlUnitDriver;
import org.openqa.selenium.support.ui.Select;

/**
 * A script of the Object Bank: each method below is named like an Object of
 * ObjectBank/example/LoginScript.xml and finds that element on the page.
 */
public class LoginScript
{
	static WebDriver driver;

	static WebElement userName() throws ObjectBankException, ObjectFinderException {
		return new ObjectIdentifier().findElement(driver);
	}

	static WebElement role() throws ObjectBankException, ObjectFinderException {
		return new ObjectIdentifier().findElement(driver);
	}

	static WebElement signIn() throws ObjectBankException, ObjectFinderException {
		return new ObjectIdentifier().findElement(driver);
	}

	public static void main(String[] args) throws Exception
	{
		driver = new HtmlUnitDriver(true);
		try
		{
			driver.get(new File("src/test/resources/login.html").toURI().toString());
			userName().sendKeys("alice");
			System.out.println("Typed user name: " + userName().getDomProperty("value"));
			Select select = new ObjectIdentifier().select(role());
			select.selectByVisibleText("Admin");
			System.out.println("Selected role: " + select.getFirstSelectedOption().getText());
			signIn().click();
			System.out.println("Title after sign in: " + driver.getTitle());
		}
		finally
		{
			// quit sits in finally, so the browser closes even when a lookup throws.
			driver.quit();
		}
	}
}
