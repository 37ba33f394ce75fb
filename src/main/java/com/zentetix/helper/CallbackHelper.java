/*
 * No-op base class; callers subclass it and override only the run overload that the invoking
 * helper calls.
 */
package com.zentetix.helper;

import android.os.Message;

public class CallbackHelper {

	public CallbackHelper() {
	}

	public void run() {
	}

	public void run(String... args) {
	}

	public void run(Integer... args) {
	}

	public void run(Integer req, String text) {
	}

	public void run(Message msg) {
	}
}
