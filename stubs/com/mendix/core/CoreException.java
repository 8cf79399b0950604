/*
 * Stand-in for the Mendix runtime, not the real one: the checked exception of its retrievals.
 */
package com.mendix.core;

public class CoreException extends Exception
{
	/**
	 * Only a message constructor exists here; the Mendix CoreException also accepts a cause.
	 */
	public CoreException(String message)
	{
		super(message);
	}
}
