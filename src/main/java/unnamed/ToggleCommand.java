package unnamed;

public class ToggleCommand extends ModelBase {

   MovingActor owner;

   public ToggleCommand(MovingActor owner) {
      super();
      try {
         this.owner = owner;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "air.<init>(" + ')');
      }
   }

   /**
    * Pops one int: exactly 1 turns the setting on, and any other value turns it off. sentInit
    * is cleared only after the save and log-upload calls.
    */
   static final void applyToggleCommand(ScriptState state, byte guard) {
      try {
         ClientSession clientSession = ScaleMode.sharedCache;
         StateMachine stateMachine = ScaleMode.sharedCache.emotes;
         int value;
         if (state.intStack[(state.stackTop -= -1447397981) * -2092276213] == 1) {
            if (guard >= 1) {
               throw new IllegalStateException();
            }
            value = 1;
         } else {
            value = 0;
         }
         clientSession.handleInput(stateMachine, value, 1731444965);
         client.scene.refresh(-1865198438);
         StringUtil.saveClientLog(-1357361472);
         client.sentInit = false;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "air.aih(" + ')');
      }
   }
}
