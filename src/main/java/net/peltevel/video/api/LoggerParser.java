/*
 * Parser for the fire-and-forget logger endpoint; it ignores the body and always returns null.
 */
package net.peltevel.video.api;

import net.peltevel.lib.request.ResponseParser;

final class LoggerParser extends ResponseParser<Object> {

	@Override
	public Object parseResponse(String response) {
		return null;
	}


}
