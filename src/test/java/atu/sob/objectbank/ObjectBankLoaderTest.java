/*
 * Tests ObjectBankLoader on a sample bank and on two failing inputs. Objects must come back in
 * document order, and a repeated Object must keep one entry that holds its later properties. A
 * missing file and a malformed file must each throw ObjectBankException with a fixed message.
 */
package atu.sob.objectbank;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import atu.sob.exceptions.ObjectBankException;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ObjectBankLoaderTest
{
	@Test
	void objectsComeInDocumentOrderAndARepeatReplacesProperties() throws Exception
	{
		Map<TestObject, Map<String, String>> objects = new ObjectBankLoader(
				"src/test/resources/bank.xml").getObjects();
		// Each key is written as name:type followed by the property map's toString, so the order
		// of the properties inside the braces must match as well.
		List<String> keys = new ArrayList<>();
		for (TestObject o : objects.keySet())
			keys.add(o.getObjectName() + ":" + o.getObjectType() + objects.get(o));
		assertEquals(List.of("help:Link{id=new}", "city:TextBox{class=field, placeholder=City}"), keys);
	}

	@Test
	void missingOrMalformedFileGivesObjectBankException(@TempDir Path dir) throws Exception
	{
		// The exception's whole toString is compared, so the expected text leaves no room for a
		// class-name prefix.
		assertEquals("The Object Bank File Does not Exist for the Corresponding Script",
				assertThrows(ObjectBankException.class,
						() -> new ObjectBankLoader(dir.resolve("none.xml").toString())).toString());
		// The document is left unclosed, so this file exists but cannot be parsed.
		Path bad = Files.writeString(dir.resolve("bad.xml"), "<ObjectBank><Object>");
		assertEquals("The Object Bank is Not properly Structured",
				assertThrows(ObjectBankException.class,
						() -> new ObjectBankLoader(bad.toString())).toString());
	}
}
