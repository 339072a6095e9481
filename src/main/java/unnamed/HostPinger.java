/*
 * Runs on its own thread and pings one IPv4 host each round, publishing the last result in the
 * volatile pingCounter for getCounter and its copies to read. setHost resolves a new name and
 * resets the counter, and stop clears running so run exits after the current round. The static
 * helpers do other work. flushOutgoing copies 24 bytes to the uid file, processOpcode and
 * readOperands take operands from a ScriptState, and runScript executes a script's opcodes until
 * it ends, fails or passes its instruction limit.
 */
package unnamed;

import jaclib.ping.Ping;

import java.net.InetAddress;
import java.net.UnknownHostException;

public class HostPinger implements Runnable {
    /**
     * Stored multiplied by -3434001351771122223; readers multiply by 2942610686945256241. It is
     * volatile because the ping thread writes it while other threads read it.
     */
    volatile long pingCounter;
    InetAddress address;
    volatile boolean running = true;
    String host;

    long getCounter(byte salt) {
        try {
            return 2942610686945256241L * this.pingCounter;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "t.t(" + ')');
        }
    }

    void setHost(String host, int guard) {
        try {
            // address is cleared first so a failed lookup leaves it null and rounds skip the ping.
            // The reset value 3434001351771122223 is what a ping result of -1 would store.
            this.host = host;
            this.address = null;
            this.pingCounter = 3434001351771122223L;
            if (null != this.host) {
                try {
                    this.address = InetAddress.getByName(this.host);
                } catch (UnknownHostException e) {
                }

            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "t.v(" + ')');
        }
    }

    void pingHost() {
        if (null != this.address) {
            try {
                byte[] addr = this.address.getAddress();
                this.pingCounter = -3434001351771122223L * Ping.v(addr[0], addr[1], addr[2], addr[3], 10000L);
            } catch (Throwable e) {
            }
        }

        Delay.scheduleTick(1000L);
    }

    /**
     * running is volatile, so the loop sees the change at its next check, and a round already in
     * progress finishes first.
     */
    void stop(int guard) {
        try {
            this.running = false;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "t.f(" + ')');
        }
    }

    @Override
    public void run() {
        try {
            // Each pass is one pingCycle, repeated until stop is called.
            while (this.running) {
                this.pingCycle((byte) 82);
            }

        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "t.run(" + ')');
        }
    }

    void pingCycle(byte salt) {
        try {
            if (null != this.address) {
                try {
                    byte[] addr = this.address.getAddress();
                    // Only the first four address bytes are passed, as an IPv4 address, with a
                    // 10000 timeout. Any Throwable from Ping.v is dropped and the previous counter
                    // stays.
                    this.pingCounter = -3434001351771122223L * Ping.v(addr[0], addr[1], addr[2], addr[3], 10000L);
                } catch (Throwable e) {
                }
            }

            // Called every round, even with no address or a failed ping.
            Delay.scheduleTick(1000L);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "t.c(" + ')');
        }
    }

    long getCounterValue() {
        return 2942610686945256241L * this.pingCounter;
    }

    long getCounterCopy() {
        return 2942610686945256241L * this.pingCounter;
    }

    HostPinger() {
        try {
            this.pingCounter = 3434001351771122223L;
            this.running = true;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "t.<init>(" + ')');
        }
    }

    /**
     * Same loop as run, on the caller's thread.
     */
    public void runLoop() {
        while (this.running) {
            this.pingCycle((byte) 62);
        }

    }

    long getCounterAlt() {
        return 2942610686945256241L * this.pingCounter;
    }

    void pingRound() {
        if (null != this.address) {
            try {
                byte[] addr = this.address.getAddress();
                this.pingCounter = -3434001351771122223L * Ping.v(addr[0], addr[1], addr[2], addr[3], 10000L);
            } catch (Throwable e) {
            }
        }

        Delay.scheduleTick(1000L);
    }

    void pingOnce() {
        if (null != this.address) {
            try {
                byte[] addr = this.address.getAddress();
                this.pingCounter = -3434001351771122223L * Ping.v(addr[0], addr[1], addr[2], addr[3], 10000L);
            } catch (Throwable e) {
            }
        }

        Delay.scheduleTick(1000L);
    }

    /**
     * Writes 24 bytes of pktBuf.buffer, starting at index count, over the start of client.uidFile.
     * Exceptions from the seek or write are dropped, and nothing is written when no uid file is
     * open.
     */
    static void flushOutgoing(PacketBuffer pktBuf, int count, byte flags) {
        try {
            if (null != client.uidFile) {
                if (flags <= 0) {
                    while (true) {
                    }
                }

                try {
                    client.uidFile.seek(0L);
                    client.uidFile.write(pktBuf.buffer, count, 24, 1626969859);
                } catch (Exception e) {
                }
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "t.u(" + ')');
        }
    }

    static final void processOpcode(ScriptState stack, int dummy) {
        try {
            // Takes one int at the updated stack top. The whole value goes to lookupEntity and its
            // upper 16 bits index spriteCache, so 0x00050003 uses spriteCache[5].
            int val = stack.intStack[(stack.stackTop -= -1447397981) * -2092276213];
            StreamHelper.setSizeFromStack(OperandDecoder.lookupEntity(val, (byte) 1), Globals.spriteCache[val >> 16], stack, 2090599081);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "t.fe(" + ')');
        }
    }

    static final void readOperands(ScriptState state, int ignored) {
        try {
            state.stackTop -= -47226647;
            // Three ints sit from the new top upward: identifier, then value, then the id passed
            // to lookupEntity.
            int identifier = state.intStack[state.stackTop * -2092276213];
            int value = state.intStack[state.stackTop * -2092276213 + 1];
            ModelLoader4.setPendingTarget(OperandDecoder.lookupEntity(state.intStack[state.stackTop * -2092276213 + 2], (byte) 1), identifier, value, 1652868282);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "t.sb(" + ')');
        }
    }

    /**
     * Interprets decoder's instruction list, where entries holds opcodes and indexes holds each
     * instruction's int operand, both indexed by seed. Each step counts against limit, may log,
     * sets ready from the operand, and hands the opcode to AngleMover.dispatchInstruction.
     */
    static void runScript(DefinitionDecoder2 decoder, int limit, ScriptState stack, int guard) {
        try {
            stack.stackTop = 0;
            stack.objectTop = 0;
            // seed starts at -939846581, so the first += 939846581 makes it 0 and the first fetch
            // reads entry 0.
            stack.seed = -939846581;
            stack.worldState = decoder;
            stack.entries = stack.worldState.valueTypes;
            stack.indexes = stack.worldState.intValues;
            ValueType opcode = null;
            stack.intTop = 0;

            failed: {
                try {
                    try {
                        client.scriptCounter = 0;

                        while (true) {
                            client.scriptCounter += 1356302465;
                            // abort scripts that run past the instruction limit
                            if (client.scriptCounter * 1221638017 > limit) {
                                throw new RuntimeException("");
                            }

                            opcode = stack.entries[(stack.seed += 939846581) * 1416161949];
                            if (client.debugEnabled) {
                                if (guard != -1729746315) {
                                    return;
                                }

                                if (null != client.debugTarget) {
                                    if (guard != -1729746315) {
                                        return;
                                    }

                                    // With a debug target set, only scripts whose description
                                    // contains it are traced. With none, every instruction of
                                    // every script is printed.
                                    if (decoder.description != null && decoder.description.indexOf(client.debugTarget) != -1) {
                                        if (guard != -1729746315) {
                                            return;
                                        }

                                        System.out.println(decoder.description + ": " + opcode);
                                    }
                                } else {
                                    System.out.println(decoder.description + ": " + opcode);
                                }
                            }

                            // ready is true only when the current instruction's int operand is 1.
                            if (1 == stack.indexes[1416161949 * stack.seed]) {
                                if (guard != -1729746315) {
                                    throw new IllegalStateException();
                                }

                                stack.ready = true;
                            } else {
                                stack.ready = false;
                            }

                            // END_MARKER with no saved frames (intTop 0) ends the script. With
                            // frames left, it is dispatched like any other opcode.
                            if (ValueType.END_MARKER == opcode) {
                                if (guard != -1729746315) {
                                    while (true) {
                                    }
                                }

                                if (0 == 1125729385 * stack.intTop) {
                                    if (guard != -1729746315) {
                                        throw new IllegalStateException();
                                    }
                                    break;
                                }
                            }

                            AngleMover.dispatchInstruction(opcode, stack, -2093668928);
                        }
                    } catch (Exception e) {
                        // The report lists decoder's hashKey, then each frame's model hashKey from
                        // intTop-1 down to 0, then the failing opcode number, all separated by
                        // spaces.
                        StringBuilder sb = new StringBuilder(30);
                        sb.append("").append(-7065064438028054581L * decoder.hashKey).append(" ");

                        for (int idx = 1125729385 * stack.intTop - 1; idx >= 0; --idx) {
                            if (guard != -1729746315) {
                                while (true) {
                                }
                            }

                            sb.append("").append(-7065064438028054581L * stack.slots[idx].model.hashKey).append(" ");
                        }

                        sb.append("").append(648065491 * opcode.opcode);
                        Logger.reportError(sb.toString(), e, -477713512);
                        // After reporting, control jumps to the releaseStack call after the block
                        // instead of rethrowing.
                        break failed;
                    }
                } catch (Throwable e) {
                    // GzipInflater.releaseStack runs on every exit: normal end, reported error, and
                    // rethrown Throwable.
                    GzipInflater.releaseStack(1277333930);
                    throw e;
                }

                // Normal end: release, then return, which skips the releaseStack that the
                // reported-error path uses.
                GzipInflater.releaseStack(1220392702);
                return;
            }

            GzipInflater.releaseStack(1152573010);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "t.m(" + ')');
        }
    }
}
