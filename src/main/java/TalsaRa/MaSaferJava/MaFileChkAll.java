/*
 * Classifies a file or stream by comparing its first 16 bytes with five fixed signatures. It
 * returns one string code per known signature, a plain-file code when none matches, and a failure
 * code when opening or reading fails. The path-based method opens the file, wraps it in a buffered
 * stream and delegates to the stream-based method, which peeks at the header without consuming it.
 */
package TalsaRa.MaSaferJava;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Arrays;

public class MaFileChkAll {
    /**
     * Number of header bytes read and compared; each signature array must have exactly this many
     * bytes, since Arrays.equals also compares lengths.
     */
    static final int CHECK_SIGNATURE_SIZE = 16;    
    static final byte [ ] byteTALSARA_5MR1_SIGNATURE = {(byte)0xC5, (byte)0x63, (byte)0x4A, (byte)0x59, (byte)0x8C, (byte)0x1B, (byte)0xCE, (byte)0xBD, (byte)0xBB, (byte)0xDE, (byte)0xC3, (byte)0x59, (byte)0x3E, (byte)0xD1, (byte)0x78, (byte)0x1C};
    static final byte[] byteTALSARA_51014SEMI_SIGNATURE = {(byte)0x1e, (byte)0x04, (byte)0xDB, (byte)0xB9, (byte)0xB6, (byte)0x44, (byte)0x75, (byte)0x0D, (byte)0x36, (byte)0x02, (byte)0x9F, (byte)0xB2, (byte)0x9B, (byte)0x7D, (byte)0x1A, (byte)0x55};
    static final byte[] byteTALSARA_3031_SIGNATURE = {(byte)0x3C, (byte)0x4D, (byte)0x41, (byte)0x52, (byte)0x4B, (byte)0x41, (byte)0x4E, (byte)0x59, (byte)0x5F, (byte)0x44, (byte)0x4F, (byte)0x43, (byte)0x55, (byte)0x4D, (byte)0x45, (byte)0x4E};
    static final byte[] byteTALSARA_R2_SIGNATURE = {(byte)0x3C, (byte)0x44, (byte)0x4F, (byte)0x43, (byte)0x55, (byte)0x4D, (byte)0x45, (byte)0x4E, (byte)0x54, (byte)0x20, (byte)0x53, (byte)0x41, (byte)0x46, (byte)0x45, (byte)0x52, (byte)0x20};
    static final byte[] byteTALSARA_NewKey_SIGNATURE = {(byte)0x20, (byte)0x40, (byte)0x37, (byte)0x9D, (byte)0xEC, (byte)0x3E, (byte)0xC6, (byte)0xF9, (byte)0x5D, (byte)0x60, (byte)0x7B, (byte)0x35, (byte)0xE5, (byte)0xFD, (byte)0x64, (byte)0x9E};
    
    /**
     * Returned when the stream was read but its header matches none of the five signatures.
     */
    static final String PLAIN_FILE = new String("70000");                      //미적용 파일 
    static final String MA_51014_MUCCF_R1_FILE = new String("70001");        //1.0.1.4 빌드된 엔진 결과값
    /**
     * Shares the code 70001 with the entry above, so callers get the same result for both
     * signatures.
     */
    static final String MA_51014_SEMICONDUCTOR_FILE = new String("70001");   //반도체 솔루션 적용 확인
    
    static final String MA_3031_FILE = new String("70002");
    static final String MA_R2_FILE = new String("70003");
    static final String MA_NEWKEY_FILE = new String("70004");
    /**
     * Returned when the file cannot be opened, or the header cannot be read or reset.
     */
    static final String MA_CHECK_FAIL = new String("10000");
    
    /** 기본 함수 */
    public MaFileChkAll(){
    }
    
    public String strMaFileChkAll(String strSrcFile) {
        try {
            // FileInputStream does not support mark and reset, so the buffered wrapper is needed
            // for the stream method to peek at the header.
            BufferedInputStream bufsrc = new BufferedInputStream(new FileInputStream(strSrcFile));
            // The stream method catches its own read errors, so the catch below mostly sees
            // failures to open or close the file.
            String strEncType = strMaFileChkAll(bufsrc);
            bufsrc.close();
            
            return strEncType;
        } catch (Exception ex) {
            System.out.println("DocumentSAFEER FileCheck Fail = [" + ex.toString() + "]");
            return MA_CHECK_FAIL;
        }
    }
    
    public String strMaFileChkAll(InputStream srcInputStream) {
        byte[] byteCheckBuffer = new byte[CHECK_SIGNATURE_SIZE];
        
        try {
            // Marking before the read lets reset rewind to the start, so a caller's stream can
            // still be read in full afterwards; a stream without mark support throws on reset and
            // yields the failure code.
            srcInputStream.mark(CHECK_SIGNATURE_SIZE);
            // A single read may return fewer than 16 bytes; any unfilled positions keep their
            // initial zero value during comparison.
            srcInputStream.read(byteCheckBuffer, 0, CHECK_SIGNATURE_SIZE);            
            srcInputStream.reset();
            
            // Signatures are tested in this order and the first exact match decides the result.
            if (Arrays.equals(byteCheckBuffer, byteTALSARA_5MR1_SIGNATURE)) {
                return MA_51014_MUCCF_R1_FILE;
            }
            else if (Arrays.equals(byteCheckBuffer, byteTALSARA_51014SEMI_SIGNATURE)) {
                return MA_51014_SEMICONDUCTOR_FILE;
            }
            else if (Arrays.equals(byteCheckBuffer, byteTALSARA_3031_SIGNATURE)) {
                return MA_3031_FILE;
            }
            else if (Arrays.equals(byteCheckBuffer, byteTALSARA_R2_SIGNATURE)) {
                return MA_R2_FILE;
            }
            else if (Arrays.equals(byteCheckBuffer, byteTALSARA_NewKey_SIGNATURE)) {
                return MA_NEWKEY_FILE;
            }
            else {
                return PLAIN_FILE;    
            }
        } catch (Exception ex) {
            System.out.println("DocumentSAFEER FileCheck Fail = [" + ex.toString() + "]");
        }
        
        return MA_CHECK_FAIL;
    }        

}
