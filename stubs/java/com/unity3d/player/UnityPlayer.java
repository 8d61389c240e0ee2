package com.unity3d.player;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Unity engine's player: it only takes the messages sent to the game. Each call
 * is printed as one line on standard output and kept in order in {@link #messages}.
 */
public final class UnityPlayer {

	public static final List<String> messages = new ArrayList<>();

	public static void UnitySendMessage(String gameObject, String method, String message) {
		String line = gameObject + "." + method + " " + message;
		System.out.println("Unity <- " + line);
		messages.add(line);
	}
}
