/*
 * Checks the ProfilePicture proxy. A committed picture loads back by identifier and through an
 * empty constraint, and an Account object is refused. The second test drives the
 * ProfilePicture_Account association from both proxies and checks several things: each end reads a
 * link the other end set, null clears both ends, linking a new picture drops the old link, and
 * deleting a linked picture leaves the account with none.
 */
package zenvatia.proxies;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import administration.proxies.Account;

import com.mendix.core.Core;
import com.mendix.core.CoreException;
import com.mendix.systemwideinterfaces.core.IContext;
import com.mendix.systemwideinterfaces.core.IMendixObject;

import org.junit.jupiter.api.Test;

class ProfilePictureTest
{
	private final IContext context = Core.createSystemContext();

	@Test
	void committedPictureLoadsByIdentifierAndByEmptyConstraint() throws CoreException
	{
		ProfilePicture picture = new ProfilePicture(context);
		picture.commit();

		assertEquals(picture, ProfilePicture.load(context, picture.getMendixObject().getId()));
		// An empty constraint returns every picture, so the test only checks that this one is
		// among them.
		assertTrue(ProfilePicture.load(context, "").contains(picture));

		IMendixObject account = new Account(context).getMendixObject();
		// Account is not System.Image or a specialization of it, so the type check refuses it.
		assertThrows(IllegalArgumentException.class, () -> ProfilePicture.initialize(context, account));
	}

	@Test
	void associationReadsTheSameFromBothEnds() throws CoreException
	{
		Account account = new Account(context);
		ProfilePicture picture = new ProfilePicture(context);
		account.commit();
		picture.commit();
		Account neverLinked = new Account(context);
		// A new account that was never linked, and never committed, reads null and not an error.
		assertNull(neverLinked.getProfilePicture_Account());

		// The link is set from the Account end, and the next two lines check that both ends read
		// it.
		account.setProfilePicture_Account(picture);
		assertEquals(account, picture.getProfilePicture_Account());
		assertEquals(picture, account.getProfilePicture_Account());

		// Clearing from the picture's end must also clear the account's end, as the next two
		// assertions require.
		picture.setProfilePicture_Account(null);
		assertNull(picture.getProfilePicture_Account());
		assertNull(account.getProfilePicture_Account());

		picture.setProfilePicture_Account(account);
		assertEquals(picture, account.getProfilePicture_Account());

		// A new picture replaces the old link, and deleting it removes the new one
		ProfilePicture replacement = new ProfilePicture(context);
		replacement.commit();
		account.setProfilePicture_Account(replacement);
		assertNull(picture.getProfilePicture_Account());
		assertEquals(account, replacement.getProfilePicture_Account());
		replacement.delete();
		assertNull(account.getProfilePicture_Account());
	}
}
