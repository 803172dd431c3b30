package com.melvevia.Khandelwalji.Util;

import com.melvevia.Khandelwalji.Api.Response.AppUserListResponse;

/**
 * The op types reply: its data holds the assigned op types and the FOS list.
 */
public class OpTypeResponse extends AppUserListResponse {
}
