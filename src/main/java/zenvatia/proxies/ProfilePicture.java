package zenvatia.proxies;

import administration.proxies.Account;

import com.mendix.core.Core;
import com.mendix.core.CoreException;
import com.mendix.systemwideinterfaces.core.IContext;
import com.mendix.systemwideinterfaces.core.IMendixIdentifier;
import com.mendix.systemwideinterfaces.core.IMendixObject;

import java.util.ArrayList;
import java.util.List;

import system.proxies.Image;

/**
 * Proxy for ZenvaTia.ProfilePicture, built on the Image proxy. ProfilePicture_Account has
 * the same member name here as in Account, so both proxies read and write one association.
 */
public class ProfilePicture extends Image
{
	public static final String entityName = "ZenvaTia.ProfilePicture";

	public enum MemberNames
	{
		PublicThumbnailPath("PublicThumbnailPath"),
		FileID("FileID"),
		Name("Name"),
		DeleteAfterDownload("DeleteAfterDownload"),
		Contents("Contents"),
		HasContents("HasContents"),
		Size("Size"),
		ProfilePicture_Account("ZenvaTia.ProfilePicture_Account");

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

	public ProfilePicture(IContext context)
	{
		this(context, Core.instantiate(context, ProfilePicture.entityName));
	}

	protected ProfilePicture(IContext context, IMendixObject profilePicture)
	{
		super(context, profilePicture);
		// Subtypes of ZenvaTia.ProfilePicture pass this check, and any other entity is
		// rejected after the superclass constructor has run.
		if (!Core.isSubClassOf(ProfilePicture.entityName, profilePicture.getType()))
			throw new IllegalArgumentException("The given object is not a ZenvaTia.ProfilePicture");
	}

	/**
	 * @deprecated Use 'ProfilePicture.load(IContext, IMendixIdentifier)' instead.
	 */
	@Deprecated
	public static ProfilePicture initialize(IContext context, IMendixIdentifier mendixIdentifier) throws CoreException
	{
		return ProfilePicture.load(context, mendixIdentifier);
	}

	/**
	 * Initialize a proxy using context (recommended). This context will be used for
	 * security checking when the get- and set-methods without context parameters are called.
	 * The get- and set-methods with context parameter should be used when for instance sudo
	 * access is necessary (IContext.createSudoClone() can be used to obtain sudo access).
	 */
	public static ProfilePicture initialize(IContext context, IMendixObject mendixObject)
	{
		return new ProfilePicture(context, mendixObject);
	}

	public static ProfilePicture load(IContext context, IMendixIdentifier mendixIdentifier) throws CoreException
	{
		return ProfilePicture.initialize(context, Core.retrieveId(context, mendixIdentifier));
	}

	/**
	 * Retrieve a list of ProfilePicture objects from the database. Returns an empty list if none are found.
	 */
	public static List<ProfilePicture> load(IContext context, String xpathConstraint) throws CoreException
	{
		List<ProfilePicture> result = new ArrayList<ProfilePicture>();
		// The constraint is appended unchanged after the entity name. A non-empty value must
		// therefore begin with a bracketed XPath condition.
		String xpath = "//" + ProfilePicture.entityName + xpathConstraint;
		for (IMendixObject obj : Core.retrieveXPathQuery(context, xpath))
			result.add(ProfilePicture.initialize(context, obj));
		return result;
	}

	public final Account getProfilePicture_Account() throws CoreException
	{
		return getProfilePicture_Account(getContext());
	}

	public final Account getProfilePicture_Account(IContext context) throws CoreException
	{
		Account result = null;
		// The value read here is the identifier of the linked Account, or null if none is linked.
		// The Account is loaded only when an identifier is present.
		IMendixIdentifier id = (IMendixIdentifier) getMendixObject().getValue(context, ProfilePicture.MemberNames.ProfilePicture_Account.toString());
		if (id != null)
			result = Account.load(context, id);
		
		return result;
	}

	public final void setProfilePicture_Account(Account profilepicture_account)
	{
		setProfilePicture_Account(getContext(), profilepicture_account);
	}

	public final void setProfilePicture_Account(IContext context, Account profilepicture_account)
	{
		// Stores the Account's identifier rather than the proxy, so the context held by that proxy
		// plays no part. Null unlinks the account.
		if (profilepicture_account == null)
			getMendixObject().setValue(context, ProfilePicture.MemberNames.ProfilePicture_Account.toString(), null);
		else
			getMendixObject().setValue(context, ProfilePicture.MemberNames.ProfilePicture_Account.toString(), profilepicture_account.getMendixObject().getId());
	}

	@Override
	public boolean equals(Object obj)
	{
		if (obj == this)
			return true;
		
		// Equality depends only on the wrapped object and the exact proxy class, not on the
		// context.
		if (obj != null && getClass().equals(obj.getClass()))
		{
			final ProfilePicture that = (ProfilePicture) obj;
			return this.getMendixObject().equals(that.getMendixObject());
		}
		return false;
	}

	@Override
	public int hashCode()
	{
		return getMendixObject().hashCode();
	}

	/**
	 * @return String name of this class
	 */
	public static String getType()
	{
		return ProfilePicture.entityName;
	}
	/**
	 * @return String GUID from this object, format: ID_0000000000
	 * @deprecated Use getMendixObject().getId().toLong() to get a unique identifier for this object.
	 */
	@Deprecated
	public String getGUID()
	{
		// An object whose id is 7 gives "ID_7".
		return "ID_" + getMendixObject().getId().toLong();
	}
}
