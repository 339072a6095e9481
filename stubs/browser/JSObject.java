package browser;

import java.applet.Applet;

import netscape.javascript.JSException;

/**
 * Stand-in for the browser's LiveConnect entry point, netscape.javascript.JSObject.getWindow(Applet),
 * which the JDK no longer has (its jdk.jsobject module keeps only the window object's own methods).
 * The client runs without a browser here, so there is no window to hand out: getWindow throws
 * JSException, as the browser plugin did for an applet that no page hosts.
 */
public final class JSObject {

    private JSObject() {
    }

    public static netscape.javascript.JSObject getWindow(Applet applet) throws JSException {
        throw new JSException("no browser window hosts this applet");
    }
}
