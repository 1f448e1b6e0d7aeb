/*
 * Decodes a twice-Base64-encoded string, trying only when it ends with '='; any failure returns
 * the input unchanged, and the result uses the default charset.
 */
package app.util2;

import android.util.Base64;

public class Base64Util {

    public static String decodeDoubleBase64(String string) {
        if ( ! string.endsWith( "=" ) ) {
            return string;
        }
        try {
            byte[] doubleBytes = Base64.decode( string, Base64.DEFAULT );
            byte[] bytes = Base64.decode( doubleBytes, Base64.DEFAULT );
            return new String( bytes );
        } catch ( Throwable e )
        {
            return string;
        }
    }
}
