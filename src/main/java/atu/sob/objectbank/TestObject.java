/*
 * Holds one Object's name and type as a mutable bean whose equality and hash are built from both
 * fields and tolerate nulls.
 */
package atu.sob.objectbank;

import java.util.Objects;

/**
 * An Object of the Object Bank: its name (the method that finds it) and its type (an HTML
 * element, see atu.sob.enums.HTML). Equal name and type make an equal map key.
 */
public class TestObject
{
	private String objectName;
	private String objectType;

	public String getObjectName() {
		return objectName;
	}

	public void setObjectName(String objectName) {
		this.objectName = objectName;
	}

	public String getObjectType() {
		return objectType;
	}

	public void setObjectType(String objectType) {
		this.objectType = objectType;
	}

	/**
	 * The same name with a different type gives a different key, and changing a field after the
	 * object is put in a hash map changes its hash, so the entry can no longer be found.
	 */
	@Override
	public boolean equals(Object o) {
		// instanceof is false for null, so equals(null) returns false.
		if (!(o instanceof TestObject))
			return false;
		TestObject other = (TestObject) o;
		return Objects.equals(objectName, other.objectName)
				&& Objects.equals(objectType, other.objectType);
	}

	@Override
	public int hashCode() {
		return Objects.hash(objectName, objectType);
	}
}
