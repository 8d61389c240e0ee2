package ads.request;

import app.text.TextMapper;

/**
 * Share body of the text fields that are present, one a line, in the order adUnitId, format,
 * request. code names the message kind it was chosen for.
 */
public final class CodedTextMapper implements TextMapper {

	public final int code;

	public CodedTextMapper(int code) {
		this.code = code;
	}

	@Override
	public String map(AdRequestParams params) {
		StringBuilder body = new StringBuilder();
		for (Object field : new Object[] { params.adUnitId, params.format, params.request }) {
			if (field == null)
				continue;
			if (body.length() > 0)
				body.append('\n');
			body.append(field);
		}
		return body.toString();
	}
}
