/*
 * Reads the notifications that GetNotifications stored and shows each one as a title line over its
 * message in a plain ListView. The result is set during onCreate, so it is ready however the
 * screen is left.
 */
package com.melvevia.Khandelwalji.Notification;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.melvevia.Khandelwalji.Api.Response.Data;
import com.melvevia.Khandelwalji.Util.ApplicationConstant;

import java.util.ArrayList;

/**
 * Lists the stored notifications and returns the unread ones it showed as "Notification_Count".
 */
public class NotificationListActivity extends AppCompatActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		String stored = getSharedPreferences(ApplicationConstant.INSTANCE.prefNamePref, MODE_PRIVATE)
				.getString(ApplicationConstant.INSTANCE.prefNotificationPref, null);
		// Gson returns null for a null string, which is what the read gives before anything is
		// stored; the list then stays empty and the count is 0.
		Data data = new Gson().fromJson(stored, Data.class);
		ArrayList<String> rows = new ArrayList<>();
		if (data != null) {
			for (Data.Notification notification : data.getNotifications()) {
				rows.add(notification.getTitle() + "\n" + notification.getMessage());
			}
		}
		ListView listView = new ListView(this);
		listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
		setContentView(listView);
		setResult(RESULT_OK, new Intent().putExtra("Notification_Count", data != null ? data.getUnreadCount() : 0));
	}
}
