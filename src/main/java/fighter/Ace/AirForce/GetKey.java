/*
 * Fetches a text value with HTTP GET from the URL given to the constructor. On status 200 it
 * stores the response body as the "KEY" string in the private "setting" preferences.
 * requestByHttpGet blocks on the network, so callers run it off the main thread.
 */
package fighter.Ace.AirForce;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

public class GetKey
{
	private Context context;
	/**
	 * Static, so each new GetKey replaces the URL that every instance uses.
	 */
	private static String URL;
	SharedPreferences settings = null;
	public GetKey(RsidenFighterAirRaid mainActivity, String url)
	{
		Log.e("GetKey", "TAG");
		context = mainActivity;
		URL = url;
		settings = context.getSharedPreferences("setting", Context.MODE_PRIVATE);
	}

	public void requestByHttpGet()
	{
		Log.e("requestByHttpGet", "TAG");
		HttpGet httpGet = new HttpGet(URL);
		HttpClient httpClient = new DefaultHttpClient();

		try
		{
			HttpResponse httpResp = httpClient.execute(httpGet);
			if (httpResp.getStatusLine().getStatusCode() == 200)
			{
				String result = EntityUtils.toString(httpResp.getEntity(),
						"UTF-8");
				// commit writes synchronously; a non-200 status or an I/O error leaves any earlier
				// stored value unchanged, and the activity reads it from the same file and name.
				settings.edit().putString("KEY", result).commit();
				Log.e("result", result);
			}
			else
			{
				Log.e("result", "HttpGet方式请求失败");
			}
		} catch (ClientProtocolException e)
		{
			e.printStackTrace();
		} catch (IOException e)
		{
			e.printStackTrace();
		}
	}
}
