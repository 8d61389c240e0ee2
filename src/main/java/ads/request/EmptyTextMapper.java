package ads.request;

import app.text.TextMapper;

/**
 * Share body with no text.
 */
public final class EmptyTextMapper implements TextMapper {

	@Override
	public String map(AdRequestParams params) {
		return "";
	}
}
