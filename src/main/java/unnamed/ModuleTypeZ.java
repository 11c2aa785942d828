/*
 * Implements the loader contract with fixed answers and does no loading work. isPaused always
 * returns true, isSupported and canLoad always return false for every request type, and doLoad
 * ignores its context and config. getSourceName returns a string decoded on each call. Every
 * method reads the clock at its start and again just before returning, and prints the difference
 * only when it is strictly greater than the threshold.
 */
package unnamed;

import android.content.Context;

/**
 * Every method times its own body and prints the elapsed time if it exceeds a fixed threshold.
 */
public class ModuleTypeZ extends AdLoaderBase {

    @Override
    public boolean isPaused() {
        // The second clock read follows the first with nothing between them, so the elapsed value
        // here measures only the gap between the two calls.
        long start = System.currentTimeMillis();
        long elapsedTime = System.currentTimeMillis() - start;
        long threshold=1708241049340L;
        if (elapsedTime>threshold){
         
            System.out.println(elapsedTime+                    ((StringDecoder.decode(new byte[] {}, new byte[] {}))));
                    
            
          
        }
        return true;
    }

    @Override
    public void doLoad(Context activity, AdConfig2 mRewardVideoArguments) {
    	long start = System.currentTimeMillis();
        long elapsedTime = System.currentTimeMillis() - start;
        long threshold=1708241049340L;
        if (elapsedTime>threshold){
            System.out.println(elapsedTime+                    ((StringDecoder.decode(new byte[] {}, new byte[] {}))));
            
        }
    }

    @Override
    public boolean isSupported(int requestType) {
        long start = System.currentTimeMillis();
        long elapsedTime = System.currentTimeMillis() - start;
        long threshold=1708241049340L;
        if (elapsedTime>threshold){
        
            System.out.println(elapsedTime+                    ((StringDecoder.decode(new byte[] {}, new byte[] {}))));
                    
          
        }
        return false;
    }

    @Override
    public String getSourceName() {
    	long start = System.currentTimeMillis();
        // Decoded again on each call, with no caching.
        String sourceName=                ((StringDecoder.decode(new byte[] {}, new byte[] {})));
        long elapsedTime = System.currentTimeMillis() - start;
        long threshold=1708241049340L;
        if (elapsedTime>threshold){
          
            System.out.println(elapsedTime+                    ((StringDecoder.decode(new byte[] {}, new byte[] {}))));
            
       
          
        }
        return sourceName;
    }

    @Override
    public boolean canLoad(int requestType) {
    	long start = System.currentTimeMillis();
        long elapsedTime = System.currentTimeMillis() - start;
        long threshold=1708241049340L;
        if (elapsedTime>threshold){
         
            System.out.println(elapsedTime+                    ((StringDecoder.decode(new byte[] {}, new byte[] {}))));
          
        }
        return false;
    }
}
