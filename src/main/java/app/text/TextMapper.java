package app.text;

import ads.request.AdRequestParams;

/**
 * Builds a share body from request parameters.
 */
public interface TextMapper {
	String map(AdRequestParams params);
}
