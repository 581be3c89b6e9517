import TalsaRa.MaSaferJava.MaFileChkAll;
import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.InputStream;

// Prints, for each file named, its code by path, its code by stream, and the bytes the stream
// still reads afterwards (the whole file, since the check puts the stream back at its start).
public class ChkFiles {
    public static void main(String[] args) throws Exception {
        MaFileChkAll chk = new MaFileChkAll();
        for (String strFile : args) {
            try (InputStream in = new BufferedInputStream(new FileInputStream(strFile))) {
                String strCode = chk.strMaFileChkAll(in);
                System.out.println(strFile + ": path " + chk.strMaFileChkAll(strFile) + ", stream " + strCode
                    + ", " + in.readAllBytes().length + " bytes left to read");
            }
        }
    }
}
