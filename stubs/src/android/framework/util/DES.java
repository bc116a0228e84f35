// Stand-in for the utility framework's DES helper, which the app uses to read resources it hides.
// By the project's rules no decoder is written: this stand-in decodes nothing.
package android.framework.util;

public class DES {
    public DES(String key) {
    }

    public String decode(String data) throws Exception {
        throw new UnsupportedOperationException("DES decoding is not provided by this stand-in");
    }
}
