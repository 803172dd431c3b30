/*
 * Holds the data section of a reply, as Gson fills it, and derives two things from it: a count of
 * unread notifications and filtered lists of assigned op types. getActive does the filtering for
 * all three public list methods. The whole object is also what GetNotifications stores as JSON.
 */
package com.melvevia.Khandelwalji.Api.Response;

import com.melvevia.Khandelwalji.Fragments.dto.OperatorList;
import com.melvevia.Khandelwalji.Util.AssignedOpType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Data {
	private ArrayList<OperatorList> operators;
	private List<AssignedOpType> assignedOpTypes;
	private List<AssignedOpType> fosDashBoardList;
	private List<Notification> notifications;
	private String news;

	public ArrayList<OperatorList> getOperators() {
		return operators;
	}

	public List<AssignedOpType> getAssignedOpTypes() {
		return assignedOpTypes;
	}

	public List<AssignedOpType> getFosDashBoardList() {
		return fosDashBoardList;
	}

	public List<Notification> getNotifications() {
		return notifications;
	}

	public String getNews() {
		return news;
	}

	/**
	 * Counts the entries whose isSeen is false; with three notifications, one of them seen, the
	 * result is 2.
	 */
	public int getUnreadCount() {
		int unread = 0;
		for (Notification notification : notifications) {
			if (!notification.isSeen()) {
				unread++;
			}
		}
		return unread;
	}

	// Op type IDs under 100 are services; 100 and up are reports and user screens, as in
	// Home.openNewScreen. Only active ones are shown.
	public List<AssignedOpType> getShowableActiveSerive() {
		return getActive(false);
	}

	public List<AssignedOpType> getShowableOtherReportSerive() {
		return getActive(true);
	}

	// A retailer gets the reports without the user-management screens.
	public List<AssignedOpType> getRetailerReportSerive(String roleId) {
		return getActive(true, 111, 112, 116);
	}

	/**
	 * Keeps an entry when it is active, lies on the requested side of 100 and is not in leftOut,
	 * in the order of assignedOpTypes. For example, with reports true and leftOut 111, the IDs 5,
	 * 105 and 111 yield only 105.
	 */
	private List<AssignedOpType> getActive(boolean reports, Integer... leftOut) {
		List<AssignedOpType> list = new ArrayList<>();
		for (AssignedOpType opType : assignedOpTypes) {
			if (opType.isActive() && (opType.getServiceID() >= 100) == reports
					&& !Arrays.asList(leftOut).contains(opType.getServiceID())) {
				list.add(opType);
			}
		}
		return list;
	}

	public static class Notification {
		private String title;
		private String message;
		private boolean isSeen;

		public String getTitle() {
			return title;
		}

		public String getMessage() {
			return message;
		}

		public boolean isSeen() {
			return isSeen;
		}
	}
}
