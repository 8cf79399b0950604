/*
 * Stand-in for the Mendix runtime, not the real one: the identifier of an object.
 */
package com.mendix.systemwideinterfaces.core;

/**
 * Declares only toLong, while the Mendix interface also reports the object's type.
 */
public interface IMendixIdentifier
{
	long toLong();
}
