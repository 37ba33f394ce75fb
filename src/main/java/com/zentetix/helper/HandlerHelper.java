/*
 * Wraps a Handler that forwards every delivered Message to a CallbackHelper's run(Message), with
 * helpers to post empty messages or ones carrying a single String or int in their data Bundle.
 */
package com.zentetix.helper;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

public class HandlerHelper {
	/**
	 * Each HandlerHelper has its own handler, so its messages reach the callback it was made with.
	 */
	private HandlerSimple m_handler;

	public HandlerHelper(CallbackHelper callback) {
		// The Handler binds to the constructing thread's Looper, so construct on a thread that has
		// one, such as the main thread.
		m_handler = new HandlerSimple(callback);
	}

	public void sendEmptyMessage(int what) {
		m_handler.sendEmptyMessage(what);
	}

	/**
	 * at is measured on the SystemClock.uptimeMillis clock, not wall-clock time.
	 */
	public void sendEmptyMessageAt(int what, long at) {
		m_handler.sendEmptyMessageAtTime(what, at);
	}

	public void sendEmptyMessageDelayed(int what, long delayed) {
		m_handler.sendEmptyMessageDelayed(what, delayed);
	}

	public void sendTextMessage(int what, String key, String value) {
		Message msg = m_handler.obtainMessage(what);
		Bundle b = new Bundle();
		b.putString(key, value);
		msg.setData(b);
		m_handler.sendMessage(msg);
	}

	public void sendTextMessageDelayed(int what, long delayed, String key,
			String value) {
		Message msg = m_handler.obtainMessage(what);
		Bundle b = new Bundle();
		b.putString(key, value);
		msg.setData(b);
		m_handler.sendMessageDelayed(msg, delayed);
	}

	public void sendIntegerMessageDelayed(int what, long delayed, String key,
			int value) {
		Message msg = m_handler.obtainMessage(what);
		Bundle b = new Bundle();
		b.putInt(key, value);
		msg.setData(b);
		m_handler.sendMessageDelayed(msg, delayed);
	}

	class HandlerSimple extends Handler {
		private CallbackHelper m_callback;

		public HandlerSimple(CallbackHelper callback) {
			m_callback = callback;
		}

		@Override
		public void handleMessage(Message msg) {
			if (m_callback != null) {
				m_callback.run(msg);
			}
		}
	}
}
