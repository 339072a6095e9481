/*
 * Thin static wrappers that run JavaScript in the browser window holding the applet, through
 * browser.JSObject.getWindow: eval runs a script string, and call invokes a named window function
 * with an argument array or null. The constructor always throws an Error, so the class is used
 * only through its static methods.
 */
package unnamed;

import java.applet.Applet;

import browser.JSObject;

public class JsBridge {

    public static void evalScript(Applet applet, String script) throws Throwable {
        JSObject.getWindow(applet).eval(script);
    }

    /**
     * Like evalScript, but a RuntimeException from the script bridge is rethrown through
     * ErrorWrapper.wrap tagged "tk.v"; the byte argument is not read.
     */
    public static void evalScriptChecked(Applet applet, String script, byte ignored) throws Throwable {
        try {
            JSObject.getWindow(applet).eval(script);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "tk.v(" + ')');
        }
    }

    /**
     * Passes null as the argument array, so the named function is called with no arguments;
     * runtime failures are wrapped with the "tk.t" tag.
     */
    public static Object callFunction(Applet applet, String name, int ignored) throws Throwable {
        try {
            return JSObject.getWindow(applet).call(name, null);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "tk.t(" + ')');
        }
    }

    public static Object callFunctionWithArgs(Applet applet, String name, Object[] args, byte ignored) throws Throwable {
        try {
            return JSObject.getWindow(applet).call(name, args);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "tk.f(" + ')');
        }
    }

    public static void evalExpression(Applet applet, String expression) throws Throwable {
        JSObject.getWindow(applet).eval(expression);
    }

    public static Object callWithArgs(Applet applet, String name, Object[] args) throws Throwable {
        return JSObject.getWindow(applet).call(name, args);
    }

    public static Object callScript(Applet applet, String name, Object[] args) throws Throwable {
        return JSObject.getWindow(applet).call(name, args);
    }

    public static Object callNoArgs(Applet applet, String name) throws Throwable {
        return JSObject.getWindow(applet).call(name, null);
    }

    JsBridge() throws Throwable {
        try {
            throw new Error();
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "tk.<init>(" + ')');
        }
    }
}
