/*
 * A mutable holder for the context, security wrapper and version string that HostSession sets up
 * and reads.
 */
package net.obnelia;

import android.content.Context;

import com.quadero.subemobileclient.security.SecurityWrapper;

/**
 * Host client configuration.
 */
public final class SessionConfig {

    public Context context;

    public SecurityWrapper security;

    public String version;

}
