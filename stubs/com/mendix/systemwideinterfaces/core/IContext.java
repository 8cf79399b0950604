/*
 * Stand-in for the Mendix runtime, not the real one: the context that the proxies hand on to it.
 */
package com.mendix.systemwideinterfaces.core;

/**
 * Empty here, unlike the Mendix IContext, which exposes its session and transactions.
 */
public interface IContext
{
}
