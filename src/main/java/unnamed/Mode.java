/*
 * A fixed set of six Mode constants, each holding one int value from 0 to 5. The package-private
 * constructor keeps any further values inside this package.
 */
package unnamed;

public class Mode {

    public static final Mode FIRST = new Mode(5);
    public static final Mode SECOND = new Mode(2);
    static final Mode THIRD = new Mode(3);
    static final Mode NONE = new Mode(0);
    public final int value;
    static final Mode FOURTH = new Mode(4);
    static final Mode ZEROTH = new Mode(1);

    Mode(int mode) {
        try {
            value = mode;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("hj.<init>(").append(')').toString());
        }
    }
}
