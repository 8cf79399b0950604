/*
 * Wraps one Mendix object of entity Administration.Account in a typed proxy that builds on the
 * User proxy. New objects come from the public constructor, and existing ones come through
 * initialize or load, which all end in the protected constructor's type check. Each accessor
 * without a context delegates to its context-taking overload, using the context fixed at
 * construction. The profile picture association is stored as an identifier and read back by
 * loading a ProfilePicture proxy. Equality and hashing depend only on the wrapped object.
 */
package administration.proxies;

import com.mendix.core.Core;
import com.mendix.core.CoreException;
import com.mendix.systemwideinterfaces.core.IContext;
import com.mendix.systemwideinterfaces.core.IMendixIdentifier;
import com.mendix.systemwideinterfaces.core.IMendixObject;

import zenvatia.proxies.ProfilePicture;

import java.util.ArrayList;
import java.util.List;

import system.proxies.User;

public class Account extends User
{
	/**
	 * This name is used to instantiate new objects, to check the type of wrapped ones, to build
	 * XPath queries and to answer getType.
	 */
	public static final String entityName = "Administration.Account";

	/**
	 * Attributes use bare names, but association entries carry their module prefix, as in
	 * "ZenvaTia.ProfilePicture_Account", so callers must use toString and not name().
	 */
	public enum MemberNames
	{
		FullName("FullName"),
		Email("Email"),
		IsLocalUser("IsLocalUser"),
		Name("Name"),
		Password("Password"),
		LastLogin("LastLogin"),
		Blocked("Blocked"),
		Active("Active"),
		FailedLogins("FailedLogins"),
		WebServiceUser("WebServiceUser"),
		IsAnonymous("IsAnonymous"),
		ProfilePicture_Account("ZenvaTia.ProfilePicture_Account"),
		UserRoles("System.UserRoles"),
		User_Language("System.User_Language"),
		User_TimeZone("System.User_TimeZone");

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

	public Account(IContext context)
	{
		// Core.instantiate creates a fresh object of this entity, which then passes through the
		// same type check as loaded objects.
		this(context, Core.instantiate(context, Account.entityName));
	}

	protected Account(IContext context, IMendixObject account)
	{
		// The superclass constructor runs before this check. Objects of any subtype of
		// Administration.Account are accepted, and all other entities are rejected with
		// IllegalArgumentException.
		super(context, account);
		if (!Core.isSubClassOf(Account.entityName, account.getType()))
			throw new IllegalArgumentException("The given object is not a Administration.Account");
	}

	/**
	 * @deprecated Use 'Account.load(IContext, IMendixIdentifier)' instead.
	 */
	@Deprecated
	public static Account initialize(IContext context, IMendixIdentifier mendixIdentifier) throws CoreException
	{
		return Account.load(context, mendixIdentifier);
	}

	/**
	 * Initialize a proxy using context (recommended). This context will be used for
	 * security checking when the get- and set-methods without context parameters are called.
	 * The get- and set-methods with context parameter should be used when for instance sudo
	 * access is necessary (IContext.createSudoClone() can be used to obtain sudo access).
	 */
	public static Account initialize(IContext context, IMendixObject mendixObject)
	{
		return new Account(context, mendixObject);
	}

	public static Account load(IContext context, IMendixIdentifier mendixIdentifier) throws CoreException
	{
		// Core.retrieveId fetches the object, and initialize then wraps it. An identifier of an
		// object that is not an Account makes the constructor throw.
		return Account.initialize(context, Core.retrieveId(context, mendixIdentifier));
	}

	/**
	 * Retrieve a list of Account objects from the database. Returns an empty list if none are found.
	 */
	public static List<Account> load(IContext context, String xpathConstraint) throws CoreException
	{
		List<Account> result = new ArrayList<Account>();
		// The constraint is appended as it stands, so it must bring its own brackets. For example,
		// "[Active = true]" gives "//Administration.Account[Active = true]".
		String xpath = "//" + Account.entityName + xpathConstraint;
		for (IMendixObject obj : Core.retrieveXPathQuery(context, xpath))
			result.add(Account.initialize(context, obj));
		return result;
	}

	public final String getFullName()
	{
		return getFullName(getContext());
	}

	public final String getFullName(IContext context)
	{
		// The cast assumes the attribute holds a String, and the result can be null.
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

	public final String getEmail()
	{
		return getEmail(getContext());
	}

	public final String getEmail(IContext context)
	{
		return (String) getMendixObject().getValue(context, MemberNames.Email.toString());
	}

	public final void setEmail(String email)
	{
		setEmail(getContext(), email);
	}

	public final void setEmail(IContext context, String email)
	{
		getMendixObject().setValue(context, MemberNames.Email.toString(), email);
	}

	public final Boolean getIsLocalUser()
	{
		return getIsLocalUser(getContext());
	}

	public final Boolean getIsLocalUser(IContext context)
	{
		return (Boolean) getMendixObject().getValue(context, MemberNames.IsLocalUser.toString());
	}

	public final void setIsLocalUser(Boolean islocaluser)
	{
		setIsLocalUser(getContext(), islocaluser);
	}

	public final void setIsLocalUser(IContext context, Boolean islocaluser)
	{
		getMendixObject().setValue(context, MemberNames.IsLocalUser.toString(), islocaluser);
	}

	public final ProfilePicture getProfilePicture_Account() throws CoreException
	{
		return getProfilePicture_Account(getContext());
	}

	public final ProfilePicture getProfilePicture_Account(IContext context) throws CoreException
	{
		// The association holds an identifier. When it is null, no retrieval happens and null is
		// returned, and otherwise load reads the picture with the given context.
		IMendixIdentifier id = (IMendixIdentifier) getMendixObject().getValue(context, MemberNames.ProfilePicture_Account.toString());
		if (id != null)
			return ProfilePicture.load(context, id);

		return null;
	}

	public final void setProfilePicture_Account(ProfilePicture profilepicture)
	{
		setProfilePicture_Account(getContext(), profilepicture);
	}

	public final void setProfilePicture_Account(IContext context, ProfilePicture profilepicture)
	{
		// A null argument clears the association. Otherwise only the picture's identifier is
		// stored, so later changes to that proxy are not copied here.
		if (profilepicture == null)
			getMendixObject().setValue(context, MemberNames.ProfilePicture_Account.toString(), null);
		else
			getMendixObject().setValue(context, MemberNames.ProfilePicture_Account.toString(), profilepicture.getMendixObject().getId());
	}

	@Override
	public boolean equals(Object obj)
	{
		if (obj == this)
			return true;
		
		// Comparing getClass means a subclass proxy is never equal to an Account proxy, even when
		// both wrap the same object.
		if (obj != null && getClass().equals(obj.getClass()))
		{
			final Account that = (Account) obj;
			return this.getMendixObject().equals(that.getMendixObject());
		}
		return false;
	}

	@Override
	public int hashCode()
	{
		// This stays consistent with equals because both use only the wrapped object.
		return getMendixObject().hashCode();
	}

	/**
	 * @return String name of this class
	 */
	public static String getType()
	{
		// This returns the fixed entity name, even when the wrapped object belongs to a subtype.
		return Account.entityName;
	}
	/**
	 * @return String GUID from this object, format: ID_0000000000
	 * @deprecated Use getMendixObject().getId().toLong() to get a unique identifier for this object.
	 */
	@Deprecated
	public String getGUID()
	{
		// The numeric identifier is prefixed, so an identifier of 42 gives "ID_42".
		return "ID_" + getMendixObject().getId().toLong();
	}
	
}
