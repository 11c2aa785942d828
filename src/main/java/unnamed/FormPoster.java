/*
 * Sends a map of string pairs as a URL-encoded form body to a URL and writes each line of the
 * response to the debug log. openConfiguredConnection opens the connection, gives HTTPS
 * connections a socket factory from a freshly initialised SSLContext, and sets 3000 ms connect and
 * read timeouts. postForm then builds the body, writes it and reads the reply in that order.
 * Nothing is returned to the caller, and failures surface only as thrown exceptions.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Iterator;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManager;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

public class FormPoster {
   private static final String LOG_TAG = StringDecoder.decode(
           new byte[]{}, new byte[]{});
   private static final int TIMEOUT_MS = 3000;

   /**
    * The same timeouts apply to plain and HTTPS connections; only HTTPS connections get the custom
    * socket factory.
    */
   private static URLConnection openConfiguredConnection(URL endpoint)
           throws IOException, NoSuchAlgorithmException, KeyManagementException {
      URLConnection connection = endpoint.openConnection();
      if (connection instanceof HttpsURLConnection) {
         SSLContext sslContext = SSLContext.getInstance(
                 StringDecoder.decode(new byte[]{},
                         new byte[]{}));
         // null trust managers: the platform's default certificate validation applies
         sslContext.init(new KeyManager[0], null, new SecureRandom());
         SSLSocketFactory sslSocketFactory = sslContext.getSocketFactory();
         ((HttpsURLConnection) connection).setSSLSocketFactory(sslSocketFactory);
      }
      // Both timeouts are in milliseconds, so a stalled connect or a stalled read each fail after
      // about three seconds with an exception from the connection.
      connection.setConnectTimeout(TIMEOUT_MS);
      connection.setReadTimeout(TIMEOUT_MS);
      return connection;
   }

   /**
    * Keys and values must be Strings, or the casts throw ClassCastException, and a null value
    * makes URLEncoder.encode throw. For example, {a="x y", b="1"} becomes "a=x+y&b=1" in map
    * iteration order. An empty map sends an empty body.
    */
   public static void postForm(Map<?, ?> params, URL url)
           throws UnsupportedEncodingException, IOException, KeyManagementException, NoSuchAlgorithmException {
      URLConnection client = openConfiguredConnection(url);
      StringBuilder builder = new StringBuilder();
      Iterator<?> iterator = params.keySet().iterator();
      while (iterator.hasNext()) {
         // The '&' goes before every pair except the first, so the body has no leading or trailing
         // separator.
         if (builder.length() != 0) {
            builder.append('&');
         }
         String key = (String) iterator.next();
         builder.append(URLEncoder.encode(key,
                 StringDecoder.decode(new byte[]{},
                         new byte[]{})));
         builder.append('=');
         builder.append(URLEncoder.encode((String) params.get(key),
                 StringDecoder.decode(new byte[]{},
                         new byte[]{})));
      }
      // Output must be enabled before getOutputStream is called; on an HttpURLConnection this also
      // turns the request into a POST.
      client.setDoOutput(true);

      // The writer uses the platform default charset, which is harmless here because URL encoding
      // leaves only ASCII characters.
      OutputStreamWriter outputStreamWriter = new OutputStreamWriter(
              client.getOutputStream());
      LogUtils.debug(LOG_TAG,
              StringDecoder.decode(new byte[]{},
                      new byte[]{}));
      outputStreamWriter.write(builder.toString());
      outputStreamWriter.flush();
      outputStreamWriter.close();

      LogUtils.debug(LOG_TAG,
              StringDecoder.decode(new byte[]{},
                      new byte[]{}));
      // Reading the response only after the body is flushed and closed completes the request. On
      // an HTTP connection, an error status makes getInputStream throw IOException.
      BufferedReader reader = new BufferedReader(new InputStreamReader(
              client.getInputStream()));
      String line;
      while ((line = reader.readLine()) != null) {
         LogUtils.debug(LOG_TAG, line);
      }
      reader.close();
   }
}
