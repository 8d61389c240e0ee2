/*
 * Receives Android Messages; InAppSamsung implements it to act on message code 1.
 */
package com.lanrano.helper;

import android.os.Message;

public interface MessageHandler {
   void handleMessage(Message message);
}
