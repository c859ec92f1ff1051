/*
 * Copies everything from an input stream to an output stream in 1024-byte chunks until the input
 * reports end of stream, without closing or flushing either one.
 */
package galdenix.screen;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class Utils {
    public static void CopyStream(InputStream is, OutputStream os) throws IOException
    {
        final int buffer_size=1024;
        byte[] bytes= new byte[buffer_size];
        for(;;)
        {
            int count=is.read(bytes, 0, buffer_size);
            // Only -1 ends the loop. Writing just count bytes keeps stale bytes from a previous,
            // fuller read out of the output.
            if(count==-1)
                break;
            os.write(bytes, 0, count);
        }
    }
}
