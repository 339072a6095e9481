/*
 * Declares abstract hooks for subclasses and holds three static client helpers: one picks which
 * login-stage check to run from client state, one clears the active component selection, and one
 * sends an error report to the server as a URL request. The helpers read and write shared fields
 * on client and StateRegistry, and each rethrows runtime failures through ErrorWrapper with a tag
 * naming the method.
 */
package unnamed;

import java.io.DataInputStream;
import java.net.URL;

public abstract class Logger extends LinkedNode {

	/** The language the client runs in; the definition loaders are made for it. */
	static Language LABEL = Language.primary;

	abstract void processEntry(DefinitionGroup group);

	abstract void applyUpdate(PacketBuffer buffer, int value);

	abstract void processInput(DefinitionGroup group, byte value);

	abstract void removeEntry(PacketBuffer buffer);

	abstract void processBatch(DefinitionGroup group);

	Logger() {
	}

	/** Runs the check matching the current state: session restore, reconnect or authentication. */
	static boolean isClientReady(byte mode) {
		try {
			// Session data takes precedence: when it is present, restoring it decides the result
			// before the login server or the credentials are consulted.
			if (null != client.sessionData) {
				if (mode == 22) {
					throw new IllegalStateException();
				}
				return StreamHelper.restoreSession(1537911125);
			}
			// A decoded login server value other than -1 means a login is under way, so its
			// pending status is checked instead of authenticating again.
			if (-1 != 971811219 * StateRegistry.loginServer) {
				if (mode == 22) {
					throw new IllegalStateException();
				}
				return VarpStore.checkLoginPending((short) 7230);
			}
			return ResourceRequest.authenticate(StateRegistry.username, StateRegistry.password, -967528945);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "abf.t()");
		}
	}

	/** Clears the current component selection, running the selected component's handler first. */
	public static void resetClientConnection(int dummy) {
		try {
			if (!client.selectionActive) {
				if (dummy <= 872599090) {
					while (true) {
					}
				}
				return;
			}

			// The selected component is looked up before the selection fields are reset, so the
			// leave handler still receives the component that was selected.
			Context ctx = SceneTables.getChildComponent(749077341 * SpriteDef.count, client.selectionId * 640470281, -1986744060);
			if (ctx != null) {
				if (dummy <= 872599090) {
					return;
				}

				if (null != ctx.onTargetLeaveListener) {
					ScriptState2 state = new ScriptState2();
					state.scriptA = ctx;
					state.args = ctx.onTargetLeaveListener;
					ScriptOpcodeTable.execute(state, -1946666618);
				}
			}

			// These fields are cleared whether or not a component was found, so a stale id cannot
			// keep the selection active.
			client.selectionId = -955498553;
			client.selectionIndex = -1752111623;
			client.selectionActive = false;
			if (null != ctx) {
				if (dummy <= 872599090) {
					while (true) {
					}
				}

				ActorUpdater.invalidate(ctx, (byte) -4);
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "abf.jv()");
		}
	}

	/*
	 * Error reporting method.
	 */

	/**
	 * Reports an error to the server by requesting clienterror.ws relative to
	 * the applet's code base, with the error details, the Java vendor and
	 * version, and user information.
	 */
	public static void reportError(String message, Throwable exception, int control) {
		try {
			try {
				// Exception text comes first and the message follows after a separator: exception
				// text "A" and message "B" give "A | B". With neither, the report is empty.
				String errorInfo = "";

				if (exception != null) {
					if (control != -477713512) {
						while (true) {
						}
					}
					errorInfo = ObjectDefinition.describeThrowable(exception, (byte) -37);
				}

				if (message != null) {
					if (control != -477713512) {
						while (true) {
						}
					}
					if (exception != null) {
						if (control != -477713512) {
							return;
						}
						errorInfo = errorInfo + " | ";
					}

					errorInfo = errorInfo + message;
				}

				// The text is printed locally before any network step, so it is still recorded
				// when there is no applet to send it from.
				RenderConfig.print(errorInfo, 385650379);
				String urlEncoded = KeyedNameEntry.encodeUrl(errorInfo, -871180571);

				if (AppletMatcher.applet == null) {
					if (control != -477713512) {
						while (true) {
						}
					}
					return;
				}

				// These defaults are used only if reading the system properties throws.
				String javaVendor = "Unknown";
				String javaVersion = "1.1";

				try {
					javaVendor = System.getProperty("java.vendor");
					javaVersion = System.getProperty("java.version");
				} catch (Exception ignored) {
					// ignore — properties may not be accessible
				}

				URL codeBase = AppletMatcher.applet.getCodeBase();
				StringBuilder urlBuilder = (new StringBuilder())
						.append("clienterror.ws?c=").append(client.versionCode * 256506597)
						.append("&cs=").append(client.subVersionCode * -250378581)
						.append("&u=");

				if (null != client.userName) {
					if (control != -477713512) {
						while (true) {
						}
					}
					urlBuilder.append(KeyedNameEntry.encodeUrl(client.userName, -1040138871));
				} else {
					// Without a user name, the decoded numeric user id is sent in the u parameter
					// instead.
					urlBuilder.append(client.userId * -9062172355609790155L);
				}

				urlBuilder.append("&v1=").append(KeyedNameEntry.encodeUrl(javaVendor, -555533735));
				urlBuilder.append("&v2=").append(KeyedNameEntry.encodeUrl(javaVersion, -1416139325));
				urlBuilder.append("&e=").append(urlEncoded);

				// The report path is resolved against the applet's code base, so the request goes
				// to the server the applet was loaded from.
				URL errorUrl = new URL(codeBase, urlBuilder.toString());
				DataInputStream stream = new DataInputStream(errorUrl.openStream());
				// Reading one byte makes the request go out; the response content is not used.
				stream.read();
				stream.close();
			} catch (Exception e) {
				// Send failures are only printed, so a failed report never reaches the caller as
				// an exception.
				e.printStackTrace();
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "abf.v()");
		}
	}
}
