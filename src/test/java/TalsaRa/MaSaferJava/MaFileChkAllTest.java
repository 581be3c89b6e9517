/*
 * Checks the codes MaFileChkAll returns through its two entry points, a file path and an
 * InputStream. Each case takes one of the class's public signature arrays, pads it with zero
 * bytes, and either writes it to a temporary file or wraps it in a byte-array stream. The stream
 * cases then read the stream again to show that it was put back at its start.
 */
package TalsaRa.MaSaferJava;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class MaFileChkAllTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private final MaFileChkAll chk = new MaFileChkAll();

    /**
     * Copies head to the front of an array 100 bytes longer, so each signature is followed by zero
     * bytes.
     */
    private static byte[] withTail(byte[] head) {
        byte[] data = new byte[head.length + 100];
        System.arraycopy(head, 0, data, 0, head.length);
        return data;
    }

    /**
     * Uses a fresh file from the TemporaryFolder rule, which is removed after the test, and checks
     * the file by its path.
     */
    private String fileCode(byte[] data) throws Exception {
        File f = tmp.newFile();
        Files.write(f.toPath(), data);
        return chk.strMaFileChkAll(f.getPath());
    }

    @Test
    public void pathGivesSignatureCode() throws Exception {
        assertEquals("70003", fileCode(withTail(MaFileChkAll.byteTALSARA_R2_SIGNATURE)));
    }

    @Test
    public void streamGivesCodeAndIsPutBackAtStart() throws Exception {
        byte[] data = withTail(MaFileChkAll.byteTALSARA_NewKey_SIGNATURE);
        InputStream in = new BufferedInputStream(new ByteArrayInputStream(data));
        assertEquals("70004", chk.strMaFileChkAll(in));
        assertArrayEquals(data, in.readAllBytes());
        // A caller's own stream with a buffer smaller than the signature keeps its mark too.
        in = new BufferedInputStream(new ByteArrayInputStream(data), 8);
        assertEquals("70004", chk.strMaFileChkAll(in));
        assertArrayEquals(data, in.readAllBytes());
    }

    @Test
    public void eachSignatureGivesItsCode() {
        byte[][] sigs = {MaFileChkAll.byteTALSARA_5MR1_SIGNATURE, MaFileChkAll.byteTALSARA_51014SEMI_SIGNATURE,
            MaFileChkAll.byteTALSARA_3031_SIGNATURE, MaFileChkAll.byteTALSARA_R2_SIGNATURE,
            MaFileChkAll.byteTALSARA_NewKey_SIGNATURE};
        // codes[i] is the expected code for sigs[i], and the first two signatures share 70001.
        String[] codes = {"70001", "70001", "70002", "70003", "70004"};
        for (int i = 0; i < sigs.length; i++) {
            assertEquals(codes[i], chk.strMaFileChkAll(new ByteArrayInputStream(withTail(sigs[i]))));
        }
    }

    @Test
    public void plainAndShortFilesArePlain() throws Exception {
        assertEquals("70000", fileCode("just some plain text, long enough".getBytes()));
        // A three-byte file gets the plain code 70000, not the failure code.
        assertEquals("70000", fileCode(new byte[] {(byte)0xC5, (byte)0x63, (byte)0x4A}));
    }

    @Test
    public void failuresGiveCheckFail() {
        assertEquals("10000", chk.strMaFileChkAll(new File(tmp.getRoot(), "missing").getPath()));
        // This stream keeps InputStream's default markSupported of false, so it cannot be reset,
        // and it gets 10000 like the missing path.
        InputStream noReset = new InputStream() {
            public int read() {
                return 'a';
            }
        };
        assertEquals("10000", chk.strMaFileChkAll(noReset));
    }
}
