/*
 * Wraps a System.User object of the Mendix runtime with its context, and is the base that user
 * specializations build on. Construction fails unless Core.isSubClassOf places the object's entity
 * at or under System.User, so a subclass such as Account can only wrap matching objects. Commit
 * and delete pass the object to Core under the stored context, or under one given per call, and
 * the final getters expose both.
 */
package system.proxies;

import com.mendix.core.Core;
import com.mendix.core.CoreException;
import com.mendix.systemwideinterfaces.core.IContext;
import com.mendix.systemwideinterfaces.core.IMendixObject;

/**
 * Base proxy for System.User. It keeps the object and the context for its subclasses and supplies
 * commit, delete, getMendixObject and getContext.
 */
public class User
{
	private final IMendixObject userMendixObject;

	private final IContext context;

	/**
	 * Public so that code elsewhere can name the entity in checks and queries without repeating
	 * the text.
	 */
	public static final String entityName = "System.User";

	/**
	 * Only subclasses and this package can construct it. A null context is accepted and kept as it
	 * is.
	 */
	protected User(IContext context, IMendixObject userMendixObject)
	{
		// Rejects null before getType would be called on it.
		if (userMendixObject == null)
			throw new IllegalArgumentException("The given object cannot be null.");

		// Specializations such as Administration.Account pass this check.
		if (!Core.isSubClassOf(User.entityName, userMendixObject.getType()))
			throw new IllegalArgumentException("The given object is not a System.User");

		this.userMendixObject = userMendixObject;
		this.context = context;
	}

	/**
	 * Commit the changes made on this proxy object.
	 */
	public final void commit() throws CoreException
	{
		Core.commit(context, getMendixObject());
	}

	/**
	 * Commit the changes made on this proxy object using the specified context.
	 */
	public final void commit(IContext context) throws CoreException
	{
		// The parameter hides the field, so the stored context plays no part in this overload.
		Core.commit(context, getMendixObject());
	}

	/**
	 * Delete the object.
	 */
	public final void delete()
	{
		Core.delete(context, getMendixObject());
	}

	/**
	 * Delete the object using the specified context.
	 */
	public final void delete(IContext context)
	{
		// Deletes under the given context rather than the stored one; the wrapped object stays
		// held by this proxy afterwards.
		Core.delete(context, getMendixObject());
	}

	/**
	 * @return value of userMendixObject
	 */
	public final IMendixObject getMendixObject()
	{
		return userMendixObject;
	}

	/**
	 * @return value of context
	 */
	public final IContext getContext()
	{
		return context;
	}
}
