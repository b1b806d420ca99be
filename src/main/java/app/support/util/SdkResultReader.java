/*
 * Reads an int result and an object result from gdtadv using fixed arguments; a non-String object
 * makes the cast throw ClassCastException.
 */
package app.support.util;

import yaq.gdtadv;

public class SdkResultReader {
    public static int getResultCode() {
        return gdtadv.getIresult(378, 1);
    }

    public static final String getResultString() {
        return (String) gdtadv.getobjresult(374, 1);
    }
}
