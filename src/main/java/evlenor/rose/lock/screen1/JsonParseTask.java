/*
 * Fetches the promoted-app feed in the background and fills AdLinks.links and AdLinks.icons in
 * matching order. It then asks MainActivity to build its grid on the UI thread.
 */
package evlenor.rose.lock.screen1;

import android.os.AsyncTask;

import com.ads.made.AdLinks;
import com.ads.made.JsonFetcher;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonParseTask extends AsyncTask {
	final MainActivity activity;
	final String sourceFileName;
	JSONArray applications;
	
	public JsonParseTask(MainActivity activity) {
		this.activity = activity;
		sourceFileName = "AsyncTaskParseJson.java";
		applications = null;
	}
	
    protected String parseApps(String... args)
    {
     	try {
     		JsonFetcher jParser = new JsonFetcher();
     		// get JSON Data
     		JSONObject json = jParser.fetch(AppConfig.tickAdUrl);
     		
     		// Both lists are replaced before parsing. A null response therefore leaves them empty
     		// rather than stale.
     		AdLinks.links = new ArrayList<String>();
     		AdLinks.icons = new ArrayList<String>();
     		if(json != null) {
     			applications = json.getJSONArray("Applications");
     			for (int i = 0; i < applications.length(); i++) {
     			
     				JSONObject c = applications.getJSONObject(i);
		
     				// A bare store prefix is matched without regard to case. It is replaced by
     				// marketDetailsUrl plus fallbackIcon, so each entry still adds exactly one
     				// link and one icon.
     				if(AppConfig.marketDetailsPrefix.equalsIgnoreCase(c.getString("ap_link"))){
     					AdLinks.links.add(AppConfig.marketDetailsUrl);
         				AdLinks.icons.add(AppConfig.fallbackIcon);	
         			} else {
             			AdLinks.icons.add(c.getString("ap_icon"));	
         				AdLinks.links.add(c.getString("ap_link"));
         			}
     				
     			}
     		}
		
     	} catch (JSONException e) {
     		// A parse error stops the loop partway, leaving only the entries read so far. initGrid
     		// still runs afterwards.
     		e.printStackTrace();
     	}
        // The result is always null, so notifyLoaded ignores its argument.
        return null;
       
    }

    protected void notifyLoaded(String parsedData) {

    	try {
    		// onPostExecute runs on the UI thread, which allows initGrid to touch views. Its
    		// exceptions are swallowed.
    		activity.initGrid();
    	} catch(Exception e) {
    		
    	}
    }
	
    @Override
    protected void onPreExecute() {
        
    }

    @Override
    protected Object doInBackground(Object... params) {
        return parseApps((String[])params);
    }

    @Override
    protected void onPostExecute(Object result) {
        notifyLoaded((String)result);
    }

}
