/*
 * Issues HTTP GET requests through Apache HttpClient in two ways. getWithStatusLog uses one lazily
 * created, shared AndroidHttpClient and always returns the response. executeGet builds a fresh
 * client from HttpClientFactory and returns null for any non-200 status. openStream builds on
 * executeGet to return the response body, wrapped by ContentEncodingUtil when the response carries
 * an Accept-Encoding header.
 */
package net.peltevel.video.common;

import android.net.http.AndroidHttpClient;

import java.io.IOException;
import java.io.InputStream;

import net.peltevel.lib.basecommon.util.LogUtil;
import net.peltevel.lib.stream.ContentEncodingUtil;
import net.peltevel.video.play.parse.HttpClientFactory;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpRequest;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.params.HttpProtocolParams;

public class HttpHelper
{
	private static HttpClient client;

	public static HttpResponse getWithStatusLog(String url) throws IOException
	{
		HttpGet get = new HttpGet(url);
		addEncodingHeader(get);
		HttpResponse response = getClient().execute(get);
		LogUtil.info("http", "get status==>" + response.getStatusLine().getStatusCode() + "  url==>" + url);

		// For any non-200 status the request is aborted, yet the response is still returned so
		// callers can read its status line.
		if (response.getStatusLine().getStatusCode() != 200)
		{
			if (response.getStatusLine().getStatusCode() == 302)
			{
			}
			get.abort();
		}

		return response;
	}

	public static HttpResponse executeGet(String url) throws IOException
	{
		HttpGet get = new HttpGet(url);
		get.addHeader("Accept-Encoding", "esenc");
		HttpClient client = HttpClientFactory.createClient();
		HttpResponse response = client.execute(get);
		if (response.getStatusLine().getStatusCode() == 200)
		{
		}
		else
		{
			get.abort();
			response = null;
		}

		return response;
	}

	/**
	 * Synchronized so that concurrent first calls create only one client; the protocol params turn
	 * off Expect: 100-continue for it.
	 */
	public static synchronized HttpClient getClient()
	{
		if (client == null)
		{
			client = AndroidHttpClient.newInstance("");
			HttpProtocolParams.setUseExpectContinue(client.getParams(), false);
		}

		return client;
	}

	private static void addEncodingHeader(HttpRequest request)
	{
		request.addHeader("Accept-Encoding", "gzip,esenc");
	}

	public static InputStream openStream(String url) throws IOException
	{
		InputStream is = null;
		HttpResponse response = executeGet(url);
		// A null from executeGet, meaning a non-200 status, makes this return null.
		if (response != null)
		{
			HttpEntity entity = response.getEntity();
			is = entity.getContent();
			// When this header is present, its value selects the wrapper ContentEncodingUtil
			// applies; without it the raw entity stream is returned.
			Header encodingHeader = response.getFirstHeader("Accept-Encoding");
			if (encodingHeader == null)
			{
			}
			else
			{

				String encoding = encodingHeader.getValue();
				is = ContentEncodingUtil.wrapStream(encoding, is);
			}
		}

		return is;
	}

}
