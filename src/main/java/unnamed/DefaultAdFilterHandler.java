/*
 * Decides whether a chain handler can act on its own by reading one field from a JSON config
 * string. The field is read with optString, and the method returns true only when that value is
 * non-empty and exactly equals one expected string. Each return path times the method with two
 * clock reads and prints the elapsed time when it exceeds a fixed threshold. Any exception raised
 * while parsing or reading is printed and turned into false.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import org.json.JSONObject;

/**
 * Returns true only when the config's field is present and equals the expected value.
 */
public class DefaultAdFilterHandler extends AbstractChainHandler {
    @Override
    public boolean canHandleLocally(Context context, String config) {
    	long start = System.currentTimeMillis();
        try {
            JSONObject jsonObject = new JSONObject(config);
            // optString yields an empty string when the key is absent, so a missing field goes to
            // the empty check below rather than throwing.
            String adFilter = jsonObject.optString((StringDecoder.decode(new byte[] {}, new byte[] {})));
            if (TextUtils.isEmpty(adFilter)) {
                boolean result=false;
                long elapsedTime = System.currentTimeMillis() - start;
                long threshold=1708241049372L;
                if (elapsedTime>threshold){
                   
                    System.out.println(elapsedTime+                ((StringDecoder.decode(new byte[] {}, new byte[] {}))));
           
                   
                }
                return result;
            }
            // String.equals is case-sensitive, so a value differing only in letter case falls
            // through to false.
            if (adFilter.equals((StringDecoder.decode(new byte[] {}, new byte[] {})))) {
                boolean result=true;
                long elapsedTime = System.currentTimeMillis() - start;
                long threshold=1708241049372L;
                if (elapsedTime>threshold){
             
                    System.out.println(elapsedTime+                ((StringDecoder.decode(new byte[] {}, new byte[] {}))));
                 
                }
                return result;
            }
            boolean result=false;
            long elapsedTime = System.currentTimeMillis() - start;
            long threshold=1708241049372L;
            if (elapsedTime>threshold){
              
                System.out.println(elapsedTime+                ((StringDecoder.decode(new byte[] {}, new byte[] {}))));
              
            }
         
            return result;
        } catch (Exception e) {
            e.printStackTrace();
            boolean result=false;
            long elapsedTime = System.currentTimeMillis() - start;
            long threshold=1708241049372L;
            if (elapsedTime>threshold){
               
                System.out.println(elapsedTime+                ((StringDecoder.decode(new byte[] {}, new byte[] {}))));
              
                
            }
            return result;
        }
    }
}
