/*
 * Static builders for common Android dialogs: alert boxes with up to three buttons, plain and icon
 * lists, single-choice lists, HTML messages, progress bars and date or time pickers. Button
 * presses and selections are reported through one static CallbackHelper, so showing another dialog
 * replaces the callback of any dialog still open, and its later clicks go to the new callback.
 * Buttons report the negative ALERT_DIALOG_* codes while list rows report their zero-based index,
 * which keeps the two apart in showListYesNoDialog.
 */
package com.zentetix.helper;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Html;
import android.widget.DatePicker;
import android.widget.TimePicker;

import com.zentetix.helper.list.ListAdapter;
import com.zentetix.helper.list.ListArray;
import com.zentetix.helper.list.ListItem;

import java.util.Calendar;

public class AlertDialogHelper {
	/**
	 * Negative so they never clash with a list position (0 or more) passed to the same callback.
	 */
	public static final int ALERT_DIALOG_OK = -1;
	public static final int ALERT_DIALOG_CANCEL = -2;
	public static final int ALERT_DIALOG_NO = -3;
	/**
	 * Read when a click happens, not when the dialog is built; each show method that takes a
	 * callback overwrites it.
	 */
	private static CallbackHelper m_callback;

	public static void showCustomDialog(Context ctx, CallbackHelper cb,
			Integer icon, String title, String message, boolean hasPositive,
			boolean hasNeutral, boolean hasNegative) {
		m_callback = cb;
		AlertDialog.Builder ad = new AlertDialog.Builder(ctx);
		// A null icon, title or message is simply left off the builder.
		if (icon != null) {
			ad.setIcon(icon);
		}
		if (title != null) {
			ad.setTitle(title);
		}
		if (message != null) {
			ad.setMessage(message);
		}
		if (hasPositive) {
			ad.setPositiveButton("OK", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					if (m_callback != null) {
						m_callback.run(ALERT_DIALOG_OK);
					}
					dialog.dismiss();
				}
			});
		}

		// The callback gets ALERT_DIALOG_CANCEL from the neutral button and ALERT_DIALOG_NO from
		// the negative one, whatever the which argument holds.
		if (hasNeutral) {
			ad.setNeutralButton("Cancel",
					new DialogInterface.OnClickListener() {

						public void onClick(DialogInterface dialog, int which) {
							if (m_callback != null) {
								m_callback.run(ALERT_DIALOG_CANCEL);
							}
							dialog.dismiss();
						}
					});
		}
		if (hasNegative) {
			ad.setNegativeButton("No", new DialogInterface.OnClickListener() {

				public void onClick(DialogInterface dialog, int which) {
					if (m_callback != null) {
						m_callback.run(ALERT_DIALOG_NO);
					}
					dialog.dismiss();
				}
			});
		}

		ad.create().show();
	}

	/**
	 * Same idea as showCustomDialog but with caller-chosen labels; a null label omits that button,
	 * so passing all three null gives a dialog with no buttons.
	 */
	public static void showCustomDialog2(Context ctx, Integer icon,
			String title, String message, String ok, String cancel,
			String no, CallbackHelper cb) {
		m_callback = cb;
		AlertDialog.Builder ad = new AlertDialog.Builder(ctx);
		if (icon != null) {
			ad.setIcon(icon);
		}
		if (title != null) {
			ad.setTitle(title);
		}
		if (message != null) {
			ad.setMessage(message);
		}
		if (ok != null) {
			ad.setPositiveButton(ok, new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					if (m_callback != null) {
						m_callback.run(ALERT_DIALOG_OK);
					}
				}
			});
		}

		if (cancel != null) {
			ad.setNeutralButton(cancel, new DialogInterface.OnClickListener() {

				public void onClick(DialogInterface dialog, int which) {
					if (m_callback != null) {
						m_callback.run(ALERT_DIALOG_CANCEL);
					}
				}
			});
		}
		if (no != null) {
			ad.setNegativeButton(no, new DialogInterface.OnClickListener() {

				public void onClick(DialogInterface dialog, int which) {
					if (m_callback != null) {
						m_callback.run(ALERT_DIALOG_NO);
					}
				}
			});
		}

		ad.create().show();
	}

	/**
	 * No callback: the single OK button has a null listener and just closes the dialog, and
	 * m_callback is left untouched.
	 */
	public static void showOKDialog(Context ctx, String title, String message) {
		new AlertDialog.Builder(ctx).setTitle(title).setMessage(message)
				.setNeutralButton("OK", null).show();
	}

	/**
	 * Despite the name, the buttons are labelled OK and Cancel and report ALERT_DIALOG_OK or
	 * ALERT_DIALOG_CANCEL.
	 */
	public static void showYesNoDialog(Context ctx, String title,
			String message, CallbackHelper cb) {
		m_callback = cb;
		new AlertDialog.Builder(ctx).setTitle(title).setMessage(message)
				.setPositiveButton("OK", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						if (m_callback != null) {
							m_callback.run(ALERT_DIALOG_OK);
						}
					}
				})
				.setNegativeButton("Cancel",
						new DialogInterface.OnClickListener() {

							public void onClick(DialogInterface dialog,
									int which) {
								if (m_callback != null) {
									m_callback.run(ALERT_DIALOG_CANCEL);
								}
							}
						}).create().show();
	}

	/**
	 * Positive, neutral and negative buttons report OK, CANCEL and NO respectively.
	 */
	public static void showYesNoCancelDialog(Context ctx, String title,
			String message, CallbackHelper cb) {
		m_callback = cb;
		new AlertDialog.Builder(ctx)
				.setTitle(title)
				.setMessage(message)
				.setPositiveButton("OK",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
								if (m_callback != null) {
									m_callback.run(ALERT_DIALOG_OK);
								}
							}
						})
				.setNeutralButton("Cancel",
						new DialogInterface.OnClickListener() {

							public void onClick(DialogInterface dialog,
									int which) {
								if (m_callback != null) {
									m_callback.run(ALERT_DIALOG_CANCEL);
								}
							}
						})
				.setNegativeButton("No",
						new DialogInterface.OnClickListener() {

							public void onClick(DialogInterface dialog,
									int which) {
								if (m_callback != null) {
									m_callback.run(ALERT_DIALOG_NO);
								}
							}
						}).create().show();
	}

	/**
	 * Reports the tapped row's zero-based index, e.g. 2 for the third item, then cancels the
	 * dialog.
	 */
	public static void showListDialog(Context ctx, String title,
			CharSequence[] items, CallbackHelper cb) {
		m_callback = cb;
		new AlertDialog.Builder(ctx).setTitle(title)
				.setItems(items, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						if (m_callback != null) {
							m_callback.run(which);
						}
						dialog.cancel();
					}
				}).create().show();
	}

	/**
	 * Rows report their index and buttons report OK (-1) or Cancel (-2), so the callback must
	 * check the sign to tell them apart.
	 */
	public static void showListYesNoDialog(Context ctx, String title,
			CharSequence[] items, CallbackHelper cb) {
		m_callback = cb;
		new AlertDialog.Builder(ctx)
				.setTitle(title)
				.setItems(items, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						if (m_callback != null) {
							m_callback.run(which);
						}
					}
				})
				.setPositiveButton("OK",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
								if (m_callback != null) {
									m_callback.run(ALERT_DIALOG_OK);
								}
							}
						})
				.setNegativeButton("Cancel",
						new DialogInterface.OnClickListener() {

							public void onClick(DialogInterface dialog,
									int which) {
								if (m_callback != null) {
									m_callback.run(ALERT_DIALOG_CANCEL);
								}
							}
						}).create().show();
	}

	/**
	 * Starts with no row checked (-1); the first pick reports its index and cancels the dialog, so
	 * each dialog reports at most one choice.
	 */
	public static void showRadioDialog(Context ctx, String title,
			CharSequence[] items, CallbackHelper cb) {
		m_callback = cb;
		new AlertDialog.Builder(ctx).setTitle(title)
				.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {

					public void onClick(DialogInterface dialog, int which) {
						if (m_callback != null) {
							m_callback.run(which);
						}
						dialog.cancel();
					}
				}).create().show();
	}

	/**
	 * With no icons this falls back to showListDialog, a plain list; otherwise every item must be
	 * a String and icon must have at least items.length entries, or the loop throws.
	 */
	public static void showRadioDialog(Activity activity, String title,
			CharSequence[] items, Integer[] icon, CallbackHelper cb) {
		if (icon == null) {
			showListDialog(activity, title, items, cb);
		} else {
			m_callback = cb;

			ListArray listArray = new ListArray();
			for (int i = 0; i < items.length; i++) {
				listArray.add(new ListItem((String) items[i], icon[i]));
			}
			ListAdapter adapter = new ListAdapter(activity, listArray.getItems());

			new AlertDialog.Builder(activity).setTitle(title)
					.setSingleChoiceItems(adapter, -1, new DialogInterface.OnClickListener() {

						public void onClick(DialogInterface dialog, int which) {
							if (m_callback != null) {
								m_callback.run(which);
							}
							dialog.cancel();
						}
					}).create().show();
		}
	}

	public static void showHtmlDialog(Context ctx, String title, String html) {
		new AlertDialog.Builder(ctx).setTitle(title)
				.setMessage(Html.fromHtml(html))
				.setPositiveButton("OK", null).create().show();
	}

	/**
	 * icon is unboxed by setIcon, so a null icon throws here, unlike in showCustomDialog.
	 */
	public static void showHtmlDialog(Context ctx, String title, Integer icon,
			String html) {
		new AlertDialog.Builder(ctx).setTitle(title).setIcon(icon)
				.setMessage(Html.fromHtml(html))
				.setPositiveButton("OK", null).create().show();
	}

	/**
	 * Indeterminate spinner with no progress value; the caller keeps the returned dialog and
	 * passes it to dismissProgressDialog.
	 */
	public static ProgressDialog showProgressDialog(Context ctx, String title,
			String message) {
		return ProgressDialog.show(ctx, title, message, true);
	}

	public static void dismissProgressDialog(ProgressDialog pd) {
		pd.dismiss();
	}

	/**
	 * Horizontal bar that the caller drives with updateProgressDialog2 and closes with
	 * dismissProgressDialog2.
	 */
	public static ProgressDialog showProgressDialog2(Context ctx, String title,
			String message) {
		ProgressDialog pd = new ProgressDialog(ctx);
		pd.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		pd.setTitle(title);
		pd.setMessage(message);
		pd.show();
		return pd;
	}

	/**
	 * A null message keeps the current text, so only the bar moves.
	 */
	public static void updateProgressDialog2(ProgressDialog pd, int progress,
			String message) {
		pd.setProgress(progress);
		if (message != null) {
			pd.setMessage(message);
		}
	}

	public static void dismissProgressDialog2(ProgressDialog pd, int maxProg,
			String message) {
		// -1 means keep the current maximum; the max and message are set just before the dialog is
		// dismissed.
		if (maxProg != -1) {
			pd.setMax(maxProg);
		}
		pd.setMessage(message);
		pd.dismiss();
	}

	/**
	 * Opens at 00:00 in 12-hour mode (false) and passes hour 0-23 and minute to run(Integer...);
	 * cb must not be null, since the listener calls it unchecked.
	 */
	public static void DialogTimePicker(Context context, CallbackHelper cb) {
		m_callback = cb;
		new TimePickerDialog(context, new TimePickerDialog.OnTimeSetListener() {
			public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
				m_callback.run(hourOfDay, minute);
			}
		}, 0, 0, false).show();
	}

	/**
	 * Starts on today's date; the month from Calendar.MONTH and the month returned to the callback
	 * are both zero-based, e.g. March arrives as 2. cb must not be null.
	 */
	public static void DialogDatePicker(Context context, CallbackHelper cb) {
		m_callback = cb;
		// Use the current date as the default date in the picker
		final Calendar c = Calendar.getInstance();
		int year = c.get(Calendar.YEAR);
		int month = c.get(Calendar.MONTH);
		int day = c.get(Calendar.DAY_OF_MONTH);
		new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {

			public void onDateSet(DatePicker view, int year, int monthOfYear,
					int dayOfMonth) {
				m_callback.run(year, monthOfYear, dayOfMonth);
			}
		}, year, month, day).show();
	}
}
