/*
 * Validates a twelve-digit string by running a table-driven check over its digits from right to
 * left. The number is valid only when the running check ends at zero.
 */
package app.census.form.validation;

/**
 * Checks an Aadhaar number: twelve digits whose last digit is the Verhoeff check digit of the
 * others.
 */
public class AadhaarValidator {

    private static final int[][] MULTIPLICATION = {
            {0, 1, 2, 3, 4, 5, 6, 7, 8, 9},
            {1, 2, 3, 4, 0, 6, 7, 8, 9, 5},
            {2, 3, 4, 0, 1, 7, 8, 9, 5, 6},
            {3, 4, 0, 1, 2, 8, 9, 5, 6, 7},
            {4, 0, 1, 2, 3, 9, 5, 6, 7, 8},
            {5, 9, 8, 7, 6, 0, 4, 3, 2, 1},
            {6, 5, 9, 8, 7, 1, 0, 4, 3, 2},
            {7, 6, 5, 9, 8, 2, 1, 0, 4, 3},
            {8, 7, 6, 5, 9, 3, 2, 1, 0, 4},
            {9, 8, 7, 6, 5, 4, 3, 2, 1, 0}};

    private static final int[][] PERMUTATION = {
            {0, 1, 2, 3, 4, 5, 6, 7, 8, 9},
            {1, 5, 7, 6, 2, 8, 3, 0, 9, 4},
            {5, 8, 0, 3, 7, 9, 6, 1, 4, 2},
            {8, 9, 1, 6, 0, 4, 3, 5, 2, 7},
            {9, 4, 5, 3, 1, 2, 6, 8, 7, 0},
            {4, 2, 8, 6, 5, 7, 3, 9, 0, 1},
            {2, 7, 9, 3, 8, 0, 6, 4, 1, 5},
            {7, 0, 4, 6, 9, 1, 3, 2, 5, 8}};

    public static boolean isValid(String aadhaar) {
        // A non-digit, a space or a length other than 12 returns false before the tables are used;
        // a null argument throws NullPointerException.
        if (!aadhaar.matches("[0-9]{12}")) {
            return false;
        }
        int check = 0;
        for (int i = 0; i < aadhaar.length(); i++) {
            // i = 0 reads the last digit and selects PERMUTATION row 0. The rows repeat every
            // eight positions through i % 8.
            int digit = aadhaar.charAt(aadhaar.length() - 1 - i) - '0';
            // The running value picks the MULTIPLICATION row and the permuted digit picks the
            // column; the run starts from 0.
            check = MULTIPLICATION[check][PERMUTATION[i % 8][digit]];
        }
        return check == 0;
    }
}
