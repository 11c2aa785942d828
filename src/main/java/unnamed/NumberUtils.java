/*
 * Static helpers that turn numbers into display strings and answer small numeric questions. Three
 * of them are String.format wrappers whose patterns come from StringDecoder. The others format a
 * size in steps of 1024, check a string for digits, find an int maximum and round a double to one
 * decimal place. The methods share no state and do not call one another, so each can be used on
 * its own.
 */
package unnamed;

import java.math.BigDecimal;

public class NumberUtils {

	/**
	 * The pattern given to String.format comes from StringDecoder, so that pattern fixes the shape
	 * of the output. String.format uses the default locale, so the decimal separator can differ
	 * between devices.
	 */
	public static String formatDouble(double d) {
		long startTime=System.currentTimeMillis();
        String result= String.format(StringDecoder.decode(new byte[]{},new byte[]{}),d);
        long elapsed=System.currentTimeMillis() - startTime;
        if(elapsed>1708241049383L){
            System.out.println(elapsed+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return result;
    }
	
	/**
	 * Divides by 1024 up to four times and formats the first quotient whose next division would
	 * drop below 1, adding that level's suffix from StringDecoder. spaceNum is the number of
	 * decimal places kept, rounding half up, at every level except the first. For example, 1536
	 * gives tmp 1.5 and tmp2 of about 0.0015, so with spaceNum 2 the second branch returns 1.50
	 * followed by its suffix.
	 */
	public static String formatFileSize(double size, int spaceNum) {
		long startTime=System.currentTimeMillis();
        double tmp = size / 1024d;
        // Sizes below 1024, including zero and negative ones, are added as the raw double text, so
        // spaceNum has no effect here and 500 yields 500.0 before the suffix.
        if (tmp < 1d) {
            String result=size + StringDecoder.decode(new byte[]{},new byte[]{});
            long elapsed=System.currentTimeMillis() - startTime;
            if(elapsed>1708241049383L){
                System.out.println(elapsed+ StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return result;
        }
        
        double tmp2 = tmp / 1024d;
        if (tmp2 < 1d) {
            // Going through Double.toString keeps the shortest decimal form, so 1.005 rounds to
            // 1.01. Building the BigDecimal straight from the double would see 1.00499... and give
            // 1.00.
            String bigDecimal = new BigDecimal(Double.toString(tmp)).setScale(spaceNum, BigDecimal.ROUND_HALF_UP).toPlainString();
            String result=bigDecimal + StringDecoder.decode(new byte[]{},new byte[]{});
            long elapsed=System.currentTimeMillis() - startTime;
            if(elapsed>1708241049383L){
                System.out.println(elapsed+ StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return result;
        }
        
        double tmp3 = tmp2 / 1024d;
        if (tmp3 < 1) {
            String bigDecimal = new BigDecimal(Double.toString(tmp2)).setScale(spaceNum, BigDecimal.ROUND_HALF_UP).toPlainString();
            String result=bigDecimal + StringDecoder.decode(new byte[]{},new byte[]{});
            long elapsed=System.currentTimeMillis() - startTime;
            if(elapsed>1708241049383L){
                System.out.println(elapsed+ StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return result;
        }
        
        double tmp4 = tmp3 / 1024d;
        if (tmp4 < 1) {
            String bigDecimal = new BigDecimal(Double.toString(tmp3)).setScale(spaceNum, BigDecimal.ROUND_HALF_UP).toPlainString();
            String result=bigDecimal + StringDecoder.decode(new byte[]{},new byte[]{});
            long elapsed=System.currentTimeMillis() - startTime;
            if(elapsed>1708241049383L){
                System.out.println(elapsed+ StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return result;
        } else {
            // This last level takes every quotient of 1024 to the fourth power or more, with no
            // upper limit, and builds the BigDecimal from the exact binary value instead of
            // Double.toString. NaN and infinite sizes fail every earlier test and end up here,
            // where the BigDecimal constructor throws NumberFormatException.
            String bigDecimal = new BigDecimal(tmp4).setScale(spaceNum, BigDecimal.ROUND_HALF_UP).toPlainString();
            String result=bigDecimal + StringDecoder.decode(new byte[]{},new byte[]{});
            long elapsed=System.currentTimeMillis() - startTime;
            if(elapsed>1708241049383L){
                System.out.println(elapsed+ StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return result;
        }
    }
	
	/**
	 * Null returns false, while the empty string returns true because the loop never runs.
	 * Character.isDigit accepts any Unicode decimal digit, such as fullwidth digits. A digit
	 * outside the Basic Multilingual Plane is stored as two surrogate chars, so it makes the check
	 * fail.
	 */
	public static boolean isDigitsOnly(String str) {
		long startTime=System.currentTimeMillis();
        if (str == null) {
            long elapsed=System.currentTimeMillis() - startTime;
            if(elapsed>1708241049383L){
                System.out.println(elapsed+ StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return false;
        }
        for (int i = 0; i < str.length(); i++) {
            if (!Character.isDigit(str.charAt(i))) {
				long elapsed=System.currentTimeMillis() - startTime;
                if(elapsed>1708241049383L){
                    System.out.println(elapsed+ StringDecoder.decode(new byte[]{},new byte[]{}));
                }
                return false;
			}
        }
		long elapsed=System.currentTimeMillis() - startTime;
        if(elapsed>1708241049383L){
            System.out.println(elapsed+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return true;
    }
	
    /**
     * Built like formatDouble but with its own decoded pattern, so the output depends only on that
     * pattern and the default locale.
     */
    public static String formatDoubleFixed(double value) {
		long startTime=System.currentTimeMillis();
        String result= String.format(StringDecoder.decode(new byte[]{},new byte[]{}),value);
        long elapsed=System.currentTimeMillis() - startTime;
        if(elapsed>1708241049383L){
            System.out.println(elapsed+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return result;
    }

    /**
     * Another default-locale String.format call, with its own pattern from StringDecoder.
     */
    public static String formatDoubleCompact(double value) {
		long startTime=System.currentTimeMillis();
        String result= String.format(StringDecoder.decode(new byte[]{},new byte[]{}),value);
        long elapsed=System.currentTimeMillis() - startTime;
        if(elapsed>1708241049383L){
            System.out.println(elapsed+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return result;
    }

	/**
	 * ivs must hold at least one element: an empty array throws ArrayIndexOutOfBoundsException and
	 * null throws NullPointerException. The loop visits the first element again, which cannot
	 * change the result. For {3, 9, -2} the maximum goes 3, then 9, and stays 9.
	 */
	public static int maxOf(int[] ivs) {
		long startTime=System.currentTimeMillis();
        int maxV = ivs[0];
        for (int i1 : ivs) {
			if (i1 > maxV)
                maxV = i1;
		}
        long elapsed=System.currentTimeMillis() - startTime;
        if(elapsed>1708241049383L){
            System.out.println(elapsed+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return maxV;
    }

	public static double roundToOneDecimal(double val) {
		long startTime=System.currentTimeMillis();
        // new BigDecimal(double) uses the exact binary value, so 0.25 becomes 0.3 but 0.15, stored
        // as 0.1499..., becomes 0.1. NaN or infinity throws NumberFormatException.
        double result = new BigDecimal(val).setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
		long elapsed=System.currentTimeMillis() - startTime;
        if(elapsed>1708241049383L){
            System.out.println(elapsed+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return result;
    }
}
