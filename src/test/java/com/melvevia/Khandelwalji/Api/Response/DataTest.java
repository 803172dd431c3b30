/*
 * Builds op-type JSON by hand and parses it with Gson. It then checks how Data splits active
 * entries by service id into the service list, the report list and a retailer's report list.
 */
package com.melvevia.Khandelwalji.Api.Response;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;
import com.melvevia.Khandelwalji.Util.AssignedOpType;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/** The op-type list rules the service grid rests on. */
public class DataTest {
	@Test
	public void servicesAreActiveIdsUnder100AndReportsActiveIdsFrom100RetailersWithoutUserScreens() {
		StringBuilder json = new StringBuilder("{assignedOpTypes:[");
		for (int id : new int[]{1, 2, 99, 100, 111, 112, 113, 116, 117}) {
			// Every id is active except 2 and 113, so those two must drop out of whichever list
			// their id would fall in.
			json.append("{serviceID:").append(id).append(",isActive:").append(id != 2 && id != 113).append("},");
		}
		Data data = new Gson().fromJson(json.substring(0, json.length() - 1) + "]}", Data.class);
		assertEquals("[1, 99]", ids(data.getShowableActiveSerive()));
		assertEquals("[100, 111, 112, 116, 117]", ids(data.getShowableOtherReportSerive()));
		// For role "2", ids 111, 112 and 116 also leave the report list, which leaves 100 and 117.
		assertEquals("[100, 117]", ids(data.getRetailerReportSerive("2")));
	}

	private static String ids(List<AssignedOpType> opTypes) {
		List<Integer> ids = new ArrayList<>();
		for (AssignedOpType opType : opTypes) {
			ids.add(opType.getServiceID());
		}
		return ids.toString();
	}
}
