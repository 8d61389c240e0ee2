/*
 * Replays a text script against a live GameNativeActivity, printing each command, each intent it
 * starts and each new dialog. After every command the main looper is settled. Any payment screen
 * that was started is then run over the paused game. The newest dialog is kept as the target of
 * the press commands.
 */
package com.dorbebex.gamenative;

import static org.junit.Assert.assertNotNull;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The example host: runs a script against the program, one command a line:
 * "co c r a1 a2 [json]" is handed to ANative.sendMessage; pause, resume, rotate and destroy drive
 * the activity; press yes and press no press a button of the dialog on screen. Messages to Unity
 * and activities started are printed.
 * Run with: mvn -q test -Dtest=ExampleHost -Dscript=src/test/java/com/dorbebex/gamenative/sample-script.txt
 */
@RunWith(RobolectricTestRunner.class)
public class ExampleHost {

	@Test
	public void run() throws Exception {
		String script = System.getProperty("script");
		// Fails at once when no -Dscript property names the script file.
		assertNotNull("give the script with -Dscript=<file>", script);
		Harness harness = new Harness();
		// Stays null until a dialog has been shown, so a "press yes" or "press no" line must come
		// after a command that shows one.
		AlertDialog dialog = null;
		for (String line : Files.readAllLines(Paths.get(script))) {
			line = line.trim();
			if (line.isEmpty() || line.startsWith("#"))
				continue;
			System.out.println("> " + line);
			switch (line) {
				case "pause": harness.controller.pause(); break;
				case "resume": harness.controller.resume(); break;
				case "rotate": harness.rotate(); break;
				case "destroy": harness.controller.pause().stop().destroy(); break;
				case "press yes": dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick(); break;
				case "press no": dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick(); break;
				default:
					// The limit of 6 keeps a JSON payload that contains spaces whole: "3 2 2 0 0
					// {"t": "a b"}" gives part[5] = {"t": "a b"}. A line with fewer than five
					// numbers, or with a non-number among them, throws and ends the run.
					String[] part = line.split("\\s+", 6);
					harness.send(Integer.parseInt(part[0]), Integer.parseInt(part[1]), Integer.parseInt(part[2]),
							Integer.parseInt(part[3]), Integer.parseInt(part[4]), part.length > 5 ? part[5] : null);
			}
			harness.settle();
			// Each started intent is printed and opened, which only has an effect for a payment
			// screen. The looper is then settled again so that screen's results are posted before
			// the next intent is taken. The loop stops when no intent is left.
			for (Intent intent; (intent = harness.nextStarted()) != null; harness.settle()) {
				System.out.println("Activity started: " + describe(intent));
				harness.open(intent);
			}
			// Dialogs are compared by identity, so each one is printed once and stays the target
			// of presses until a newer one appears.
			if (ShadowAlertDialog.getLatestAlertDialog() != dialog && ShadowAlertDialog.getLatestAlertDialog() != null) {
				dialog = ShadowAlertDialog.getLatestAlertDialog();
				ShadowAlertDialog shown = org.robolectric.Shadows.shadowOf(dialog);
				System.out.println("Dialog shown: " + shown.getTitle() + " / " + shown.getMessage() + " ["
						+ dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText() + "] ["
						+ dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText() + "]");
			}
		}
	}

	private static String describe(Intent intent) {
		StringBuilder text = new StringBuilder();
		// A chooser prints its title and then describes the intent it wraps. An intent is named by
		// its component's short class name, or by its action when it has no component, and is
		// followed by every extra as key=value.
		if (Intent.ACTION_CHOOSER.equals(intent.getAction())) {
			text.append("chooser ").append(intent.getStringExtra(Intent.EXTRA_TITLE)).append(" for ");
			intent = intent.getParcelableExtra(Intent.EXTRA_INTENT);
		}
		text.append(intent.getComponent() != null ? intent.getComponent().getShortClassName() : intent.getAction());
		Bundle extras = intent.getExtras();
		if (extras != null)
			for (String key : extras.keySet())
				text.append(' ').append(key).append('=').append(extras.get(key));
		return text.toString();
	}
}
