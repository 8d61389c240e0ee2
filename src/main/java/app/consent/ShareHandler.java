/*
 * One module class with three behaviours, chosen by kind at construction. Kind 0 refuses two
 * requests with code 2. For kind 1, request 1 turns a media type and optional fields into
 * AdRequestParams, picks a TextMapper by the parsed code and shares the mapped text, while request
 * 2 shares the given text and url directly. Both go through shareText, which opens the system
 * chooser for a plain-text ACTION_SEND. The remaining kinds log level events to Firebase
 * Analytics.
 */
package app.consent;

import android.content.Intent;
import android.os.Bundle;

import ads.manager.AdManager;
import ads.request.AdRequestParams;
import ads.request.CodedTextMapper;
import ads.request.EmptyTextMapper;

import app.analytics.LevelFormatter;
import app.text.TextMapper;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.dorbebex.anative.ANative;

import org.json.JSONObject;

/**
 * Native module of three kinds: kind 0 answers requests 24 and 29, kind 1 shares
 * text, any other kind logs level events to Firebase Analytics.
 */
public final class ShareHandler extends NativeHandler {

    public final int kind;

    public ShareHandler(int handlerId, ANative host, AdManager config, int kind) {
        super(handlerId, host, config);
        this.kind = kind;
    }

    @Override
    public final void handleMessage(int type, int requestId, int arg1, int arg2, JSONObject data) {
        // A request that a kind does not know is ignored without a reply.
        switch (kind) {
            case 0:
                switch (type) {
                    case 24:
                        // Kind 0 answers on the type one lower with code 2: 24 goes to 23 and 29
                        // goes to 28.
                        sendCode(23, requestId, 2);
                        break;
                    case 29:
                        sendCode(28, requestId, 2);
                        break;
                }
                break;
            case 1: {
                switch (type) {
                    case 1: {
                        // data must be non-null here. A missing ti or mt falls back to the
                        // optString or optInt default, while mp, mi and mw stay null when absent.
                        String title = data.optString("ti");
                        int mt = data.optInt("mt");
                        String mp = data.has("mp") ? data.optString("mp") : null;
                        String mi = data.has("mi") ? data.optString("mi") : null;
                        String mw = data.has("mw") ? data.optString("mw") : null;
                        int fmt;
                        // Maps mt to the format passed to AdRequestParams: 3 to 2, 4 to 10, 7 to
                        // 9, and anything else, including a missing mt read as 0, to 1.
                        switch (mt) {
                            case 3: fmt = 2; break;
                            case 4: fmt = 10; break;
                            case 7: fmt = 9; break;
                            default: fmt = 1; break;
                        }
                        AdRequestParams parsed = new AdRequestParams(mp, fmt, mi, mw);
                        TextMapper mapper;
                        // Picks the mapper from parsed.code as set by AdRequestParams. For
                        // example, code 10 gives CodedTextMapper(1), code 14 an EmptyTextMapper,
                        // and any unlisted code CodedTextMapper(3).
                        switch (parsed.code) {
                            case 2: mapper = new CodedTextMapper(0); break;
                            case 5: mapper = new CodedTextMapper(5); break;
                            case 6: mapper = new CodedTextMapper(6); break;
                            case 7: mapper = new CodedTextMapper(2); break;
                            case 9: mapper = new CodedTextMapper(4); break;
                            case 10: mapper = new CodedTextMapper(1); break;
                            case 12: mapper = new CodedTextMapper(8); break;
                            case 13: mapper = new CodedTextMapper(7); break;
                            case 14: mapper = new EmptyTextMapper(); break;
                            default: mapper = new CodedTextMapper(3); break;
                        }
                        // The title becomes the share subject and the mapped text the shared body.
                        shareText(title, mapper.map(parsed));
                        break;
                    }
                    case 2:
                        shareText(data.optString("t"), data.optString("u"));
                        break;
                }
                break;
            }
            default:
                // Handles only request 2, logging an event named by LevelFormatter from arg1 with
                // the "lvl_" prefix and an empty parameter bundle.
                if (type == 2) {
                    FirebaseAnalytics fa = FirebaseAnalytics.getInstance(this.host.activity);
                    Bundle params = new Bundle();
                    String eventName = LevelFormatter.format(arg1, "lvl_");
                    fa.logEvent(eventName, params);
                }
                break;
        }
    }

    @Override
    public void onCleanup() {
    }

    /**
     * The body goes in EXTRA_TEXT and the subject in EXTRA_SUBJECT. The chooser is started from
     * host.activity, which lets the user pick the receiving app.
     */
    public void shareText(String subject, String url) {
        Intent share = new Intent();
        share.setAction(Intent.ACTION_SEND);
        share.putExtra(Intent.EXTRA_TEXT, url);
        share.putExtra(Intent.EXTRA_SUBJECT, subject);
        share.setType("text/plain");
        host.activity.startActivity(Intent.createChooser(share, "Share..."));
    }
}
