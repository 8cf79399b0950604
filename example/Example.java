/*
 * Does the part of the app's own code: registers a user, creates the account and its profile picture,
 * and reads them back through the proxies. Run it after a build, as the README says.
 */
import administration.proxies.Account;

import com.mendix.core.Core;
import com.mendix.core.CoreException;
import com.mendix.systemwideinterfaces.core.IContext;

import java.util.List;

import zenvatia.proxies.ProfilePicture;
import zenvatia.proxies.Registration;

/**
 * Suppresses deprecation warnings for the whole method, since the calls below stay in one block.
 */
public class Example
{
	@SuppressWarnings("deprecation")
	public static void main(String[] args) throws CoreException
	{
		// One context serves every call below; each proxy keeps it and uses it again for its own
		// commit.
		IContext context = Core.createSystemContext();

		Registration registration = new Registration(context);
		registration.setFullName("Ada Lovelace");
		registration.setUserName("ada");
		registration.setEmailAddress("ada@example.org");
		registration.setPassword("analytical engine");
		registration.setConfirmPassword("analytical engine");
		// The loads further down read back what is committed here and at 35 and 38.
		registration.commit();

		Account account = new Account(context);
		// Registration names the address EmailAddress while Account calls it Email, so the values
		// are copied across member by member.
		account.setFullName(registration.getFullName());
		account.setEmail(registration.getEmailAddress());
		account.commit();
		ProfilePicture picture = new ProfilePicture(context);
		picture.setProfilePicture_Account(account);
		picture.commit();

		Registration registered = Registration.load(context, registration.getMendixObject().getId());
		Account byId = Account.load(context, account.getMendixObject().getId());
		// The constraint opens with a bracket, which Account.load needs. The get(0) at 45 assumes
		// at least one account matched and throws IndexOutOfBoundsException when the list is
		// empty.
		List<Account> byEmail = Account.load(context, "[Email = 'ada@example.org']");
		System.out.println("Registration: " + registered.getUserName() + ", " + registered.getFullName() + " <" + registered.getEmailAddress() + ">");
		System.out.println("Account by id: " + byId.getFullName() + " <" + byId.getEmail() + ">, " + byId.getGUID());
		System.out.println("Accounts with that e-mail address: " + byEmail.size() + ", " + byEmail.get(0).getFullName());
		System.out.println("Profile picture's account: " + picture.getProfilePicture_Account().getFullName());

		// A Registration's object is no Administration.Account
		try
		{
			Account.initialize(context, registration.getMendixObject());
		}
		catch (IllegalArgumentException e)
		{
			// The refusal is printed and main returns normally, so the object that was refused is
			// left untouched.
			System.out.println("Refused: " + e.getMessage());
		}
	}
}
