// Stand-in for the ad SDK's native core, an ad service that is not rebuilt here.
// Call N answers with the system property gdtadv.N.
package yaq;

public class gdtadv {
    public static int getIresult(int call, int arg) {
        return Integer.getInteger("gdtadv." + call, 0);
    }

    public static Object getobjresult(int call, int arg) {
        return System.getProperty("gdtadv." + call);
    }
}
