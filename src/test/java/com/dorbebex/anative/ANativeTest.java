/*
 * Drives ANative.sendMessage through Harness and checks which messages each module answers and
 * how. The five integers are module, code, request id, a1 and a2, and the last argument is the
 * JSON data. A test reads the result as replies to Unity, started intents or logged analytics
 * events.
 */
package com.dorbebex.anative;

import static com.dorbebex.gamenative.Harness.codes;
import static com.dorbebex.gamenative.Harness.replies;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.dorbebex.gamenative.Harness;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Arrays;
import java.util.Collections;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ANativeTest {

	/**
	 * JUnit makes a new instance for each test, so each test gets its own Harness, whose
	 * constructor clears the Unity message log and other static state.
	 */
	private final Harness harness = new Harness();

	// The text shared through the chooser that module 3 starts, as "subject|text".
	private String shared() {
		Intent chooser = harness.nextStarted();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		// An absent extra would print as "null", so a result of "|" shows that both the subject
		// and the text were sent as empty strings.
		return share.getStringExtra(Intent.EXTRA_SUBJECT) + "|" + share.getStringExtra(Intent.EXTRA_TEXT);
	}

	@Test
	public void messagesReachTheirModuleAndOthersAreDropped() throws Exception {
		// Module 9, unparsable data for module 5 and module 0 all go unanswered, while an empty
		// string is accepted, as the next send shows.
		harness.send(9, 1, 1, 0, 0, null);
		harness.send(5, 1, 1, 0, 0, "not json");
		harness.send(0, 1, 1, 0, 0, "");
		assertTrue(replies().isEmpty());

		// The reply echoes the module as "co" and the request id as "r". With no data, module 5
		// answers an empty list "l".
		harness.send(5, 1, 7, 0, 0, "");
		JSONObject reply = replies().get(0);
		assertEquals(5, reply.getInt("co"));
		assertEquals(7, reply.getInt("r"));
		assertEquals("{\"l\":[]}", reply.getJSONObject("d").toString());
	}

	@Test
	public void keyedModuleAnswersMissingEntries() {
		// Codes 2, 3 and 4 come back with the same code and a1 7, with a2 set to 2, 1 and 2. Code
		// 9 gets nothing.
		harness.send(5, 2, 1, 7, 0, null);
		harness.send(5, 3, 2, 7, 0, null);
		harness.send(5, 4, 3, 7, 0, null);
		harness.send(5, 9, 4, 7, 0, null);
		assertEquals(Arrays.asList("2/7/2", "3/7/1", "4/7/2"), codes(5));
	}

	@Test
	public void module2Answers24And29Only() {
		// Module 2 answers code 24 with 23 and code 29 with 28. Code 1 is ignored.
		harness.send(2, 24, 1, 0, 0, null);
		harness.send(2, 29, 2, 0, 0, null);
		harness.send(2, 1, 3, 0, 0, null);
		assertEquals(Arrays.asList("23/2/0", "28/2/0"), codes(2));
	}

	@Test
	public void module3SharesAMessageAndALink() {
		// Code 1 takes the subject from "ti" and joins "mp", "mi" and "mw" with newlines; "mt"
		// never appears. Code 2 uses "t" and "u".
		harness.send(3, 1, 1, 0, 0, "{\"ti\":\"Train\",\"mt\":4,\"mp\":\"Play\",\"mi\":\"level 3\",\"mw\":\"https://x.test\"}");
		assertEquals("Train|Play\nlevel 3\nhttps://x.test", shared());
		harness.send(3, 2, 2, 0, 0, "{\"t\":\"Train\",\"u\":\"https://x.test\"}");
		assertEquals("Train|https://x.test", shared());
		assertTrue(replies().isEmpty());
	}

	@Test
	public void shareLeavesOutAbsentFieldsAndMissingKeysAreEmpty() {
		harness.send(3, 1, 1, 0, 0, "{\"ti\":\"Train\",\"mw\":\"https://x.test\"}");
		assertEquals("Train|https://x.test", shared());
		harness.send(3, 1, 2, 0, 0, "{\"mt\":7}");
		assertEquals("|", shared());
		harness.send(3, 2, 3, 0, 0, "{}");
		assertEquals("|", shared());
	}

	@Test
	public void module6LogsTheLevelEvent() {
		// Code 2 logs "lvl_" plus a1, so 12 gives "lvl_12". Code 1 logs nothing.
		harness.send(6, 2, 1, 12, 0, null);
		harness.send(6, 1, 2, 13, 0, null);
		assertEquals(Collections.singletonList("lvl_12"), FirebaseAnalytics.getInstance(harness.activity).events);
		assertTrue(replies().isEmpty());
		assertNull(harness.nextStarted());
	}
}
