/*
 * Parses an Object Bank XML file into a DOM when constructed, with external entities turned off.
 * It then turns that DOM, on request, into an ordered map from each Object element's name and type
 * to its property name/value pairs. Because the constructor stores the path and parses at once,
 * every built instance holds a document. getObjects rebuilds objectMap from that document on every
 * call. Parser and file errors become ObjectBankException with a fixed message for each failure
 * kind.
 */
package atu.sob.objectbank;

import atu.sob.exceptions.ObjectBankException;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class ObjectBankLoader
{

	private String xmlFile;
	private Document document;
	/**
	 * Replaced by a new map on each getObjects call, so maps returned earlier are not changed
	 * afterwards.
	 */
	private Map<TestObject, Map<String, String>> objectMap;

	/**
	 * The entity features below are set on this factory before the builder is created, because a
	 * builder takes the factory's settings when it is made.
	 */
	DocumentBuilderFactory builderFactory = DocumentBuilderFactory
			.newInstance();

	public ObjectBankLoader(String xmlFile) throws ObjectBankException
	{
		// To Call All the objects from Object Bank.
		setXmlFile(xmlFile);
		// Parsing here means a missing or malformed file fails the constructor, so getObjects
		// never sees a null document.
		loadObjectMap();
	}

	private void loadObjectMap() throws ObjectBankException {
		try
		{
			// External entities are never resolved while reading the Object Bank
			builderFactory.setFeature(
					"http://xml.org/sax/features/external-general-entities",
					false);
			builderFactory.setFeature(
					"http://xml.org/sax/features/external-parameter-entities",
					false);
			builderFactory.setExpandEntityReferences(false);
			DocumentBuilder builder = builderFactory.newDocumentBuilder();
			// The stream is closed once parsed, or when parsing fails
			try (FileInputStream in = new FileInputStream(getXmlFile()))
			{
				document = builder.parse(in);
			}
		}
		catch (ParserConfigurationException e)
		{
			throw new ObjectBankException(
					"The Object Bank is Not properly Structured");
		}
		catch (SAXException e)
		{
			throw new ObjectBankException(
					"The Object Bank is Not properly Structured");
		}
		catch (FileNotFoundException e)
		{
			// This catch must come before the IOException one: FileNotFoundException is its
			// subclass, and the reverse order would not compile.
			throw new ObjectBankException(
					"The Object Bank File Does not Exist for the Corresponding Script");
		}
		catch (IOException e)
		{
			throw new ObjectBankException(
					"Problem Occured while reading Object Bank");
		}

	}


	// To Call All the objects from Object Bank.
	public Map<TestObject, Map<String, String>> getObjects() {

		Element objectsElement = document.getDocumentElement();
		objectMap = new LinkedHashMap<TestObject, Map<String, String>>();
		// Matches Object elements at any depth below the root, in document order, which the
		// LinkedHashMap keeps.
		NodeList objectNodes = objectsElement
				.getElementsByTagName("Object");

		// Collecting each Object and corresponding Properties.
		for (int i = 0; i < objectNodes.getLength(); i++)
		{
			Element object = (Element) objectNodes.item(i);
			objectMap.put(getObject(object),
					getObjectProperties(object));
		}

		return objectMap;
	}

	// Retrieving the Name and Type of the Object.
	private TestObject getObject(Element o)
	{
		// Under DOM, an absent attribute comes back as an empty string rather than null.
		String name = o.getAttribute("name");
		String type = o.getAttribute("type");
		TestObject object = new TestObject();
		object.setObjectName(name);
		object.setObjectType(type);
		return object;
	}

	// Retrieving the Properties of the Object.
	private Map<String, String> getObjectProperties(
			Element o)
	{

		// This is a descendant search, so property elements nested anywhere inside this Object are
		// collected.
		NodeList objectProperties = o
				.getElementsByTagName("property");


		Map<String, String> propertyMap = new LinkedHashMap<String, String>();

		for (int i = 0; i < objectProperties.getLength(); i++)
		{
			Element property = (Element) objectProperties.item(i);
			// A repeated property name overwrites the earlier value but keeps its first position
			// in the map.
			propertyMap.put(property
					.getAttribute("name"),
					property.getAttribute("value"));
		}
		return propertyMap;

	}

	public String getXmlFile() {
		return xmlFile;
	}

	private void setXmlFile(String xmlFile) {
		this.xmlFile = xmlFile;
	}

}
