package zenvatia.proxies;

import com.mendix.core.Core;
import com.mendix.core.CoreException;
import com.mendix.systemwideinterfaces.core.IContext;
import com.mendix.systemwideinterfaces.core.IMendixIdentifier;
import com.mendix.systemwideinterfaces.core.IMendixObject;

/**
 * This proxy extends no base proxy, so it keeps its own object and context and supplies commit,
 * delete, getMendixObject and getContext itself.
 */
public class Registration
{
	private final IMendixObject registrationMendixObject;

	private final IContext context;

	public static final String entityName = "ZenvaTia.Registration";

	public enum MemberNames
	{
		FullName("FullName"),
		UserName("UserName"),
		EmailAddress("EmailAddress"),
		Password("Password"),
		ConfirmPassword("ConfirmPassword");

		private String metaName;

		MemberNames(String s)
		{
			metaName = s;
		}

		@Override
		public String toString()
		{
			return this.metaName;
		}
	}

	public Registration(IContext context)
	{
		this(context, Core.instantiate(context, Registration.entityName));
	}

	protected Registration(IContext context, IMendixObject registrationMendixObject)
	{
		// No superclass constructor checks the argument, so null is rejected here before getType
		// would be called on it.
		if (registrationMendixObject == null)
			throw new IllegalArgumentException("The given object cannot be null.");

		if (!Core.isSubClassOf(Registration.entityName, registrationMendixObject.getType()))
			throw new IllegalArgumentException("The given object is not a ZenvaTia.Registration");

		this.registrationMendixObject = registrationMendixObject;

		// The stored context is used by every getter, setter, commit and delete that takes no
		// context, so its security rules apply to all of them.
		this.context = context;
	}

	/**
	 * @deprecated Use 'Registration.load(IContext, IMendixIdentifier)' instead.
	 */
	@Deprecated
	public static Registration initialize(IContext context, IMendixIdentifier mendixIdentifier) throws CoreException
	{
		return Registration.load(context, mendixIdentifier);
	}

	/**
	 * Initialize a proxy using context (recommended). This context will be used for
	 * security checking when the get- and set-methods without context parameters are called.
	 * The get- and set-methods with context parameter should be used when for instance sudo
	 * access is necessary (IContext.createSudoClone() can be used to obtain sudo access).
	 */
	public static Registration initialize(IContext context, IMendixObject mendixObject)
	{
		return new Registration(context, mendixObject);
	}

	public static Registration load(IContext context, IMendixIdentifier mendixIdentifier) throws CoreException
	{
		// Retrieves the object with the given context and wraps it with that same context.
		return Registration.initialize(context, Core.retrieveId(context, mendixIdentifier));
	}

	/**
	 * Commit the changes made on this proxy object.
	 */
	public final void commit() throws CoreException
	{
		// Commits with the stored context. Use the overload to commit under another context, for
		// example a sudo clone.
		Core.commit(context, getMendixObject());
	}

	/**
	 * Commit the changes made on this proxy object using the specified context.
	 */
	public final void commit(IContext context) throws CoreException
	{
		// The parameter shadows the field, so this commit runs under the passed context and not
		// the stored one.
		Core.commit(context, getMendixObject());
	}

	/**
	 * Delete the object.
	 */
	public final void delete()
	{
		// Deletes under the stored context. Use the overload to delete under a different context.
		Core.delete(context, getMendixObject());
	}

	/**
	 * Delete the object using the specified context.
	 */
	public final void delete(IContext context)
	{
		// The parameter shadows the field here as well.
		Core.delete(context, getMendixObject());
	}

	public final String getFullName()
	{
		return getFullName(getContext());
	}

	public final String getFullName(IContext context)
	{
		return (String) getMendixObject().getValue(context, MemberNames.FullName.toString());
	}

	public final void setFullName(String fullname)
	{
		setFullName(getContext(), fullname);
	}

	public final void setFullName(IContext context, String fullname)
	{
		getMendixObject().setValue(context, MemberNames.FullName.toString(), fullname);
	}

	public final String getUserName()
	{
		return getUserName(getContext());
	}

	public final String getUserName(IContext context)
	{
		return (String) getMendixObject().getValue(context, MemberNames.UserName.toString());
	}

	public final void setUserName(String username)
	{
		setUserName(getContext(), username);
	}

	public final void setUserName(IContext context, String username)
	{
		getMendixObject().setValue(context, MemberNames.UserName.toString(), username);
	}

	public final String getEmailAddress()
	{
		return getEmailAddress(getContext());
	}

	public final String getEmailAddress(IContext context)
	{
		return (String) getMendixObject().getValue(context, MemberNames.EmailAddress.toString());
	}

	public final void setEmailAddress(String emailaddress)
	{
		setEmailAddress(getContext(), emailaddress);
	}

	public final void setEmailAddress(IContext context, String emailaddress)
	{
		getMendixObject().setValue(context, MemberNames.EmailAddress.toString(), emailaddress);
	}

	public final String getPassword()
	{
		return getPassword(getContext());
	}

	public final String getPassword(IContext context)
	{
		// Returns the attribute value cast to String, or null when it is unset.
		return (String) getMendixObject().getValue(context, MemberNames.Password.toString());
	}

	public final void setPassword(String password)
	{
		setPassword(getContext(), password);
	}

	public final void setPassword(IContext context, String password)
	{
		getMendixObject().setValue(context, MemberNames.Password.toString(), password);
	}

	public final String getConfirmPassword()
	{
		return getConfirmPassword(getContext());
	}

	public final String getConfirmPassword(IContext context)
	{
		// This proxy keeps ConfirmPassword as a separate attribute and does not compare it with
		// Password.
		return (String) getMendixObject().getValue(context, MemberNames.ConfirmPassword.toString());
	}

	public final void setConfirmPassword(String confirmpassword)
	{
		setConfirmPassword(getContext(), confirmpassword);
	}

	public final void setConfirmPassword(IContext context, String confirmpassword)
	{
		getMendixObject().setValue(context, MemberNames.ConfirmPassword.toString(), confirmpassword);
	}

	/**
	 * @return value of registrationMendixObject
	 */
	public final IMendixObject getMendixObject()
	{
		return registrationMendixObject;
	}

	/**
	 * @return value of context
	 */
	public final IContext getContext()
	{
		return context;
	}

	@Override
	public boolean equals(Object obj)
	{
		if (obj == this)
			return true;
		
		// Two proxies are equal when they have the same class and wrap equal objects, whatever
		// context each one holds.
		if (obj != null && getClass().equals(obj.getClass()))
		{
			final Registration that = (Registration) obj;
			return this.getMendixObject().equals(that.getMendixObject());
		}
		return false;
	}

	@Override
	public int hashCode()
	{
		// Hashes the wrapped object so that equal proxies hash alike.
		return getMendixObject().hashCode();
	}

	/**
	 * @return String name of this class
	 */
	public static String getType()
	{
		return Registration.entityName;
	}
	
	/**
	 * @return String GUID from this object, format: ID_0000000000
	 * @deprecated Use getMendixObject().getId().toLong() to get a unique identifier for this object.
	 */
	@Deprecated
	public String getGUID()
	{
		// An object whose id is 42 gives "ID_42".
		return "ID_" + getMendixObject().getId().toLong();
	}
}
