/*
 * Holds a server endpoint (host, world and two port numbers) plus two flags that pick the port and
 * choose between a plain Socket and a ChoiceGroup connection. Starting from the constructor's
 * state, toggleState and cycleState move the flags through a three-state cycle that connect,
 * connectDirect and openSocket read on every call. The equality methods compare only world and
 * host, ignoring ports and flags. The static helpers at the end work on a ScriptState int stack or
 * reconfigure shared client state.
 */
package unnamed;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;

public class ServerAddress {

	/**
	 * When true, the connect methods hand the unresolved host name to ChoiceGroup.create and
	 * openWithTimeout instead of building a Socket.
	 */
	boolean proxied;

	/**
	 * Selects primaryPortNumber when true and secondaryPortNumber when false.
	 */
	boolean primaryPort;

	/**
	 * The port actually used is this value times 1183963227, computed in 32-bit int arithmetic
	 * with wraparound.
	 */
	public int primaryPortNumber;

	public int secondaryPortNumber;

	public String host;

	/**
	 * Compared by the equality methods after both sides are multiplied by the same odd constant.
	 */
	public int world;

	/**
	 * Only the direct path resolves the host through InetAddress.getByName, so lookup failures
	 * there surface as IOException.
	 */
	public Socket connect() throws IOException {
		if (!this.proxied) {
			InetAddress address = InetAddress.getByName(this.host);
			int port;
			if (this.primaryPort) {
				port = 1183963227 * this.primaryPortNumber;
			} else {
				port = 1795783409 * this.secondaryPortNumber;
			}

			return new Socket(address, port);
		} else {
			String hostName = this.host;
			int port;
			if (this.primaryPort) {
				port = this.primaryPortNumber * 1183963227;
			} else {
				port = this.secondaryPortNumber * 1795783409;
			}

			return ChoiceGroup.create(hostName, port, (byte) -8).openWithTimeout(-1496003680);
		}
	}

	/**
	 * Starts in the primary-port, direct state, the first state of the toggleState cycle.
	 */
	public ServerAddress() {
		this.secondaryPortNumber = 1381427946;
		this.primaryPortNumber = 1741928993;
		this.primaryPort = true;
		this.proxied = false;
	}

	/**
	 * Applies the same transitions as toggleState, and wraps any RuntimeException through
	 * ErrorWrapper with a label.
	 */
	public void cycleState(byte check) {
		try {
			if (!this.primaryPort) {
				if (check == 0) {
					while (true) {
						;
					}
				}

				this.primaryPort = true;
				this.proxied = true;
			} else if (this.proxied) {
				this.proxied = false;
			} else {
				this.primaryPort = false;
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "th.t(" + ')');
		}
	}

	/**
	 * With checksum above 521316195 this returns the same result as matchesEndpoint.
	 */
	public boolean matchesChecked(ServerAddress other, int checksum) {
		try {
			if (other == null) {
				if (checksum <= 521316195) {
					throw new IllegalStateException();
				}

				return false;
			} else if (this.world * -1396211877 == -1396211877 * other.world) {
				if (checksum <= 521316195) {
					while (true) {
						;
					}
				}

				if (this.host.equals(other.host)) {
					if (checksum <= 521316195) {
						while (true) {
							;
						}
					}

					return true;
				}

				return false;
			} else {
				return false;
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "th.f(" + ')');
		}
	}

	/**
	 * isSameEndpoint and isEquivalent use the same logic; a null host on this object throws
	 * NullPointerException once the worlds match.
	 */
	public boolean matchesEndpoint(ServerAddress other) {
		if (other == null) {
			return false;
		} else {
			return other.world * -1396211877 == this.world * -1396211877 && this.host.equals(other.host);
		}
	}

	/**
	 * Same port choice and direct path as connect; only the arguments passed to ChoiceGroup
	 * differ.
	 */
	public Socket connectDirect() throws IOException {
		if (!this.proxied) {
			InetAddress address = InetAddress.getByName(this.host);
			int port;
			if (this.primaryPort) {
				port = 1183963227 * this.primaryPortNumber;
			} else {
				port = 1795783409 * this.secondaryPortNumber;
			}

			return new Socket(address, port);
		} else {
			String hostName = this.host;
			int port;
			if (this.primaryPort) {
				port = this.primaryPortNumber * 1183963227;
			} else {
				port = this.secondaryPortNumber * 1795783409;
			}

			return ChoiceGroup.create(hostName, port, (byte) -65).openWithTimeout(1132233375);
		}
	}

	/**
	 * Cycle traced from the constructor: primary direct, then secondary direct, then primary
	 * proxied, then primary direct again.
	 */
	public void toggleState() {
		if (!this.primaryPort) {
			this.primaryPort = true;
			this.proxied = true;
		} else if (this.proxied) {
			this.proxied = false;
		} else {
			this.primaryPort = false;
		}
	}

	public boolean isSameEndpoint(ServerAddress other) {
		if (other == null) {
			return false;
		} else {
			return other.world * -1396211877 == this.world * -1396211877 && this.host.equals(other.host);
		}
	}

	/**
	 * Returns true if this server address points to the same endpoint as another.
	 *
	 * @param other the other server address
	 * @return true if both addresses have the same world and host
	 */
	public boolean isEquivalent(ServerAddress other) {
		if (other == null) {
			return false;
		}
		return this.world * -1396211877 == other.world * -1396211877
				&& this.host.equals(other.host);
	}


	/**
	 * A checksum at or below 1757668691 throws IllegalStateException on every path except proxied
	 * with the secondary port. IOException is not a RuntimeException, so it passes through
	 * unwrapped.
	 */
	public Socket openSocket(int checksum) throws IOException {
		try {
			if (this.proxied) {
				String hostName = this.host;
				int port;
				if (this.primaryPort) {
					if (checksum <= 1757668691) {
						throw new IllegalStateException();
					}

					port = this.primaryPortNumber * 1183963227;
				} else {
					port = this.secondaryPortNumber * 1795783409;
				}

				return ChoiceGroup.create(hostName, port, (byte) -76).openWithTimeout(-1969532315);
			} else {
				if (checksum <= 1757668691) {
					throw new IllegalStateException();
				} else {
					InetAddress address = InetAddress.getByName(this.host);
					int port;
					if (this.primaryPort) {
						if (checksum <= 1757668691) {
							throw new IllegalStateException();
						}

						port = 1183963227 * this.primaryPortNumber;
					} else {
						port = 1795783409 * this.secondaryPortNumber;
					}

					return new Socket(address, port);
				}
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "th.v(" + ')');
		}
	}

	/**
	 * Picks the first threshold the value exceeds: above 12060 gives 4, above 5002 gives 3, above
	 * 2018 gives 2, otherwise 1. For example, 6000 gives tier 3 after calling
	 * NodeHashTable.setupWidgets.
	 */
	static int chooseTier(int value, byte check) {
		try {
			int tier;
			if (value > 12060) {
				if (check == 1) {
					throw new IllegalStateException();
				}

				ReferenceCache.initDefaults((byte) 62);
				tier = 4;
			} else if (value > 5002) {
				NodeHashTable.setupWidgets(1231705618);
				tier = 3;
			} else if (value > 2018) {
				ClientSetup.applyPresetOne((byte) 109);
				tier = 2;
			} else {
				ClientSetup.applyPresetTwo(true, -1867886409);
				tier = 1;
			}

			// Only a viewport height other than 2 triggers handleInput and openFrame. Otherwise
			// updateState runs, and the client log is saved in either case.
			if (ScaleMode.sharedCache.viewport.getHeight(-145162077) != 2) {
				if (check == 1) {
					throw new IllegalStateException();
				}

				ScaleMode.sharedCache.handleInput(ScaleMode.sharedCache.camera, 2, -1621820288);
				RenderMode.openFrame(2, false, 2056437846);
			} else {
				ScaleMode.sharedCache.updateState(ScaleMode.sharedCache.viewport, true, -789183035);
			}

			StringUtil.saveClientLog(-1357361472);
			return tier;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "th.h(" + ')');
		}
	}

	/**
	 * Uses secondaryQueue when state.ready is set, otherwise primaryQueue, and passes that
	 * location's currentEntry and owner on.
	 */
	static final void renderPanel(ScriptState state, byte check) {
		try {
			Location location;
			if (state.ready) {
				if (check != 0) {
					while (true) {
						;
					}
				}

				location = state.secondaryQueue;
			} else {
				location = state.primaryQueue;
			}

			TileData2.setWidgetToggle(location.currentEntry, location.owner, state, -1338871477);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "th.ej(" + ')');
		}
	}

	static final void randomPowerValue(ScriptState state, short check) {
		try {
			state.stackTop -= 1400171334;
			int first = state.intStack[-2092276213 * state.stackTop];
			int second = state.intStack[1 + state.stackTop * -2092276213];
			// When either value exceeds 700, 256 is stored in a stack slot before the random
			// result is written.
			if (first <= 700) {
				if (check == 4096) {
					return;
				}

				if (second > 700) {
					if (check == 4096) {
						while (true) {
							;
						}
					}

					state.stackTop -= 1447397981;
					state.intStack[-1 + state.stackTop * -2092276213] = 256;
				}
			} else {
				state.stackTop -= 1447397981;
				state.intStack[-1 + state.stackTop * -2092276213] = 256;
			}

			// The exponent lies in [8 - first/100, 8 + second/100). With first = second = 100 that
			// is [7, 9), so the rounded result falls between 128 and 512.
			double exponent = Math.random() * (double) (first + second) - (double) first + 800.0D;
			exponent /= 100.0D;
			state.stackTop -= 1447397981;
			state.intStack[-2092276213 * state.stackTop - 1] = (int) (0.5D + Math.pow(2.0D, exponent));
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "th.zs(" + ')');
		}
	}

	/**
	 * Writes 1 when emotes.isEnabled returns true and 0 otherwise.
	 */
	static final void pushFlagState(ScriptState state, byte check) {
		try {
			state.stackTop -= 1447397981;
			state.intStack[-2092276213 * state.stackTop - 1] = ScaleMode.sharedCache.emotes.isEnabled(-1798802345) ? 1 : 0;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "th.aoc(" + ')');
		}
	}
}
