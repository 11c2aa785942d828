/*
 * Merges query parameters into a URL string. appendQueryParams checks each requested key against
 * the parsed URL. Keys that already have a non-empty value are rewritten in place by the private,
 * regex-based replaceParamValue. Keys that are absent or empty are collected and appended through
 * Uri.Builder in one pass after the loop.
 */
package unnamed;

import android.net.Uri;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class UrlParams
{

	/**
	 * 替换链接中的参数
	 * 
	 * @param url 原始链接
	 * @param paramName 需要替换的参数
	 * @param paramValue 需要替换的参数新的值
	 *
	 * @return 替换后的的新链接
	 */
	private static String replaceParamValue(String url, String paramName, String paramValue)
	{
		long start = System.currentTimeMillis();
		// With an empty url or paramName, the url is returned unchanged.
		if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(paramName))
		{
			// String.replaceAll reads paramName as part of a regex and paramValue as a replacement
			// string, where $ and \ are special.
			url = url.replaceAll(StringDecoder.decode(new byte[] {},new byte[] {}) + paramName + StringDecoder.decode(new byte[] {},new byte[] {}),
				paramName + StringDecoder.decode(new byte[] {},new byte[] {}) + paramValue);
		}
		long end = System.currentTimeMillis();
		if (end - start > 1708241049383L){
			System.out.println(end-start+StringDecoder.decode(new byte[] {},new byte[] {}));
		}
		return url;
	}

	/**
	 * 追加链接的query参数
	 * 
	 * @param url - 原始链接
	 * @param queryParams - 新的查询参数，注意，如果原来参数中有相同的key，会覆盖原来的key及value
	 * @return 返回源连接+追加参数
	 */
	public static String appendQueryParams(String url, Map<String, String> queryParams)
	{
		long start = System.currentTimeMillis();
		//解析URL链接
		Uri uri = Uri.parse(url);
		Map<String, String> newParams = new HashMap<>();
		// queryParams must not be null; it is iterated directly.
		for (Map.Entry<String, String> item : queryParams.entrySet())
		{
			var key = item.getKey();
			//如果URL链接原来有，就替换参数
			var value = uri.getQueryParameter(key);
			// An existing but empty value counts as absent, so that key is appended again; for
			// example, "a?x=" with x=1 becomes "a?x=&x=1".
			if (TextUtils.isEmpty(value))
			{
				newParams.put(key,item.getValue());
			}
			else
			{
				url = replaceParamValue(url, key, item.getValue());
			}
		}
		if (newParams.size() > 0)
		{
			//如果URL链接原来没有，就使用下面方法进行追加
			Uri.Builder builder = Uri.parse(url).buildUpon();
			for (var entry : newParams.entrySet())
			{
				builder.appendQueryParameter(entry.getKey(), entry.getValue());
			}
			url = builder.toString();
		}
		long end = System.currentTimeMillis();
		if (end - start > 1708241049383L){
			System.out.println(end-start+StringDecoder.decode(new byte[] {},new byte[] {}));
		}
		return url;
	}


}
