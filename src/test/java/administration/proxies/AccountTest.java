/*
 * Checks the Account proxy against Core. A committed account is read back by identifier through
 * both load and initialize, and is found or missed by XPath constraints on a text attribute and a
 * Boolean attribute. The second test covers the refusals: an object of another entity, the
 * identifier of a deleted object, and a constraint with no bracket.
 */
package administration.proxies;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mendix.core.Core;
import com.mendix.core.CoreException;
import com.mendix.systemwideinterfaces.core.IContext;
import com.mendix.systemwideinterfaces.core.IMendixIdentifier;
import com.mendix.systemwideinterfaces.core.IMendixObject;

import java.util.List;

import org.junit.jupiter.api.Test;

import zenvatia.proxies.Registration;

class AccountTest
{
	/**
	 * JUnit makes a new instance for each test method, so each test gets a fresh context.
	 */
	private final IContext context = Core.createSystemContext();

	@Test
	@SuppressWarnings("deprecation")
	void committedAccountLoadsByIdentifierAndByConstraint() throws CoreException
	{
		Account account = new Account(context);
		account.setFullName("Grace Hopper");
		account.setEmail("grace@example.org");
		account.setIsLocalUser(true);
		account.commit();

		IMendixIdentifier id = account.getMendixObject().getId();
		// Both retrieval paths go through the same assertions, so they must agree on every
		// attribute.
		for (Account loaded : List.of(Account.load(context, id), Account.initialize(context, id)))
		{
			assertEquals("Grace Hopper", loaded.getFullName());
			assertEquals("grace@example.org", loaded.getEmail());
			assertEquals(true, loaded.getIsLocalUser());
		}
		// Comparing with List.of(account) needs exactly one match and needs a loaded proxy to
		// equal the one that was committed.
		assertEquals(List.of(account), Account.load(context, "[Email = 'grace@example.org']"));
		assertEquals(List.of(), Account.load(context, "[Email = 'nobody@example.org']"));
		// contains is used here and not equality, because other local accounts may match as well.
		assertTrue(Account.load(context, "[IsLocalUser = true()]").contains(account));
		assertFalse(Account.load(context, "[IsLocalUser = false()]").contains(account));
	}

	@Test
	void foreignDeletedAndMalformedAreRefused() throws CoreException
	{
		IMendixObject registration = new Registration(context).getMendixObject();
		assertThrows(IllegalArgumentException.class, () -> Account.initialize(context, registration));

		Account account = new Account(context);
		account.commit();
		account.delete();
		IMendixIdentifier id = account.getMendixObject().getId();
		// Once the object is deleted, loading its identifier throws IllegalArgumentException
		// instead of returning null.
		assertThrows(IllegalArgumentException.class, () -> Account.load(context, id));

		// The constraint must start with a bracket
		assertThrows(CoreException.class, () -> Account.load(context, "Email = 'grace@example.org'"));
	}
}
