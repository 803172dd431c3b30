package com.melvevia.Khandelwalji.Api.Response;

/**
 * The number list reply: its data holds the operators, cached under numberListPref.
 */
public class NumberListResponse extends AppUserListResponse {
}
