/*
 * Prints a fixed version identifier string when run as a program.
 */
package TalsaRa.MaSaferJava;

public class MaVer {
    public static void main(String[] args) {
        System.out.println("common.005.000.javafilechk.STRM_FP");
    }
}
