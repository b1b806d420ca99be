// Stand-in: the real SecondaryStringDecoder reveals strings that the code keeps hidden from a reader.
// By the owner's rule they stay hidden, so this decodes nothing and answers "".
package app.strings;

public class SecondaryStringDecoder {
    public static String decode(byte[] data, int index) {
        return "";
    }
}
