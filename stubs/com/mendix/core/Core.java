/*
 * Stand-in for the Mendix runtime, not the real one. Objects live in memory, not in a database,
 * and the entities with the ones they specialize are read from domain-model.properties on the
 * class path.
 */
package com.mendix.core;

import com.mendix.systemwideinterfaces.core.IContext;
import com.mendix.systemwideinterfaces.core.IMendixIdentifier;
import com.mendix.systemwideinterfaces.core.IMendixObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Properties;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class Core
{
	// Each entity, mapped to the entity it specializes, or to "" when it stands alone
	private static final Properties domainModel = readDomainModel();

	// Committed objects under their ids, in id order
	private static final Map<Long, IMendixObject> committed = new TreeMap<Long, IMendixObject>();

	// Each association's links: the two ends of a link map to each other, so both read one link
	private static final Map<String, Map<IMendixIdentifier, IMendixIdentifier>> links = new HashMap<String, Map<IMendixIdentifier, IMendixIdentifier>>();

	// "//Entity", optionally with one equality: [Member = 'text'], [Member = true()] or [Member = false()]
	private static final Pattern xpathQuery = Pattern.compile("//([\\w.]+)(?:\\[\\s*(\\w+)\\s*=\\s*(?:'([^']*)'|(true|false)\\(\\))\\s*\\])?");

	private static long lastId = 0;

	private Core()
	{
	}

	private static Properties readDomainModel()
	{
		Properties model = new Properties();
		InputStream in = Core.class.getResourceAsStream("/domain-model.properties");
		if (in == null)
			throw new IllegalStateException("domain-model.properties is not on the class path");
		try (in)
		{
			model.load(in);
		}
		catch (IOException e)
		{
			throw new UncheckedIOException(e);
		}
		return model;
	}

	/**
	 * The context returned is empty. The Mendix runtime's system context carries a session and
	 * transaction state.
	 */
	public static IContext createSystemContext()
	{
		return new IContext()
		{
		};
	}

	public static IMendixObject instantiate(IContext context, String entityName)
	{
		if (!domainModel.containsKey(entityName))
			throw new IllegalArgumentException("The domain model has no entity " + entityName);
		return new MendixObject(entityName, new Identifier(++lastId));
	}

	/**
	 * True when type is superEntity itself or specializes it, directly or through other entities.
	 */
	public static boolean isSubClassOf(String superEntity, String type)
	{
		for (String entity = type; entity != null && !entity.isEmpty(); entity = domainModel.getProperty(entity))
			if (entity.equals(superEntity))
				return true;
		return false;
	}

	/**
	 * This only stores the object in memory. The Mendix runtime writes the object to the database
	 * and runs the commit events and validation rules.
	 */
	public static void commit(IContext context, IMendixObject object)
	{
		committed.put(object.getId().toLong(), object);
	}

	public static void delete(IContext context, IMendixObject object)
	{
		committed.remove(object.getId().toLong());
		for (Map<IMendixIdentifier, IMendixIdentifier> ends : links.values())
			unlink(ends, object.getId());
	}

	/**
	 * The committed object under this id, or null when none is.
	 */
	public static IMendixObject retrieveId(IContext context, IMendixIdentifier id)
	{
		return committed.get(id.toLong());
	}

	/**
	 * Only "//Entity" with at most one equality is understood, and anything else throws. The
	 * Mendix runtime parses full XPath, with and, or, paths and functions.
	 */
	public static List<IMendixObject> retrieveXPathQuery(IContext context, String xpath) throws CoreException
	{
		Matcher query = xpathQuery.matcher(xpath);
		if (!query.matches())
			throw new CoreException("Unsupported XPath query: " + xpath);

		// A quoted value compares as text, true() and false() as a Boolean
		Object expected = query.group(3) != null ? query.group(3) : Boolean.valueOf(query.group(4));
		List<IMendixObject> result = new ArrayList<IMendixObject>();
		for (IMendixObject object : committed.values())
			if (isSubClassOf(query.group(1), object.getType())
				&& (query.group(2) == null || Objects.equals(object.getValue(context, query.group(2)), expected)))
				result.add(object);
		return result;
	}

	private static void link(String association, IMendixIdentifier from, IMendixIdentifier to)
	{
		Map<IMendixIdentifier, IMendixIdentifier> ends = links.computeIfAbsent(association, name -> new HashMap<IMendixIdentifier, IMendixIdentifier>());
		// A new link replaces the old links of both ends; null only removes the old one
		unlink(ends, from);
		if (to != null)
		{
			unlink(ends, to);
			ends.put(from, to);
			ends.put(to, from);
		}
	}

	private static void unlink(Map<IMendixIdentifier, IMendixIdentifier> ends, IMendixIdentifier end)
	{
		IMendixIdentifier other = ends.remove(end);
		if (other != null)
			ends.remove(other);
	}

	private record Identifier(long toLong) implements IMendixIdentifier
	{
	}

	private static final class MendixObject implements IMendixObject
	{
		private final String type;

		private final IMendixIdentifier id;

		private final Map<String, Object> values = new HashMap<String, Object>();

		MendixObject(String type, IMendixIdentifier id)
		{
			this.type = type;
			this.id = id;
		}

		@Override
		public String getType()
		{
			return type;
		}

		@Override
		public IMendixIdentifier getId()
		{
			return id;
		}

		@Override
		public Object getValue(IContext context, String memberName)
		{
			// A member with a module prefix is an association, whose value is the other end's id
			if (memberName.contains("."))
				return links.getOrDefault(memberName, Map.of()).get(id);
			return values.get(memberName);
		}

		@Override
		public void setValue(IContext context, String memberName, Object value)
		{
			if (memberName.contains("."))
				link(memberName, id, (IMendixIdentifier) value);
			else
				values.put(memberName, value);
		}
	}
}
