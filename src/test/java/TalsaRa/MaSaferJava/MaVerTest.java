/*
 * Sends System.out to a buffer while MaVer.main runs with arbitrary arguments, then checks that
 * the trimmed output is the fixed version string. The finally block puts System.out back even if
 * main throws.
 */
package TalsaRa.MaSaferJava;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import org.junit.Test;

public class MaVerTest {
    @Test
    public void printsVersionWhateverItsArguments() {
        PrintStream out = System.out;
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        System.setOut(new PrintStream(buf, true));
        try {
            MaVer.main(new String[] {"-x", "y"});
        } finally {
            System.setOut(out);
        }
        assertEquals("common.005.000.javafilechk.STRM_FP", buf.toString().trim());
    }
}
