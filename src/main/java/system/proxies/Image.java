/*
 * Wraps a System.Image object of the Mendix runtime together with the context it was made in. The
 * constructor checks the object's entity against System.Image through Core.isSubClassOf, so a
 * subclass can only wrap an image or a specialization of it. Commit and delete pass the wrapped
 * object to Core, using the stored context unless a caller passes one in. The final accessors give
 * subclasses and callers that same object and context.
 */
package system.proxies;

import com.mendix.core.Core;
import com.mendix.core.CoreException;
import com.mendix.systemwideinterfaces.core.IContext;
import com.mendix.systemwideinterfaces.core.IMendixObject;

/**
 * Base proxy for System.Image. It keeps the object and the context for its subclasses and supplies
 * commit, delete, getMendixObject and getContext.
 */
public class Image
{
	private final IMendixObject imageMendixObject;

	private final IContext context;

	/**
	 * Public so that callers can name the entity for type checks and retrievals without repeating
	 * the text.
	 */
	public static final String entityName = "System.Image";

	/**
	 * Protected, so only subclasses and this package create it. The context is stored without a
	 * null check.
	 */
	protected Image(IContext context, IMendixObject imageMendixObject)
	{
		// Rejects null before getType would be called on it.
		if (imageMendixObject == null)
			throw new IllegalArgumentException("The given object cannot be null.");

		// Specializations such as ZenvaTia.ProfilePicture pass this check.
		if (!Core.isSubClassOf(Image.entityName, imageMendixObject.getType()))
			throw new IllegalArgumentException("The given object is not a System.Image");

		this.imageMendixObject = imageMendixObject;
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
		// The parameter hides the field, so this overload commits under the caller's context and
		// ignores the stored one.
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
		// Like the commit overload, this uses the given context instead of the one the proxy was
		// built with.
		Core.delete(context, getMendixObject());
	}

	/**
	 * @return value of imageMendixObject
	 */
	public final IMendixObject getMendixObject()
	{
		return imageMendixObject;
	}

	/**
	 * @return value of context
	 */
	public final IContext getContext()
	{
		return context;
	}
}
