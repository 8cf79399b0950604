/*
 * Checks the Registration proxy. Attribute values, set and committed through a mix of the proxy's
 * own context and a second one, are read back by identifier through load and initialize. The
 * second test expects refusals for the identifier of a deleted object, a null object and an
 * Account object. The third expects two proxies of one object, loaded under different contexts, to
 * be equal, to hash alike and to report the same GUID.
 */
package zenvatia.proxies;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import administration.proxies.Account;

import com.mendix.core.Core;
import com.mendix.core.CoreException;
import com.mendix.systemwideinterfaces.core.IContext;
import com.mendix.systemwideinterfaces.core.IMendixIdentifier;
import com.mendix.systemwideinterfaces.core.IMendixObject;

import java.util.List;

import org.junit.jupiter.api.Test;

class RegistrationTest
{
	private final IContext context = Core.createSystemContext();

	@Test
	@SuppressWarnings("deprecation")
	void committedAttributesLoadBackByIdentifier() throws CoreException
	{
		// The second context goes to some setters, some getters and the commit, to show that the
		// value lands on the same object whichever context is passed.
		IContext other = Core.createSystemContext();
		Registration registration = new Registration(context);
		registration.setFullName("Ada Lovelace");
		registration.setUserName(other, "ada");
		registration.setEmailAddress("ada@example.org");
		registration.setPassword(other, "first secret");
		// A confirmation that differs from the password lets the assertions tell the two
		// attributes apart, and they expect both back unchanged.
		registration.setConfirmPassword("second secret");
		registration.commit(other);

		IMendixIdentifier id = registration.getMendixObject().getId();
		for (Registration loaded : List.of(Registration.load(context, id), Registration.initialize(context, id)))
		{
			assertEquals("Ada Lovelace", loaded.getFullName(other));
			assertEquals("ada", loaded.getUserName());
			assertEquals("ada@example.org", loaded.getEmailAddress());
			assertEquals("first secret", loaded.getPassword());
			assertEquals("second secret", loaded.getConfirmPassword(other));
		}
	}

	@Test
	void deletedNullAndForeignObjectsAreRefused() throws CoreException
	{
		Registration registration = new Registration(context);
		registration.commit();
		registration.delete();
		IMendixIdentifier id = registration.getMendixObject().getId();
		assertThrows(IllegalArgumentException.class, () -> Registration.load(context, id));

		// The cast selects the IMendixObject overload of initialize; a bare null would match the
		// identifier overload too and would not compile.
		assertThrows(IllegalArgumentException.class, () -> Registration.initialize(context, (IMendixObject) null));
		IMendixObject account = new Account(context).getMendixObject();
		assertThrows(IllegalArgumentException.class, () -> Registration.initialize(context, account));
	}

	@Test
	@SuppressWarnings("deprecation")
	void proxiesOfOneObjectAreEqualWhateverTheirContext() throws CoreException
	{
		Registration registration = new Registration(context);
		registration.commit();
		IMendixIdentifier id = registration.getMendixObject().getId();
		// A fresh context shows that equality and the hash code depend on the object, not on the
		// context.
		Registration loaded = Registration.load(Core.createSystemContext(), id);

		assertEquals(registration, loaded);
		assertEquals(registration.hashCode(), loaded.hashCode());
		// The GUID is "ID_" followed by the identifier's long value; an identifier of 7 gives
		// "ID_7".
		assertEquals("ID_" + id.toLong(), loaded.getGUID());
	}
}
