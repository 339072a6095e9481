/*
 * Carries a MovementPath, which the constructor stores in config as passed.
 */
package unnamed;

public class MoveMessage extends ModelBase {

   MovementPath config;


   public MoveMessage(MovementPath path) {
      try {
         this.config = path;
      } catch (RuntimeException exception) {
         throw ErrorWrapper.wrap(exception, "aiv.<init>(" + ')');
      }
   }
}
