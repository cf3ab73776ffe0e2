/*
 * Checked exception thrown when an element cannot be located; toString returns the stored message,
 * which is null after the no-argument constructor.
 */
package atu.sob.exceptions;

public class ObjectFinderException extends Exception
{
	String message;


	public ObjectFinderException()
	{

	}

	public ObjectFinderException(String message)
	{
		this.message = message;
	}

	@Override
	public String toString() {
		return message;
	}
}
