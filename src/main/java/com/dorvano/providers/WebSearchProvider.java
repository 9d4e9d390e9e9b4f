/*
 * Fetches search suggestions for the typed text from a configured autocomplete service and turns
 * each into a result that opens a search for it. getResultList sends the query in the URL of a
 * POST, parses the XML reply for CompleteSuggestion elements, and builds an intent per suggestion,
 * either to a configured suggestion activity or to the default browser. Errors of any kind are
 * logged and end the parse, so the list returned is never null but may be empty or partial.
 */
package com.dorvano.providers;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;

import com.dorvano.model.AutoCompleteResultModel;
import com.dorvano.model.Model;
import com.dorvano.model.StringData;
import com.dorvano.util.LinkuryLog;
import com.dorvano.util.Util;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.w3c.dom.Document;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class WebSearchProvider extends AutoCompleteProvider {

	public WebSearchProvider(String providerName, Activity activity) {
		super(providerName);
	}

	/*
	 * Retrieves the list of search suggestions for the query entered by the user
	 */
	@Override

	public List<AutoCompleteResultModel> getResultList(String text) {
		List<AutoCompleteResultModel> result = new ArrayList<AutoCompleteResultModel>();

		HttpClient httpclient = new DefaultHttpClient();	
		try {

			InputStream is = null;
			// URLEncoder form-encodes the text, e.g. "new york" becomes "new+york"; the si value
			// is a fixed number and gid is the device IMEI taken from Model.
			String ermsSearchUrl = Util.getConfig().getSearchProviderAutoComplete() + URLEncoder.encode(text, "UTF-8")+ "&si=" + 42044 + "&gid=" +  Model.IMEINumber;
			HttpPost httppost = new HttpPost(ermsSearchUrl);

			HttpResponse httpResponse = httpclient.execute(httppost);
			HttpEntity httpEntity = httpResponse.getEntity();

			if (httpEntity != null) {
				try {
					is = httpEntity.getContent();

					if (is != null) {
						DocumentBuilderFactory documentBuilderFactory = DocumentBuilderFactory.newInstance();
						// Keep the response from pulling in external entities
						documentBuilderFactory.setExpandEntityReferences(false);
						try {
							documentBuilderFactory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
						} catch (ParserConfigurationException e) {
							// Feature not supported by this parser
						}
						DocumentBuilder documentBuilder = documentBuilderFactory.newDocumentBuilder();
						Document document = documentBuilder.parse(is);

						NodeList resulNodeList = document.getElementsByTagName("CompleteSuggestion");//retrieve records wrapped inside "CompleteSuggestion"

						String icon = "magnify_glass.png";
						String providerType = StringData.webSearchProvider;
						// Read once per response and reused for every suggestion.
						String webSearchURL = Util.getConfig().getSearchProviderSearchBox();

						int resultSize = resulNodeList.getLength();
						for (int i = 0; i < resultSize; i++) {

							AutoCompleteResultModel item = new AutoCompleteResultModel();
							item.setIcon(icon);
							item.setProviderType(providerType);

							NodeList innerNodes = resulNodeList.item(i).getChildNodes();

							// Only the first child of each CompleteSuggestion is read, and its
							// "data" attribute becomes the title; only the literal "<b>" tag is
							// removed.
							String title = innerNodes.item(0).getAttributes().getNamedItem("data").getNodeValue().replace("<b>", "");

							// The title is URL-encoded onto the search URL, as a typed query is.
							String stringUrl = webSearchURL + Uri.encode(title);

							// For the title "new york" the target is the search-box URL followed
							// by "new%20york", since Uri.encode uses %20 for spaces where
							// URLEncoder above used +.
							item.setTarget(stringUrl);

							Intent target = null;
							
							// When a suggestion activity is configured, the title goes to it as an
							// extra under the configured key; otherwise the URL is opened in the
							// default browser component.
							if(Util.isSuggestionActivityDefined())
							{
								target = new  Intent(Intent.ACTION_MAIN);
								target.setComponent(new ComponentName(Util.getConfig().getSearchProviderSuggestionOpenPackage(), Util.getConfig().getSearchProviderSuggestionOpenActivity()));
								target.putExtra(Util.getConfig().getSearchProviderSuggestionOpenExtraKey(),title);
							}
							else{
								target = new Intent(Intent.ACTION_VIEW, Uri.parse(stringUrl));
								target.addCategory(Intent.CATEGORY_BROWSABLE);
								Util.setDefaultBrowserComponent(target);
							}

							item.setTargetIntent(target);

							item.setTitle(title);

							result.add(item);
						}
					}
				} finally {
					// Closes the response stream even when parsing throws, before the outer
					// handlers log the error.
					is.close();		            
				}
			}

		} catch (UnsupportedEncodingException e) {
			LinkuryLog.e("UnsupportedEncodingException in " + this.getClass().getName(), e.getStackTrace());
		} catch (MalformedURLException e) {
			LinkuryLog.e("MalformedURLException in " + this.getClass().getName(), e.getStackTrace());
		} catch (IOException e) {
			LinkuryLog.e("IOException in " + this.getClass().getName(), e.getStackTrace());
		} catch (ParserConfigurationException e) {
			LinkuryLog.e("ParserConfigurationException in " + this.getClass().getName(), e.getStackTrace());
		} catch (SAXException e) {
			LinkuryLog.e("SAXException in " + this.getClass().getName(), e.getStackTrace());
		} catch (Exception e) {
			LinkuryLog.e("Exception in " + this.getClass().getName(), e.getStackTrace());
		} finally {
			// Shuts down the client on every path, so each call opens fresh connections.
			httpclient.getConnectionManager().shutdown();
		}
		return result;

	}

}
