/*
 * Checked exception that keeps its message in its own field; toString returns that field and
 * getMessage returns null.
 */
package atu.sob.exceptions;

public class ObjectMapperException extends Exception
{
	String message;


	public ObjectMapperException()
	{

	}

	public ObjectMapperException(String message)
	{
		this.message = message;
	}

	@Override
	public String toString() {
		return message;
	}
}
