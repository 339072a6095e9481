/*
 * Wraps a numeric code naming a function that JsBridge invokes on AppletMatcher.applet, with the
 * function key string built from the code. Fifteen shared constants cover codes 1 through 15. The
 * invoke methods that declare Throwable pass failures to the caller, while the void variants catch
 * and discard every Throwable. The class also holds static script-op helpers that read operands
 * from a ScriptState, and a startup-argument handler that either feeds arguments into console
 * input or schedules a pause.
 */
package unnamed;

public class OperationCode {

   public static final OperationCode TYPE_9 = new OperationCode(9);
   static int sequence;
   /**
    * Stored already multiplied by a fixed factor in the constructor; toKeyString multiplies it by
    * another factor before formatting it.
    */
   final int code;
   public static final OperationCode TYPE_1 = new OperationCode(1);
   public static final OperationCode TYPE_4 = new OperationCode(4);
   public static final OperationCode TYPE_6 = new OperationCode(6);
   public static final OperationCode TYPE_14 = new OperationCode(14);
   public static final OperationCode TYPE_3 = new OperationCode(3);
   public static final OperationCode TYPE_5 = new OperationCode(5);
   public static final OperationCode TYPE_12 = new OperationCode(12);
   public static final OperationCode TYPE_8 = new OperationCode(8);
   public static final OperationCode TYPE_7 = new OperationCode(7);
   public static final OperationCode TYPE_11 = new OperationCode(11);
   public static final OperationCode TYPE_10 = new OperationCode(10);
   public static final OperationCode TYPE_13 = new OperationCode(13);
   public static final OperationCode TYPE_2 = new OperationCode(2);
   public static final OperationCode TYPE_15 = new OperationCode(15);

   /**
    * Calls the function named by toKeyString with no arguments; any exception reaches the caller.
    */
   public Object invokeDefault() throws Throwable {
      return JsBridge.callFunction(AppletMatcher.applet, this.toKeyString(2142943363), -11806628);
   }

   /**
    * Builds "_" followed by the decimal form of code times a fixed multiplier; the int argument is
    * not read. asKey and asLabel return the same string.
    */
   public String toKeyString(int dummy) {
      try {
         return "_" + this.code * -47633269;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "iv.v(" + ')');
      }
   }

   /**
    * Passes args on unchanged to the named function; xorArg is not read.
    */
   public Object invokeWithArgs(Object[] args, int xorArg) throws Throwable {
      try {
         return JsBridge.callFunctionWithArgs(AppletMatcher.applet, this.toKeyString(-118901169), args, (byte)106);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "iv.t(" + ')');
      }
   }

   /**
    * Same call as invokeDefault, but a RuntimeException is wrapped before it propagates.
    */
   public Object invokeNoArgs(int dummy) throws Throwable {
      try {
         return JsBridge.callFunction(AppletMatcher.applet, this.toKeyString(-693971855), -11806628);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "iv.f(" + ')');
      }
   }

   /**
    * Any Throwable from the call, errors included, is swallowed, so the caller gets neither a
    * result nor a sign of failure.
    */
   public void invokeQuietly(Object[] args, int dummy) {
      try {
         try {
            this.invokeWithArgs(args, 1590413437);
         } catch (Throwable ignored) {
            ;
         }

      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "iv.c(" + ')');
      }
   }

   /**
    * invokeSafely, tryInvoke and callQuietly behave the same: they make a no-argument call and
    * discard every Throwable.
    */
   public void invokeSafely() {
      try {
         this.invokeNoArgs(1532184322);
      } catch (Throwable ignored) {
         ;
      }
   }

   public void tryInvoke() {
      try {
         this.invokeNoArgs(1532184322);
      } catch (Throwable ignored) {
         ;
      }
   }

   public String asKey() {
      return "_" + this.code * -47633269;
   }

   public String asLabel() {
      return "_" + this.code * -47633269;
   }

   public Object invokeTagged() throws Throwable {
      return JsBridge.callFunction(AppletMatcher.applet, this.toKeyString(1113257206), -11806628);
   }

   public Object invokeCounted() throws Throwable {
      return JsBridge.callFunction(AppletMatcher.applet, this.toKeyString(-1068349260), -11806628);
   }

   /**
    * The code passed in is stored multiplied by a fixed factor, not as given.
    */
   OperationCode(int code) {
      try {
         this.code = code * -213066973;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "iv.<init>(" + ')');
      }
   }

   /**
    * Same as invokeQuietly without the RuntimeException wrapper, since every Throwable is already
    * discarded.
    */
   public void invokeWithArray(Object[] args) {
      try {
         this.invokeWithArgs(args, 923835283);
      } catch (Throwable ignored) {
         ;
      }
   }

   public void invokeSafelyWrapped(int dummy) {
      try {
         try {
            this.invokeNoArgs(1532184322);
         } catch (Throwable ignored) {
            ;
         }

      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "iv.h(" + ')');
      }
   }

   public void callQuietly() {
      try {
         this.invokeNoArgs(1532184322);
      } catch (Throwable ignored) {
         ;
      }
   }

   /**
    * Reads an entry id from state.intStack at the adjusted stackTop, resolves it through
    * OperandDecoder.lookupEntity and passes the result with the state to
    * VarCondition.invokeIndexed.
    */
   static final void executeKeyScript(ScriptState state, byte mode) {
      try {
         int entryId = state.intStack[(state.stackTop -= -1447397981) * -2092276213];
         VarCondition.invokeIndexed(OperandDecoder.lookupEntity(entryId, (byte)1), state, (byte)51);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "iv.ks(" + ')');
      }
   }

   /**
    * The id's upper 16 bits choose the spriteCache slot, so id 327683 (0x50003) gives slot 5. A
    * slot past the array's end throws, and the error is wrapped.
    */
   static final void executeTypedOp(ScriptState state, int mode) {
      try {
         int entryId = state.intStack[(state.stackTop -= -1447397981) * -2092276213];
         LayoutMode.setStringField(OperandDecoder.lookupEntity(entryId, (byte)1), Globals.spriteCache[entryId >> 16], state, 1849495449);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "iv.oh(" + ')');
      }
   }

   /**
    * Reads two neighbouring stack slots from the adjusted stackTop and puts each in its own
    * one-byte array. The cast keeps only the low 8 bits, so 300 becomes 44. ctx, the literal 10
    * and state go to SceneRenderer.submitBytes; scriptList is not read.
    */
   static final void sendScriptBytes(Context ctx, ScriptEntryList scriptList, ScriptState state, int dummy) {
      try {
         state.stackTop -= 1400171334;
         SceneRenderer.submitBytes(ctx, 10, new byte[]{(byte)state.intStack[-2092276213 * state.stackTop]},
               new byte[]{(byte)state.intStack[-2092276213 * state.stackTop + 1]}, state, -392967425);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "iv.kc(" + ')');
      }
   }

   static void handleStartupArgs(String[] args, byte mode) {
      try {
         // With two or more arguments, each one is handled in order until one starts with "pause".
         // With a single argument, that argument is appended to the console input.
         if(args.length > 1) {
            for(int i = 0; i < args.length; ++i) {
               if(args[i].startsWith("pause")) {
                  if(mode != 0) {
                     while(true) {
                        ;
                     }
                  }

                  int pauseSeconds = 5;
                  try {
                     // Skips six characters, "pause" plus one separator, so "pause=10" gives 10. A
                     // bare "pause" or a non-number throws, the exception is ignored, and the
                     // default of 5 stays.
                     pauseSeconds = Integer.parseInt(args[i].substring(6));
                  } catch (Exception ignored) {
                     ;
                  }

                  SocketStream.logLine("Pausing for " + pauseSeconds + " seconds...", 1268068366);
                  // Stores the whole array and the position just after the pause argument; the
                  // method then returns, so later arguments are not handled in this call.
                  client.startupArgs = args;
                  client.pauseIndex = 1135575133 * (i + 1);
                  // pauseSeconds * 1000 is added to Clock.now, and the sum is stored through a
                  // fixed multiplier.
                  client.pauseUntil = (Clock.now(1622540803) + (long)(pauseSeconds * 1000)) * -5021333038874072889L;
                  return;
               }

               // Each argument before any pause argument is placed in consoleInput and sent
               // through Model.sendPendingChat, one at a time.
               client.consoleInput = args[i];
               Model.sendPendingChat(false, 1899345318);
            }
         } else {
            // Appends rather than replaces, and moves consoleCaret forward by the argument's
            // length, stored through a multiplier.
            client.consoleInput = client.consoleInput + args[0];
            client.consoleCaret += args[0].length() * 1879242383;
         }
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "iv.l(" + ')');
      }
   }
}
