/*
 * Queues outgoing request buffers, copies them in batches into one out buffer and writes each
 * batch to the attached socket stream, while tracking pending and sent byte totals. Requests enter
 * through queuePacket or addPacket, which record each request's length from its buffer position,
 * rewind that buffer and add the length to pendingBytes. The flush methods empty the queue into
 * outBuffer until a request no longer fits, write the batch and count it in bytesSent; rotateTick
 * later rolls those counters into their last-interval fields. The attach, detach and close methods
 * set or clear the stream and pass the host, or null, to the HostPinger running on a thread
 * started by the constructor. Static helpers run script instructions against a ScriptState's
 * stacks.
 */
package unnamed;

import java.io.IOException;

public class ActionHandler {
	int bytesSent;
	static final int BUFFER_SIZE = 15000;
	public Decoder handler;
	int retryCount;
	boolean connected;
	ItemOpcode pendingPacket;
	Decoder altKeys;
	int lastTickBytes;
	PacketBuffer outBuffer;
	int queuedCount;
	ItemOpcode lastPacket;
	ItemOpcode secondLastPacket;
	public int flushState;
	BitBuffer pool;
	ItemOpcode thirdLastPacket;
	int tickBytes;
	public boolean closing;
	LinkedQueue packetQueue;
	int pendingBytes;
	SocketStream stream;
	HostPinger writer;
	int lastSentBytes;
	/**
	 * Attaches the new stream without closing any stream already held, then hands the host to the
	 * background writer.
	 */
	void attachStream(SocketStream next,String host) {
		stream=next;
		writer.setHost(host,649824711);
	}
	void attachStreamTagged(SocketStream next,String host,int tag) {
		try {
			stream=next;
			writer.setHost(host,377747667);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e,"ac.h("+')');
		}
	}
	/**
	 * Takes the request's length from how far its buffer was written, then rewinds the buffer to
	 * zero so a flush copies it from the start; the length is also added to pendingBytes, which
	 * the flush methods use to decide whether there is anything to send.
	 */
	public final void queuePacket(NetRequest request,int mode) {
		try {
			packetQueue.linkLast(request,(byte)(-65));
			request.length=request.buffer.position*-824654971;
			request.buffer.position=0;
			pendingBytes+=request.length*-1193699105;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e,"ac.f("+')');
		}
	}
	void clearStream(int mode) {
		try {
			stream=null;
			writer.setHost(null,-272743990);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e,"ac.l("+')');
		}
	}
	/**
	 * Same roll as rotateTick: when the cycle check comes out zero, each counter moves into its
	 * last-interval field and restarts from zero.
	 */
	void rotateOnTick(byte flag) {
		try {
			if(0==1892272567*client.cycle%50) {
				if(flag==0) {
					while(true) {
					}
				}
				lastSentBytes=242291697*bytesSent;
				bytesSent=0;
				lastTickBytes=tickBytes*-345146603;
				tickBytes=0;
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e,"ac.c("+')');
		}
	}
	ActionHandler() {
		try {
			packetQueue=new LinkedQueue();
			pendingBytes=0;
			// The out buffer caps one flush; a request longer than the room left ends the batch
			// and stays queued for a later flush.
			outBuffer=new PacketBuffer(1600);
			pool=new BitBuffer(15000);
			pendingPacket=null;
			// Packets made while no connection is up are held and dropped when one comes up
			// (clearPackets at the connect); their opcodes need a key stream until a login sets
			// the session's.
			handler=new Decoder(new int[4]);
			queuedCount=0;
			connected=true;
			retryCount=0;
			flushState=0;
			closing=false;
			// The writer lives on its own minimum-priority thread for the life of this handler;
			// the stream methods only give it a host or null.
			writer=new HostPinger();
			Thread thread=new Thread(writer);
			thread.setPriority(1);
			thread.start();
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e,"ac.<init>("+')');
		}
	}
	/**
	 * Writes a closing flag to any attached stream before dropping it, and clears the writer's
	 * host even when no stream was attached.
	 */
	void close(byte flag) {
		try {
			if(null!=stream) {
				if(flag==127) {
					throw new IllegalStateException();
				}
				stream.writeFlag((byte)(-104));
				stream=null;
			}
			writer.setHost(null,-1345824370);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e,"ac.a("+')');
		}
	}
	/**
	 * Drops every queued request and zeroes the pending total, so the next flush finds nothing to
	 * send.
	 */
	final void clearPackets() {
		packetQueue.drain((byte)0);
		pendingBytes=0;
	}
	final void resetPackets() {
		packetQueue.drain((byte)0);
		pendingBytes=0;
	}
	final void clearPacketsChecked(int mode) {
		try {
			packetQueue.drain((byte)0);
			pendingBytes=0;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e,"ac.v("+')');
		}
	}
	final void discardPackets() {
		packetQueue.drain((byte)0);
		pendingBytes=0;
	}
	public SocketStream getStreamChecked(int mode) {
		try {
			return stream;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e,"ac.z("+')');
		}
	}
	final void emptyPackets() {
		packetQueue.drain((byte)0);
		pendingBytes=0;
	}
	/**
	 * Does nothing without a stream or pending bytes; otherwise takes requests off the queue one
	 * at a time and copies each whole into outBuffer until the queue is empty or the next request
	 * does not fit.
	 */
	public final void flushPackets() throws IOException {
		if(null==stream||1379515929*pendingBytes<=0) {
		} else {
			outBuffer.position=0;
			while(true) {
				NetRequest request=(NetRequest) packetQueue.lastNodeOrNull(723865852);
				if(null==request||request.length*73166791>outBuffer.buffer.length-521316195*outBuffer.position) {
					break;
				}
				outBuffer.writeBytesFrom(request.buffer.buffer,0,request.length*73166791,165712319);
				pendingBytes-=request.length*-1193699105;
				// The copied request leaves the queue, and its buffer is released and the request
				// reset once its bytes are in outBuffer.
				request.unlink(-1313851932);
				request.buffer.releaseC((byte)(-25));
				request.reset(796150823);
			}
			// The batch is written in one call; flushState and bytesSent change only after the
			// write returns, so an IOException leaves them as they were.
			stream.writeBytes(outBuffer.buffer,0,outBuffer.position*521316195,(byte)(33));
			bytesSent+=outBuffer.position*-1042165315;
			flushState=0;
		}
	}
	public final void flushPacketsSafe() throws IOException {
		if(null==stream||1379515929*pendingBytes<=0) {
		} else {
			outBuffer.position=0;
			while(true) {
				NetRequest request=(NetRequest) packetQueue.lastNodeOrNull(773070708);
				if(null==request||request.length*73166791>outBuffer.buffer.length-521316195*outBuffer.position) {
					break;
				}
				outBuffer.writeBytesFrom(request.buffer.buffer,0,request.length*73166791,1905986279);
				pendingBytes-=request.length*-1193699105;
				request.unlink(-407936371);
				request.buffer.releaseC((byte)(-13));
				request.reset(1882135421);
			}
			stream.writeBytes(outBuffer.buffer,0,outBuffer.position*521316195,(byte)(65));
			bytesSent+=outBuffer.position*-1042165315;
			flushState=0;
		}
	}
	public final void addPacket(NetRequest request) {
		packetQueue.linkLast(request,(byte)(-28));
		request.length=request.buffer.position*-824654971;
		request.buffer.position=0;
		pendingBytes+=request.length*-1193699105;
	}
	public final void addPacketCopy(NetRequest request) {
		packetQueue.linkLast(request,(byte)(-53));
		request.length=request.buffer.position*-824654971;
		request.buffer.position=0;
		pendingBytes+=request.length*-1193699105;
	}
	// Rolls the per-interval byte counters every 50 client cycles.
	void rotateTick() {
		if(0==1892272567*client.cycle%50) {
			lastSentBytes=242291697*bytesSent;
			bytesSent=0;
			lastTickBytes=tickBytes*-345146603;
			tickBytes=0;
		}
	}
	void detachStreamNow() {
		stream=null;
		writer.setHost(null,-1414021462);
	}
	void closeStreamSafe() {
		if(null!=stream) {
			stream.writeFlag((byte)(-71));
			stream=null;
		}
		writer.setHost(null,-145512999);
	}
	void replaceStream(SocketStream next,String host) {
		stream=next;
		writer.setHost(host,907018285);
	}
	void closeStream() {
		if(null!=stream) {
			stream.writeFlag((byte)(-72));
			stream=null;
		}
		writer.setHost(null,-651735378);
	}
	void resetStream(SocketStream next,String host) {
		stream=next;
		writer.setHost(host,-857239906);
	}
	void detachStreamQuiet() {
		stream=null;
		writer.setHost(null,601715948);
	}
	/**
	 * Same batching as flushPackets, except that it returns without sending anything when mode is
	 * at or below the constant checked first.
	 */
	public final void flushLimited(int mode) throws IOException {
		try {
			if(null!=stream) {
				if(mode<=-389116769) {
					return;
				}
				if(1379515929*pendingBytes>0) {
					outBuffer.position=0;
					while(true) {
						NetRequest request=(NetRequest) packetQueue.lastNodeOrNull(1091652054);
						if(null==request) {
							break;
						}
						if(request.length*73166791>outBuffer.buffer.length-521316195*outBuffer.position) {
							if(mode<=-389116769) {
								throw new IllegalStateException();
							}
							break;
						}
						outBuffer.writeBytesFrom(request.buffer.buffer,0,request.length*73166791,2074398891);
						pendingBytes-=request.length*-1193699105;
						request.unlink(145904468);
						request.buffer.releaseC((byte)(-36));
						request.reset(1604444306);
					}
					stream.writeBytes(outBuffer.buffer,0,outBuffer.position*521316195,(byte)(40));
					bytesSent+=outBuffer.position*-1042165315;
					flushState=0;
				}
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e,"ac.t("+')');
		}
	}
	public SocketStream getStream() {
		return stream;
	}
	/**
	 * Uses the frame's secondary queue when the frame is ready and its primary queue otherwise,
	 * and passes that location's current entry and owner, with the frame, to setTextValue.
	 */
	static final void dispatchScriptEvent(ScriptState frame,int mode) {
		try {
			Location chosen;
			if(frame.ready) {
				if(mode>=821268065) {
					while(true) {
					}
				}
				chosen=frame.secondaryQueue;
			} else {
				chosen=frame.primaryQueue;
			}
			Location location=chosen;
			ModelHeader2.setTextValue(location.currentEntry,location.owner,frame,(byte)(0));
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e,"ac.jh("+')');
		}
	}
	/**
	 * Pops four ints: two type codes, a table id and a param index. When both codes match the
	 * loaded table's, pushes the param as a string if the second code is 115, or as an int
	 * otherwise. A first-code mismatch always throws with the table id and index; a second-code
	 * mismatch returns instead when mode is at or above the checked constant.
	 */
	static final void runScriptInstruction(ScriptState frame,int mode) {
		try {
			frame.stackTop-=-1494624628;
			int firstCode=frame.intStack[frame.stackTop*-2092276213];
			int secondCode=frame.intStack[1+frame.stackTop*-2092276213];
			int tableId=frame.intStack[-2092276213*frame.stackTop+2];
			int paramIndex=frame.intStack[frame.stackTop*-2092276213+3];
			ParamTable table=DefinitionStore.paramTables.loadModelChecked(tableId,290447836);
			if(table.firstChar==firstCode) {
				if(secondCode==table.secondChar) {
					if(secondCode==115) {
						if(mode>=1182817315) {
							return;
						}
						frame.objectStack[(frame.objectTop-=123197377)*880789439-1]=table.getString(paramIndex,(short)(256));
					} else {
						frame.intStack[(frame.stackTop-=1447397981)*-2092276213-1]=table.getIntValue(paramIndex,(short)(541));
					}
					return;
				}
				if(mode>=1182817315) {
					return;
				}
			}
			throw new RuntimeException(tableId+" "+paramIndex);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e,"ac.vz("+')');
		}
	}
	/**
	 * Builds a fresh array of the ten ItemKind constants in this fixed order on every call, so a
	 * caller changing it affects no other caller.
	 */
	public static ItemKind[] getEnumValues(int mode) {
		try {
			return new ItemKind[]{ItemKind.KIND_DEFAULT,ItemKind.KIND_TWO_A,ItemKind.KIND_TWO_B,ItemKind.KIND_TWO_C,ItemKind.KIND_ONE_A,ItemKind.KIND_ONE_B,ItemKind.KIND_ONE_D,ItemKind.KIND_TWO_D,ItemKind.KIND_ONE_C,ItemKind.KIND_TWO_E};
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e,"ac.v("+')');
		}
	}
}
