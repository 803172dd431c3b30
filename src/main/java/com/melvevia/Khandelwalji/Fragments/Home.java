/*
 * Runs the home dashboard fragment. It shows the logged-in user, a banner pager that rotates on
 * its own with dot indicators, a news WebView, a notification badge and a grid of service tiles
 * chosen by the user's role ID. onCreateView binds the views and loads banners, onStart and
 * onRefresh build the grid and news, and tile taps go through openNewScreen either to other
 * screens or to onboarding. Onboarding (hitCallOnboarding, then showBCDetail) fills the shared
 * opID, sdkType and BC credential fields and starts the AEPS or Micro ATM flow. onActivityResult
 * shows their results, and for Micro ATM it reports them through getInitiateMiniATM. The
 * notification receiver, EventBus and the banner timer are each added and removed in paired
 * lifecycle callbacks.
 */
package com.melvevia.Khandelwalji.Fragments;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.gson.Gson;
import com.melvevia.Khandelwalji.Activities.AppUserListActivity;
import com.melvevia.Khandelwalji.Activities.CreateUserActivity;
import com.melvevia.Khandelwalji.Activities.DMRReport;
import com.melvevia.Khandelwalji.Activities.DisputeReport;
import com.melvevia.Khandelwalji.Activities.FundOrderPendingActivity;
import com.melvevia.Khandelwalji.Activities.FundRecReport;
import com.melvevia.Khandelwalji.Activities.FundReqReport;
import com.melvevia.Khandelwalji.Activities.LedgerReport;
import com.melvevia.Khandelwalji.Activities.PaymentRequestNew;
import com.melvevia.Khandelwalji.Activities.RechargeFragment;
import com.melvevia.Khandelwalji.Activities.RechargeHistory;
import com.melvevia.Khandelwalji.Activities.RechargeProviderActivity;
import com.melvevia.Khandelwalji.Activities.SlipActivityMicroAtmReport;
import com.melvevia.Khandelwalji.Activities.UserDayBookActivity;
import com.melvevia.Khandelwalji.Activities.W2RRequest.report.W2RHistory;
import com.melvevia.Khandelwalji.Aeps.UI.AEPSReportActivity;
import com.melvevia.Khandelwalji.Aeps.dto.BcResponse;
import com.melvevia.Khandelwalji.Aeps.dto.OnboardingResponse;
import com.melvevia.Khandelwalji.Api.Object.Banners;
import com.melvevia.Khandelwalji.Api.Request.BasicRequest;
import com.melvevia.Khandelwalji.Api.Response.AppUserListResponse;
import com.melvevia.Khandelwalji.Api.Response.Data;
import com.melvevia.Khandelwalji.Api.Response.NumberListResponse;
import com.melvevia.Khandelwalji.CommissionSlab.ui.CommissionScreen;
import com.melvevia.Khandelwalji.DMRNEW.ui.DMRLogin;
import com.melvevia.Khandelwalji.Dashboard_new;
import com.melvevia.Khandelwalji.Fragments.Adapter.DashboardOptionListAdapter;
import com.melvevia.Khandelwalji.Fragments.dto.OperatorList;
import com.melvevia.Khandelwalji.Login.dto.LoginResponse;
import com.melvevia.Khandelwalji.Notification.NotificationListActivity;
import com.melvevia.Khandelwalji.R;
import com.melvevia.Khandelwalji.UPIPayment.UI.QrBankActivity;
import com.melvevia.Khandelwalji.Util.ApiClient;
import com.melvevia.Khandelwalji.Util.ApplicationConstant;
import com.melvevia.Khandelwalji.Util.AssignedOpType;
import com.melvevia.Khandelwalji.Util.ChangePassUtils;
import com.melvevia.Khandelwalji.Util.CustomAlertDialog;
import com.melvevia.Khandelwalji.Util.EndPointInterface;
import com.melvevia.Khandelwalji.Util.FragmentActivityMessage;
import com.melvevia.Khandelwalji.Util.GooglePlayStoreAppVersionNameLoader;
import com.melvevia.Khandelwalji.Util.OpTypeResponse;
import com.melvevia.Khandelwalji.Util.RefreshCallBack;
import com.melvevia.Khandelwalji.Util.UtilMethods;
import com.melvevia.Khandelwalji.miniATM.InitiateMiniATMReq;
import com.melvevia.Khandelwalji.miniATM.InitiateMiniBankATMRes;
import com.melvevia.Khandelwalji.miniATM.SdkDetail;
import com.melvevia.Khandelwalji.miniATM.UpdateMiniBankStatusReq;
import com.melvevia.Khandelwalji.usefull.CustomLoader;
import com.melvevia.Khandelwalji.usefull.Preferences;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.egram.aepslib.DashboardActivity;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Home extends Fragment implements View.OnClickListener, RefreshCallBack {
	ImageView refreshOperator;
	LinearLayout ll_logout;
	CustomLoader loader;
	TextView tv_userdetail;
	Preferences pref;
	WebView NewsWeb;
	public ArrayList<Banners> bannerList = new ArrayList<>();
	ViewPager mViewPager;
	CustomPagerAdapter mCustomPagerAdapter;
	LinearLayout dotsLayout;
	/**
	 * Static, so the dot views are shared by every Home instance. BannerApi rebuilds the array on
	 * each successful load, and the page listener indexes it by page position, so its length must
	 * match the adapter count.
	 */
	public static TextView[] mDotsText;
	/**
	 * Number of banner pages, copied from the adapter count in BannerApi and used as the bound of
	 * both dot loops.
	 */
	Integer mDotsCount;
	/**
	 * Holds the Handler made by the latest postDelayedScrollNext call; onDestroyView clears that
	 * instance's queue.
	 */
	Handler handler;
	SharedPreferences myPrefs;
	/**
	 * Parsed from the login preferences in onCreateView. Its role ID picks the grid in
	 * setDashBoardData, and its user, session and login-type IDs are sent by getInitiateMiniATM.
	 */
	LoginResponse LoginPrefResponse;
	DashboardOptionListAdapter mDashboardOptionListAdapter;
	/**
	 * True only for role "3". The grid then shows mAssignedOpTypesActiveService instead of the
	 * report list.
	 */
	boolean isRechargeViewEnable;
	private View llRequestMoney;
	private TextView tv_headerTitle;
	private View serviceOptionView;
	private View btnNotification;
	TextView badgesNotification;
	/**
	 * Unread notification count that setNotificationCount renders. GetNotifications sets it, and
	 * the notification screen's result lowers it.
	 */
	private int notificationCount;
	private RecyclerView rechargeRecyclerView;
	private CustomAlertDialog customAlertDialog;
	private ChangePassUtils mChangePassUtils;
	/**
	 * Request codes that onActivityResult matches: INTENT_NOTIFICATIONS for the notification list
	 * and INTENT_CODE_APES for the AEPS dashboard. INTENT_CODE_MICRO_ATM and MICRO_ATM_INTENT_CODE
	 * each have their own result branch, and showBCDetail starts the external Micro ATM app with
	 * the latter.
	 */
	private int INTENT_NOTIFICATIONS = 538;
	private int INTENT_CODE_APES = 1;
	private int INTENT_CODE_MICRO_ATM = 535;

	private int MICRO_ATM_INTENT_CODE = 345;
	/**
	 * Store version name, read once in onCreateView and compared by getVersionInfo with the
	 * installed versionName.
	 */
	private String version = "";

	String versionName = "";
	int versionCode = -1;

	/**
	 * Credentials and IDs that showBCDetail copies from the latest BcResponse and passes as extras
	 * to the AEPS or Micro ATM launch. They stay empty until an onboarding call returns.
	 */
	private String mobileno = "";
	private String secretKey = "";
	private String saltKey = "";
	private String cpid = "";
	private String aepsOutletId = "";
	private String emailId = "";
	private String userId = "";
	private String bcid = "";
	private String merchantId = "";
	private String password = "";
	/**
	 * Set by openNewScreen before onboarding. showBCDetail starts a flow only when it equals
	 * "AEPS" or "Micro ATM", ignoring case.
	 */
	private String forWhat = "";
	/**
	 * Grid sources that setDashBoardData fills. Only role "3" shows the active-service list; every
	 * other role shows the report list. Each branch replaces only the list it uses, and the other
	 * keeps its earlier contents.
	 */
	private List<AssignedOpType> mAssignedOpTypesActiveService = new ArrayList<>();
	private List<AssignedOpType> mAssignedOpTypesReportService = new ArrayList<>();

	/**
	 * Order matters: getId must bind the views before tv_userdetail is written and before
	 * BannerApi fills the pager. A saved login is required, because an empty LoginPref string
	 * parses to null in Gson and the name line would then throw. For a name N and a role R the
	 * user line reads "N (R)".
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.cell_home_fragment, container, false);
		UtilMethods.INSTANCE.setDashboardStatus(getActivity(), true);
		customAlertDialog = new CustomAlertDialog(getActivity(), true);
		mChangePassUtils=new ChangePassUtils(getActivity());
		freeMemory();
		pref = new Preferences(getActivity());
		version = GooglePlayStoreAppVersionNameLoader.newVersion;
		getId(rootView);
		// Reads the login JSON from private preferences. The same record is parsed again later by
		// getInitiateMiniATM.
		myPrefs = getActivity().getSharedPreferences(ApplicationConstant.INSTANCE.prefNameLoginPref, Context.MODE_PRIVATE);
		String loginPref = myPrefs.getString(ApplicationConstant.INSTANCE.LoginPref, "");
		LoginPrefResponse = new Gson().fromJson(loginPref, LoginResponse.class);
		tv_userdetail.setText(LoginPrefResponse.getData().getName() + " (" + LoginPrefResponse.getData().getRoleName() + ")");
		BannerApi();
		return rootView;
	}

	/**
	 * Rebuilds the grid on every start from the cached operator types, so coming back to the
	 * fragment reflects whatever the cache holds then. An empty cache makes setDashBoardData fetch
	 * from the network. The receiver registered here is removed in onStop, and DashboardApi(false)
	 * fetches the badge count.
	 */
	@Override
	public void onStart() {
		super.onStart();

		setDashBoardData(new Gson().fromJson(UtilMethods.INSTANCE.GetOperatortypes(getActivity()), OpTypeResponse.class));
		/**
		 * for news
		 */
		try {
			// Gives the WebView a marquee showing the app name as its first content, then hands
			// the same WebView to NewsApi. Exceptions are only printed, so the receiver
			// registration and the count fetch below still run.
			String text = "<Marquee>" +
					"<body style='margin: 0; padding: 0'>"
					+ getActivity().getResources().getString(R.string.app_name) + "</body>" +
					"<Marquee>";
			NewsWeb.loadData(text, "text/html", "UTF-8");
			UtilMethods.INSTANCE.NewsApi(getActivity(), false, NewsWeb);
		} catch (Exception e) {
			e.printStackTrace();
		}

		LocalBroadcastManager.getInstance(getActivity()).registerReceiver(
				mNewNotificationReciver, new IntentFilter("New_Notification_Detect"));
		DashboardApi(false);
	}

	/**
	 * Chooses the grid by role ID. Role "3" gets the active-service list with the recharge title.
	 * Role "2" gets the retailer report list. Role "8" gets the FOS title and list. Every other role
	 * ends in the final else and gets the generic report list.
	 */
	private void setDashBoardData(OpTypeResponse response) {
		// Only a non-empty assigned op type list builds the grid. Otherwise the else branch
		// fetches once, and getActiveService calls back here only with a non-empty list, so the
		// two methods cannot loop between themselves.
		if (response != null && response.getData() != null && response.getData().getAssignedOpTypes() != null && response.getData().getAssignedOpTypes().size() > 0) {
			serviceOptionView.setVisibility(View.VISIBLE);
			if (LoginPrefResponse.getData().getRoleID().equalsIgnoreCase("8")) {
				tv_headerTitle.setText(getActivity().getResources().getString(R.string.fos_string));
				isRechargeViewEnable = false;
				mAssignedOpTypesReportService = response.getData().getFosDashBoardList();
			} else if (LoginPrefResponse.getData().getRoleID().equalsIgnoreCase("3")) {
				tv_headerTitle.setText(getActivity().getResources().getString(R.string.Recharge_string));
				isRechargeViewEnable = true;
				mAssignedOpTypesActiveService = response.getData().getShowableActiveSerive();
			} else if (LoginPrefResponse.getData().getRoleID().equalsIgnoreCase("2")) {
				tv_headerTitle.setText(getActivity().getResources().getString(R.string.reports));
				isRechargeViewEnable = false;
				mAssignedOpTypesReportService = response.getData().getRetailerReportSerive(LoginPrefResponse.getData().getRoleID());
			} else {
				tv_headerTitle.setText(getActivity().getResources().getString(R.string.reports));
				isRechargeViewEnable = false;
				mAssignedOpTypesReportService = response.getData().getShowableOtherReportSerive();
			}

			// Each call creates a fresh adapter that replaces the one on the RecyclerView. A tile
			// tap hands that tile's oid and service name to openNewScreen.
			mDashboardOptionListAdapter = new DashboardOptionListAdapter(isRechargeViewEnable ? mAssignedOpTypesActiveService : mAssignedOpTypesReportService, getActivity(), new DashboardOptionListAdapter.ClickView() {
				@Override
				public void onClick(int oid, String serviceName) {
					openNewScreen(oid, serviceName);
				}
			}, R.layout.adapter_dashboard_option);
			rechargeRecyclerView.setAdapter(mDashboardOptionListAdapter);
		} else {
			// With no usable data and no network, the network error dialog shows and the grid
			// stays as it was.
			if (UtilMethods.INSTANCE.isNetworkAvialable(getActivity())) {
				getActiveService();
			} else {
				UtilMethods.INSTANCE.NetworkError(getActivity(),
						getResources().getString(R.string.err_msg_network_title),
						getResources().getString(R.string.err_msg_network));
			}
		}
	}

	/**
	 * Fetches op types through UtilMethods, passing refreshOperator along. An empty or null
	 * response leaves the current grid untouched. Exceptions thrown while starting the call are
	 * printed and swallowed.
	 */
	void getActiveService() {
		try {
			UtilMethods.INSTANCE.GetOpTypes(getActivity(), null, new UtilMethods.ApiCallBack() {
				@Override
				public void onSucess(Object object) {
					OpTypeResponse opTypeResponse = (OpTypeResponse) object;
					if (opTypeResponse != null && opTypeResponse.getData() != null && opTypeResponse.getData().getAssignedOpTypes() != null && opTypeResponse.getData().getAssignedOpTypes().size() > 0) {
						setDashBoardData(opTypeResponse);
					}
				}
			}, refreshOperator);


		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * tv_userdetail is looked up in the host activity's layout rather than in rootView, so the
	 * activity must contain that ID. The grid uses four columns. setListners runs last because it
	 * needs every clickable view already bound.
	 */
	private void getId(View rootView) {
		loader = new CustomLoader(getActivity(), android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
		tv_userdetail = getActivity().findViewById(R.id.tv_userdetail);
		NewsWeb = rootView.findViewById(R.id.News);
		mViewPager = rootView.findViewById(R.id.pager);
		llRequestMoney = rootView.findViewById(R.id.llRequestMoney);
		dotsLayout = rootView.findViewById(R.id.image_count);
		tv_headerTitle = rootView.findViewById(R.id.tv_headerTitle);
		btnNotification = rootView.findViewById(R.id.btnNotification);
		badgesNotification = rootView.findViewById(R.id.badgesNotification);
		serviceOptionView = rootView.findViewById(R.id.serviceOptionView);
		rechargeRecyclerView = rootView.findViewById(R.id.rechargeRecyclerView);
		rechargeRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 4));
		refreshOperator = rootView.findViewById(R.id.refreshOperator);
		ll_logout = rootView.findViewById(R.id.ll_logout);
		setListners();
	}

	/**
	 * Banner Api
	 */

	public void BannerApi() {
		// Runs once per created view. It sends a BasicRequest built from the saved login, with the
		// fixed version string "1.6". A failure, a status other than 1 or an empty banner list
		// changes nothing: the pager keeps no adapter, and the auto-scroll never starts.
		try {
			String loginpref = UtilMethods.INSTANCE.getLoginPref(getActivity());
			LoginResponse loginResponse = new Gson().fromJson(loginpref, LoginResponse.class);
			ApiClient.getClient().create(EndPointInterface.class).GetAppBanner(
					new BasicRequest(loginResponse.getData().getUserID(),
							loginResponse.getData().getLoginTypeID(), ApplicationConstant.INSTANCE.APP_ID,
							UtilMethods.INSTANCE.getIMEI(getActivity()), "",
							"1.6", UtilMethods.INSTANCE.getSerialNo(getActivity()),
							loginResponse.getData().getSessionID(), loginResponse.getData().getSession()))
					.enqueue(new Callback<AppUserListResponse>() {

						@Override
						public void onResponse(Call<AppUserListResponse> call, Response<AppUserListResponse> response) {
							// Logs the whole response body as JSON under the tag "banner".
							Log.e("banner", "is : " + new Gson().toJson(response.body()));
							try {
								// Any exception thrown while building the pager is swallowed by
								// the empty catch below.
								if (response.body() != null && response.body().getStatuscode() == 1) {
									if (response.body().getBanners() != null && response.body().getBanners().size() > 0) {
										bannerList = new ArrayList<>();
										bannerList.addAll(response.body().getBanners());
										if (bannerList != null && bannerList.size() > 0) {
											mCustomPagerAdapter = new CustomPagerAdapter(bannerList, getActivity());
											mViewPager.setAdapter(mCustomPagerAdapter);
											// Setting the page limit equal to the page count keeps
											// every banner page alive, so wrapping from the last
											// page to 0 needs no reload.
											mViewPager.setOffscreenPageLimit(mCustomPagerAdapter.getCount());
											mDotsCount = mViewPager.getAdapter().getCount();
											mDotsText = new TextView[mDotsCount];
											// Appends one bold grey "." per page to dotsLayout.
											// With 4 banners this adds 4 dots, indexed 0 to 3, in
											// page order.
											for (int i = 0; i < mDotsCount; i++) {

												mDotsText[i] = new TextView(getActivity());
												mDotsText[i].setText(".");
												mDotsText[i].setTextSize(50);
												mDotsText[i].setTypeface(null, Typeface.BOLD);
												mDotsText[i].setTextColor(getResources().getColor(R.color.grey));
												dotsLayout.addView(mDotsText[i]);
											}
											mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
												@Override
												public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
													// Runs on every scroll frame: it greys all dots,
													// then highlights the dot at position. During a
													// swipe, position is the left page, so dragging from
													// page 1 toward page 2 keeps dot 1 lit until page 2
													// is reached.
													for (int i = 0; i < mDotsCount; i++) {
														mDotsText[i].setTextColor(getResources().getColor(R.color.grey));
													}
													mDotsText[position].setTextColor(getResources().getColor(R.color.colorPrimary));
												}

												@Override
												public void onPageSelected(int position) {

												}

												@Override
												public void onPageScrollStateChanged(int state) {
												}
											});
											// Starts only after the adapter and dots exist,
											// because the scroller reads the adapter count on each
											// run.
											postDelayedScrollNext();
										}
									}
								}
							} catch (Exception e) {
							}
						}

						@Override
						public void onFailure(Call<AppUserListResponse> call, Throwable t) {

						}
					});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}


	/*************************************************************************************
	 * Dashboard Api */


	public void DashboardApi(boolean forlatestupdate) {
		// With true, a full refresh from the refresh icon: balance, number list, wallet type and
		// the active-service grid. With false, only the notification count, as done in onStart.
		// Both show the network error when offline, and every exception is printed and swallowed.
		try {
			if (forlatestupdate) {
				if (UtilMethods.INSTANCE.isNetworkAvialable(getActivity())) {
					try {
						UtilMethods.INSTANCE.BalancecheckNew(getActivity(), null, customAlertDialog,mChangePassUtils);
						UtilMethods.INSTANCE.NumberList(getActivity(), null, 1);
						UtilMethods.INSTANCE.WalletType(getActivity(), loader, null);
						getActiveService();
					} catch (Exception e) {
						e.printStackTrace();
					}
				} else {
					UtilMethods.INSTANCE.NetworkError(getActivity(),
							getResources().getString(R.string.err_msg_network_title),
							getResources().getString(R.string.err_msg_network));
				}
			} else {
				if (UtilMethods.INSTANCE.isNetworkAvialable(getActivity())) {
					try {
						UtilMethods.INSTANCE.GetNotifications(getActivity(), new UtilMethods.ApiCallBack() {
							@Override
							public void onSucess(Object object) {
								// The callback value is unboxed to int, so GetNotifications must
								// deliver an Integer here.
								notificationCount = (int) object;
								setNotificationCount();
							}
						});
					} catch (Exception e) {
						e.printStackTrace();
					}
				} else {
					UtilMethods.INSTANCE.NetworkError(getActivity(),
							getResources().getString(R.string.err_msg_network_title),
							getResources().getString(R.string.err_msg_network));
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
}





	/**
	 * All four views share this fragment's onClick, which tells them apart by reference.
	 */
	private void setListners() {


		refreshOperator.setOnClickListener(this);
		btnNotification.setOnClickListener(this);
		llRequestMoney.setOnClickListener(this);
		ll_logout.setOnClickListener(this);
	}

	/**
	 * Routes a tile's oid to its screen. Each branch tests a single value, so at most one runs,
	 * and an oid with no branch does nothing. Biller tiles need CheckActiveOperator to pass or
	 * show NotAuthorized. oid 44, 40, 41 and the IDs from 100 upward skip that check. Biller tiles
	 * share RechargeProviderActivity and differ only in the "from" label and the "fromId" oid; for
	 * example, oid 5 sends "electricity" and 5.
	 */
	void openNewScreen(int oid, String serviceName) {
		switch (oid) {
			case 1:
				// oid 1 replaces this fragment in R.id.frame with a RechargeFragment whose
				// arguments hold "Recharge" = "Prepaid", on the back stack under the tag
				// "Prepaid".
				if (UtilMethods.INSTANCE.CheckActiveOperator(getActivity(), oid)) {
					Bundle bundle = new Bundle();
					bundle.putString("Recharge", "Prepaid");
					RechargeFragment rechargeFragment = new RechargeFragment();
					rechargeFragment.setArguments(bundle);
					ChangeFragmemt(rechargeFragment, "Prepaid");
				} else {
					UtilMethods.INSTANCE.Error(getActivity(), getResources().getString(R.string.NotAuthorized));
				}
				break;
		}

		if (oid == 2) {
			if (UtilMethods.INSTANCE.CheckActiveOperator(getActivity(), oid)) {
				Intent intent = new Intent(getActivity(), RechargeProviderActivity.class);
				intent.putExtra("from", "Postpaid");
				intent.putExtra("fromId", oid);
				startActivity(intent);
			} else {
				UtilMethods.INSTANCE.Error(getActivity(), getResources().getString(R.string.NotAuthorized));
			}

		}
		if (oid == 3) {
			if (UtilMethods.INSTANCE.CheckActiveOperator(getActivity(), oid)) {
				Intent intent = new Intent(getActivity(), RechargeProviderActivity.class);
				intent.putExtra("from", "dth");
				intent.putExtra("fromId", oid);
				startActivity(intent);
			} else {
				UtilMethods.INSTANCE.Error(getActivity(), getResources().getString(R.string.NotAuthorized));
			}
		}
		if (oid == 4) {
			if (UtilMethods.INSTANCE.CheckActiveOperator(getActivity(), oid)) {
				Intent intent = new Intent(getActivity(), RechargeProviderActivity.class);
				intent.putExtra("from", "landline");
				intent.putExtra("fromId", oid);
				startActivity(intent);
			} else {
				UtilMethods.INSTANCE.Error(getActivity(), getResources().getString(R.string.NotAuthorized));
			}
		}
		if (oid == 5) {
			if (UtilMethods.INSTANCE.CheckActiveOperator(getActivity(), oid)) {
				Intent intent = new Intent(getActivity(), RechargeProviderActivity.class);
				intent.putExtra("from", "electricity");
				intent.putExtra("fromId", oid);
				startActivity(intent);
			} else {
				UtilMethods.INSTANCE.Error(getActivity(), getResources().getString(R.string.NotAuthorized));
			}
		}
		if (oid == 6) {
			if (UtilMethods.INSTANCE.CheckActiveOperator(getActivity(), oid)) {
				Intent intent = new Intent(getActivity(), RechargeProviderActivity.class);
				intent.putExtra("from", "gas");
				intent.putExtra("fromId", oid);
				startActivity(intent);
			} else {
				UtilMethods.INSTANCE.Error(getActivity(), getResources().getString(R.string.NotAuthorized));
			}
		}
		if (oid == 14) {
		if (UtilMethods.INSTANCE.CheckActiveOperator(getActivity(), oid)) {
					// oid 14 passes an empty keyFor to onboarding, while 22 and 24 pass the
					// service name. All three set forWhat to the service name, so showBCDetail
					// starts a flow only if that name is "AEPS" or "Micro ATM".
					forWhat = serviceName;
					hitCallOnboarding("14", "");
		} else {
			UtilMethods.INSTANCE.Error(getActivity(), getResources().getString(R.string.NotAuthorized));
		}
		}
		if (oid == 16) {
			if (UtilMethods.INSTANCE.CheckActiveOperator(getActivity(), oid)) {
				Intent intent = new Intent(getActivity(), RechargeProviderActivity.class);
				intent.putExtra("from", "broadband");
				intent.putExtra("fromId", oid);
				startActivity(intent);
			} else {
				UtilMethods.INSTANCE.Error(getActivity(), getResources().getString(R.string.NotAuthorized));
			}
		}
		if (oid == 17) {
			if (UtilMethods.INSTANCE.CheckActiveOperator(getActivity(), oid)) {
				Intent intent = new Intent(getActivity(), RechargeProviderActivity.class);
				intent.putExtra("from", "water");
				intent.putExtra("fromId", oid);
				startActivity(intent);
			} else {
				UtilMethods.INSTANCE.Error(getActivity(), getResources().getString(R.string.NotAuthorized));
			}
		}
		if (oid == 22) {
			if (UtilMethods.INSTANCE.CheckActiveOperator(getActivity(), oid)) {
					forWhat = serviceName;
					hitCallOnboarding("22", serviceName);

			} else {
				UtilMethods.INSTANCE.Error(getActivity(), getResources().getString(R.string.NotAuthorized));
			}
		}
		if (oid == 24) {
			if (UtilMethods.INSTANCE.CheckActiveOperator(getActivity(), oid)) {
					forWhat = serviceName;
					hitCallOnboarding("24", serviceName);
			} else {
				UtilMethods.INSTANCE.Error(getActivity(), getResources().getString(R.string.NotAuthorized));
			}
		}
		if (oid == 44) {
			// oid 44 fixes forWhat as "Micro ATM" whatever the tile's name, so showBCDetail always
			// takes the Micro ATM branch for it.
			forWhat = "Micro ATM";
			hitCallOnboarding(oid + "",forWhat);
		}
		if (oid == 25) {
			if (UtilMethods.INSTANCE.CheckActiveOperator(getActivity(), oid)) {
				Intent intent = new Intent(getActivity(), RechargeProviderActivity.class);
				intent.putExtra("from", "Loan Repayment");
				intent.putExtra("fromId", oid);
				// Only oids 25, 26, 27, 38 and 39 add SINGLE_TOP, which reuses
				// RechargeProviderActivity if it is already on top instead of stacking a copy.
				intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
				startActivity(intent);
			} else {
				UtilMethods.INSTANCE.Error(getActivity(), getResources().getString(R.string.NotAuthorized));
			}
		}
		if (oid == 26) {
			if (UtilMethods.INSTANCE.CheckActiveOperator(getActivity(), oid)) {
				Intent intent = new Intent(getActivity(), RechargeProviderActivity.class);
				intent.putExtra("from", "LPG Gas Cylinder");
				intent.putExtra("fromId", oid);
				intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
				startActivity(intent);
			} else {
				UtilMethods.INSTANCE.Error(getActivity(), getResources().getString(R.string.NotAuthorized));
			}
		}
		if (oid == 27) {
			if (UtilMethods.INSTANCE.CheckActiveOperator(getActivity(), oid)) {
				Intent intent = new Intent(getActivity(), RechargeProviderActivity.class);
				intent.putExtra("from", "LifeInsurancePremium");
				intent.putExtra("fromId", oid);
				intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
				startActivity(intent);
			} else {
				UtilMethods.INSTANCE.Error(getActivity(), getResources().getString(R.string.NotAuthorized));
			}
		}
		if (oid == 28) {
			if (UtilMethods.INSTANCE.CheckActiveOperator(getActivity(), oid)) {
				Intent intent = new Intent(getActivity(), RechargeProviderActivity.class);
				intent.putExtra("from", "Bike Insurance");
				intent.putExtra("fromId", oid);
				startActivity(intent);
			} else {
				UtilMethods.INSTANCE.Error(getActivity(), getResources().getString(R.string.NotAuthorized));
			}
		}
		if (oid == 29) {
			if (UtilMethods.INSTANCE.CheckActiveOperator(getActivity(), oid)) {
				Intent intent = new Intent(getActivity(), RechargeProviderActivity.class);
				intent.putExtra("from", "Four Wheeler Insurance");
				intent.putExtra("fromId", oid);
				startActivity(intent);
			} else {
				UtilMethods.INSTANCE.Error(getActivity(), getResources().getString(R.string.NotAuthorized));
			}
		}

		if (oid == 38) {
			if (UtilMethods.INSTANCE.CheckActiveOperator(getActivity(), oid)) {
				Intent intent = new Intent(getActivity(), RechargeProviderActivity.class);
				intent.putExtra("from", "FASTag");
				intent.putExtra("fromId", oid);
				intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
				startActivity(intent);
			} else {
				UtilMethods.INSTANCE.Error(getActivity(), getResources().getString(R.string.NotAuthorized));
			}
		}

		if (oid == 39) {
			if (UtilMethods.INSTANCE.CheckActiveOperator(getActivity(), oid)) {
				Intent intent = new Intent(getActivity(), RechargeProviderActivity.class);
				intent.putExtra("from", "Cable TV");
				intent.putExtra("fromId", oid);
				intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
				startActivity(intent);
			} else {
				UtilMethods.INSTANCE.Error(getActivity(), getResources().getString(R.string.NotAuthorized));
			}
		}
		if (oid == 40) {
			// oids 40 and 41 only show a short toast and open nothing.
			Toast.makeText(getActivity(), "Coming Soon", Toast.LENGTH_SHORT).show();
		}
		if (oid == 41) {
			Toast.makeText(getActivity(), "Coming Soon", Toast.LENGTH_SHORT).show();
		}
		/*Reports section*/
		if (oid == 100 || oid == 110) {
			// oids 100 and 110 open the same screen that llRequestMoney opens, started through the
			// host activity.
			Intent intent = new Intent(getActivity(), PaymentRequestNew.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			getActivity().startActivity(intent);
		}
		if (oid == 101) {
			Intent intent = new Intent(getActivity(), RechargeHistory.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			startActivity(intent);
		}
		if (oid == 102) {
			Intent intent = new Intent(getActivity(), LedgerReport.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			startActivity(intent);
		}
		if (oid == 103) {
			Intent intent = new Intent(getActivity(), FundReqReport.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			startActivity(intent);
		}
		if (oid == 104) {
			Intent intent = new Intent(getActivity(), DisputeReport.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			startActivity(intent);
		}
		if (oid == 105) {
			Intent intent = new Intent(getActivity(), DMRReport.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			startActivity(intent);
		}
		if (oid == 107) {
			Intent intent = new Intent(getActivity(), FundRecReport.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			startActivity(intent);
		}
		if (oid == 108) {
			Intent intent = new Intent(getActivity(), UserDayBookActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			startActivity(intent);
		}
		if (oid == 109) {
			Intent intent = new Intent(getActivity(), FundOrderPendingActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			getActivity().startActivity(intent);
		}
		//Manage User
		if (oid == 111) {
			// oids 111 and 116 open the same CreateUserActivity and differ only in the KeyFor
			// extra, "User" or "FOS".
			Intent intent = new Intent(getActivity(), CreateUserActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			intent.putExtra("KeyFor", "User");
			getActivity().startActivity(intent);
		}
		if (oid == 116) {
			Intent intent = new Intent(getActivity(), CreateUserActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			intent.putExtra("KeyFor", "FOS");
			getActivity().startActivity(intent);
		}
		if (oid == 112) {
			Intent intent = new Intent(getActivity(), AppUserListActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			getActivity().startActivity(intent);
		}
		//Commission Slab
		if (oid == 113) {
			Intent intent = new Intent(getActivity(), CommissionScreen.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			startActivity(intent);
		}
		if (oid == 114) {
			Intent intent = new Intent(getActivity(), W2RHistory.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			startActivity(intent);
		}
		if (oid == 115) {
			Intent intent = new Intent(getActivity(), AEPSReportActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			startActivity(intent);
		}
		if (oid == 117) {
			Intent intent = new Intent(getActivity(), QrBankActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			startActivity(intent);
		}
		if (oid == 118) {
			// oid 118 builds a dialog from callme_dialog with no title bar. The close icon only
			// dismisses it.
			AlertDialog mAlertDialog = new AlertDialog.Builder(getActivity()).create();
			LayoutInflater inflater = (LayoutInflater)
					getActivity().getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
			View dialogLayout = inflater.inflate(R.layout.callme_dialog, null);
			mAlertDialog.setView(dialogLayout);
			mAlertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

			final EditText et_mobileno = dialogLayout.findViewById(R.id.et_mobileno);
			final Button btn_send = dialogLayout.findViewById(R.id.btn_send);
			ImageView float_close = dialogLayout.findViewById(R.id.float_close);
			float_close.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					mAlertDialog.dismiss();
				}
			});

			btn_send.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					// An empty field gets an empty error marker and nothing is sent. Otherwise the
					// loader is made non-cancelable first, then the trimmed number, the dialog and
					// the loader go to GetCallMeUserReq.
					if (et_mobileno.getText().toString().isEmpty() || et_mobileno.getText().toString() == null) {
						et_mobileno.setError("");
					} else {
						if (UtilMethods.INSTANCE.isNetworkAvialable(getActivity())) {
							loader.show();
							loader.setCancelable(false);
							loader.setCanceledOnTouchOutside(false);
							UtilMethods.INSTANCE.GetCallMeUserReq(getActivity(), et_mobileno.getText().toString().trim(), mAlertDialog, loader);
						} else {
							UtilMethods.INSTANCE.NetworkError(getActivity(),
									getResources().getString(R.string.err_msg_network_title),
									getResources().getString(R.string.err_msg_network));
						}
					}
				}
			});

			mAlertDialog.show();
		}

	}

	/**
	 * Compares against the views bound in getId by reference, so each listener set in setListners
	 * maps to exactly one branch.
	 */
	@Override
	public void onClick(View v) {
		if (v == ll_logout) {
			// Two-stage confirmation on one dialog. "No" turns it into an error-type notice with
			// only an OK button. "Yes" turns it into a success notice, and only pressing OK on
			// that notice calls logout and dismisses the dialog.
			new SweetAlertDialog(getActivity(), SweetAlertDialog.WARNING_TYPE)
					.setTitleText("Are you sure?")
					.setCancelText("No,cancel!")
					.setConfirmText("Yes,logout!")
					.showCancelButton(true)
					.setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
						@Override
						public void onClick(SweetAlertDialog sDialog) {
							sDialog.setTitleText("Cancelled!")
									.setConfirmText("OK")
									.showCancelButton(false)
									.setCancelClickListener(null)
									.setConfirmClickListener(null)
									.changeAlertType(SweetAlertDialog.ERROR_TYPE);
						}
					})
					.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
						@Override
						public void onClick(final SweetAlertDialog sDialog) {
							sDialog.setTitleText("Logout Successfully!")
									.setConfirmText("OK")
									.showCancelButton(false)
									.setCancelClickListener(null)
									.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
										@Override
										public void onClick(SweetAlertDialog dialog) {
											UtilMethods.INSTANCE.logout(getActivity());
											sDialog.dismiss();
										}
									})
									.changeAlertType(SweetAlertDialog.SUCCESS_TYPE);
						}
					})
					.show();
		}
		if (v == refreshOperator) {
			DashboardApi(true);
		}
		if (v == btnNotification) {
			// Started for a result so that onActivityResult can lower the badge by the count the
			// list returns.
			startActivityForResult(new Intent(getActivity(), NotificationListActivity.class), INTENT_NOTIFICATIONS);
		}
		if (v == llRequestMoney) {
			// Opens the same payment request screen as report tiles 100 and 110, without
			// SINGLE_TOP.
			Intent intent = new Intent(getActivity(), PaymentRequestNew.class);
			getActivity().startActivity(intent);
		}

	}

	/**
	 * Replaces whatever R.id.frame holds, this fragment included, and records the transaction on
	 * the back stack under tag, so Back returns to the home screen. commit only schedules the
	 * change.
	 */
	private void ChangeFragmemt(Fragment fragment, String tag) {
		FragmentTransaction transaction = getFragmentManager().beginTransaction();
		transaction.replace(R.id.frame, fragment).addToBackStack(tag);
		transaction.commit();
	}

	/*Scroll Next Image*/
	private void postDelayedScrollNext() {
		// Advances the banner every 3000 ms and wraps from the last page to 0. With 3 banners the
		// order is 0, 1, 2, 0. Each run schedules the next one only while the pager still has an
		// adapter; onDestroyView removes the pending one.
		handler = new Handler();
		// Each call creates a new Handler and overwrites the field, so the field always points at
		// the Handler that owns the single pending runnable. removeCallbacksAndMessages(null)
		// drops only messages posted through that same instance, which is why the latest one must
		// be kept.
		handler.postDelayed(new Runnable() {
			public void run() {
				if (mViewPager.getAdapter() != null) {
					if (mViewPager.getCurrentItem() == mViewPager.getAdapter().getCount() - 1) {
						mViewPager.setCurrentItem(0);
						postDelayedScrollNext();
					} else {
						mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1);
						postDelayedScrollNext();
					}
				}
			}
		}, 3000);
	}

	@Override
	public void onAttach(Context context) {
		// The host must be Dashboard_new, or the cast below throws ClassCastException. Registering
		// as its mRefreshCallBack is how onRefresh gets called.
		super.onAttach(context);
		((Dashboard_new) context).mRefreshCallBack = this;
	}

	@Override
	public void onPause() {
		// EventBus registration lasts from onResume to onPause. Registering the same object twice
		// makes EventBus throw, so these two calls must stay paired.
		EventBus.getDefault().unregister(this);
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Besides EventBus registration, each resume reloads the news into NewsWeb when a network
		// is available.
		EventBus.getDefault().register(this);
		try {
			if (UtilMethods.INSTANCE.isNetworkAvialable(getActivity())) {
				UtilMethods.INSTANCE.NewsApi(getActivity(), false, NewsWeb);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onStop() {
		// Pairs with the registration in onStart, which registers it again.
		LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mNewNotificationReciver);
		super.onStop();
	}

	@Override
	public void onDestroyView() {
		// The next view's BannerApi starts its own loop.
		if (handler != null) {
			handler.removeCallbacksAndMessages(null);
		}
		super.onDestroyView();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	/**
	 * Receives FragmentActivityMessage events only while resumed. A "videogallery" sender's
	 * message is read into a local only; otherwise a message equal to "Notification" calls
	 * getNews.
	 */
	@Subscribe
	public void onFragmentActivityMessage(FragmentActivityMessage fragmentActivityMessage) {
		if (fragmentActivityMessage.getFrom().equalsIgnoreCase("videogallery")) {
			String select_value = fragmentActivityMessage.getMessage();
		} else if (fragmentActivityMessage.getMessage().equalsIgnoreCase("Notification")) {
			getNews();
		}
	}

	private void getNews() {
		// A missing preference yields null, which Gson parses to null. The parsed object stays
		// local to this method.
		SharedPreferences pref1 = getActivity().getSharedPreferences(ApplicationConstant.INSTANCE.prefNamePref, Context.MODE_PRIVATE);
		String data = pref1.getString(ApplicationConstant.INSTANCE.prefNotificationPref, null);
		Data news = new Gson().fromJson(data, Data.class);
	}

	/**
	 * A count of 150 shows "99+", 7 shows "7", and 0 hides the badge. Any non-zero value, negative
	 * included, makes the badge visible with its number.
	 */
	void setNotificationCount() {
		if (notificationCount != 0) {
			badgesNotification.setVisibility(View.VISIBLE);
			if (notificationCount > 99)
				badgesNotification.setText("99+");
			else
				badgesNotification.setText("" + notificationCount);
		} else {
			badgesNotification.setVisibility(View.GONE);
		}
	}

	/**
	 * Dispatches on the request code. A result whose code matches none of these branches is
	 * ignored, such as 41 from goToVersionUpdate.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == INTENT_NOTIFICATIONS && resultCode == Activity.RESULT_OK) {
			// For example, a badge of 12 with 5 returned becomes 7. A missing extra defaults to 0
			// and leaves the count unchanged.
			notificationCount -= data.getIntExtra("Notification_Count", 0);
			setNotificationCount();
		}

		// For AEPS, the outer StatusCode extra decides the dialog for every entry; each entry's
		// own StatusCode is read but not used.
		if (requestCode == INTENT_CODE_APES) {
			if (resultCode == Activity.RESULT_OK) {
				String TransactionType = data.getStringExtra("TransactionType");
				String Response = data.getStringExtra("Response");
				String StatusCode = data.getStringExtra("StatusCode");
				Toast.makeText(getActivity(), data.getStringExtra("Message") + "\n" + data.getStringExtra("TransactionType") + "\n" + data.getStringExtra("Response"), Toast.LENGTH_LONG).show();
				try {
					// Response must be a JSON array. Each entry needs Message, StatusCode, RRN,
					// CustNo, bankmessage and Stan_no, or getString throws JSONException and the
					// remaining entries are skipped.
					JSONArray jsonarray = new JSONArray(Response);
					for (int i = 0; i < jsonarray.length(); i++) {
						JSONObject jsonobject = jsonarray.getJSONObject(i);
						String msg = jsonobject.getString("Message");
						String statuscode = jsonobject.getString("StatusCode");
						String rrn = jsonobject.getString("RRN");
						String custno = jsonobject.getString("CustNo");
						String bankmessage = jsonobject.getString("bankmessage");
						String stan_no = jsonobject.getString("Stan_no");
						// "001" shows a success dialog. A BalanceInquiryActivity transaction needs
						// Balance_Details and any other type needs Amount; an entry without the
						// needed key shows nothing. "009" shows an error dialog without amounts,
						// and any other code shows only the toast above.
						if (StatusCode.equalsIgnoreCase("001")) {
							if (TransactionType.equalsIgnoreCase("BalanceInquiryActivity")) {

								if (jsonobject.has("Balance_Details")) {
									String bal = jsonobject.getString("Balance_Details");

									new SweetAlertDialog(getActivity(), SweetAlertDialog.SUCCESS_TYPE)
											.setContentText("RRN :" + rrn + "\nCustNo :" + custno + "\nBalance :" + bal + "\nStan_no :" + stan_no + "\nbankmessage :" + bankmessage).setTitleText(msg)
											.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
												@Override
												public void onClick(SweetAlertDialog sweetAlertDialog) {
													sweetAlertDialog.dismiss();
												}
											}).show();

								}
							} else {
								if (jsonobject.has("Amount")) {
									String amount = jsonobject.getString("Amount");
									new SweetAlertDialog(getActivity(), SweetAlertDialog.SUCCESS_TYPE)
											.setContentText("RRN :" + rrn + "\nCustNo :" + custno + "\nAmount :" + amount + "\nStan_no :" + stan_no + "\nbankmessage :" + bankmessage).setTitleText(msg)
											.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
												@Override
												public void onClick(SweetAlertDialog sweetAlertDialog) {
													sweetAlertDialog.dismiss();
												}
											}).show();

								}
							}
						} else if (StatusCode.equalsIgnoreCase("009")) {
							new SweetAlertDialog(getActivity(), SweetAlertDialog.ERROR_TYPE)
									.setContentText("RRN :" + rrn + "\nCustNo :" + custno + "\nStan_no :" + stan_no + "\nbankmessage :" + bankmessage).setTitleText(msg)
									.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
										@Override
										public void onClick(SweetAlertDialog sweetAlertDialog) {
											sweetAlertDialog.dismiss();
										}
									}).show();
						}
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			} else {

				// A non-OK result shows the Message extra, so data must be non-null here.
				UtilMethods.INSTANCE.Error(getActivity(), data.getStringExtra("Message"));
			}
		} else if (requestCode == INTENT_CODE_MICRO_ATM) {

			// Unlike the AEPS branch, this one picks the dialog from each entry's own StatusCode;
			// the rest of the entry handling is the same.
			if (resultCode == Activity.RESULT_OK) {
				String requesttype = data.getStringExtra("TransactionType");
				String responsedata = data.getStringExtra("Response");
				Toast.makeText(getActivity(), data.getStringExtra("Message") + "\n" + data.getStringExtra("TransactionType") + "\n" + data.getStringExtra("Response"), Toast.LENGTH_LONG).show();
				try {
					JSONArray jsonarray = new JSONArray(responsedata);
					for (int i = 0; i < jsonarray.length(); i++) {
						JSONObject jsonobject = jsonarray.getJSONObject(i);
						String msg = jsonobject.getString("Message");
						String statuscode = jsonobject.getString("StatusCode");
						String rrn = jsonobject.getString("RRN");
						String custno = jsonobject.getString("CustNo");
						String bankmessage = jsonobject.getString("bankmessage");
						String stan_no = jsonobject.getString("Stan_no");
						if (statuscode.equalsIgnoreCase("001")) {
							if (requesttype.equalsIgnoreCase("BalanceInquiryActivity")) {
								if (jsonobject.has("Balance_Details")) {
									String bal = jsonobject.getString("Balance_Details");

									new SweetAlertDialog(getActivity(), SweetAlertDialog.SUCCESS_TYPE)
											.setContentText("RRN :" + rrn + "\nCustNo :" + custno + "\nBalance :" + bal + "\nStan_no :" + stan_no + "\nbankmessage :" + bankmessage).setTitleText(msg)
											.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
												@Override
												public void onClick(SweetAlertDialog sweetAlertDialog) {
													sweetAlertDialog.dismiss();
												}
											}).show();

								}
							} else {
								if (jsonobject.has("Amount")) {
									String amount = jsonobject.getString("Amount");
									new SweetAlertDialog(getActivity(), SweetAlertDialog.SUCCESS_TYPE)
											.setContentText("RRN :" + rrn + "\nCustNo :" + custno + "\nAmount :" + amount + "\nStan_no :" + stan_no + "\nbankmessage :" + bankmessage).setTitleText(msg)
											.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
												@Override
												public void onClick(SweetAlertDialog sweetAlertDialog) {
													sweetAlertDialog.dismiss();
												}
											}).show();

								}
							}
						} else if (statuscode.equalsIgnoreCase("009")) {
							new SweetAlertDialog(getActivity(), SweetAlertDialog.ERROR_TYPE)
									.setContentText("RRN :" + rrn + "\nCustNo :" + custno + "\nStan_no :" + stan_no + "\nbankmessage :" + bankmessage).setTitleText(msg)
									.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
										@Override
										public void onClick(SweetAlertDialog sweetAlertDialog) {
											sweetAlertDialog.dismiss();
										}
									}).show();
						}
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}

			} else {
				// Shows the StatusCode and Message extras together in one error text.
				UtilMethods.INSTANCE.Error(getActivity(), "Error Code: " + data.getStringExtra("StatusCode") + " \n Error Message: " + data.getStringExtra("Message"));
			}

		} else if (requestCode == MICRO_ATM_INTENT_CODE) {
			// Result of the external Micro ATM app that showBCDetail starts with this request
			// code.
			if (resultCode == Activity.RESULT_OK) {
				String respCode = data.getStringExtra("respcode");
				String requesttxn = data.getStringExtra("requesttxn");
				String refstan = data.getStringExtra("refstan");
				String txnamount = data.getStringExtra("txnamount");
				String mid = data.getStringExtra("mid");
				String tid = data.getStringExtra("tid");
				String clientrefid = data.getStringExtra("clientrefid");
				String vendorid = data.getStringExtra("vendorid");
				String udf1 = data.getStringExtra("udf1");
				String udf2 = data.getStringExtra("udf2");
				String udf3 = data.getStringExtra("udf3");
				String udf4 = data.getStringExtra("udf4");
				String microdate = data.getStringExtra("date");
				String cardno = data.getStringExtra("cardno");
				String invoicenumber = data.getStringExtra("invoicenumber");
				String rrntraction = data.getStringExtra("rrn");
				String message = data.getStringExtra("msg");
				String amount = data.getStringExtra("amount");
				Intent intent = new Intent(getActivity(), SlipActivityMicroAtmReport.class);
				// Concatenating with "" turns a null extra into the text "null" and leaves other
				// values as they are, so the slip screen always receives String extras.
				intent.putExtra("requesttxn", "" + requesttxn);
				intent.putExtra("msg", "" + message);
				intent.putExtra("refstan", "" + refstan);
				intent.putExtra("cardno", "" + cardno);
				intent.putExtra("date", "" + microdate);
				intent.putExtra("amount", "" + amount);
				intent.putExtra("invoicenumber", "" + invoicenumber);
				intent.putExtra("mid", "" + mid);
				intent.putExtra("tid", "" + tid);
				intent.putExtra("clientrefid", "" + clientrefid);
				intent.putExtra("vendorid", "" + vendorid);
				intent.putExtra("udf1", "" + udf1);
				intent.putExtra("udf2", "" + udf2);
				intent.putExtra("udf3", "" + udf3);
				intent.putExtra("udf4", "" + udf4);
				intent.putExtra("txnamount", "" + txnamount);
				intent.putExtra("rrn", "" + rrntraction);
				// respCode "00" gives apiStatus "2", "999" gives "1", and anything else, null
				// included, gives "3". The slip screen opens in every case.
				if (respCode != null && respCode.equals("00")) {
					apiStatus = "2";
					getActivity().startActivity(intent);
				} else if (respCode != null && respCode.equals("999")) {
					apiStatus = "1";
					getActivity().startActivity(intent);
				} else {
					apiStatus = "3";
					getActivity().startActivity(intent);
				}
				// The report is posted 1000 ms later on the main looper, with every value, the status
				// included, captured at post time.
				String status = apiStatus;
				new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
					@Override
					public void run() {
						getInitiateMiniATM(txnamount, refstan, message, status);
					}
				}, 1000);

			} else {
				// This branch needs a statuscode extra, or equals throws NullPointerException.
				// "111" opens the store page for the Micro ATM app, and any other code shows the
				// message extra. Either way, status "1" is then reported.
				if (data.getStringExtra("statuscode").equals("111")) {
					try {
						startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=org.egram.microatm")));
					} catch (Exception e) {
						e.printStackTrace();
					}
				} else {
					UtilMethods.INSTANCE.Error(getActivity(), "" + data.getStringExtra("message"));
				}

				apiStatus = "1";
				String bankRemarks = data.getStringExtra("message");
				String refStan = data.getStringExtra("refstan");
				String txnAmount = data.getStringExtra("txnamount");
				String status = apiStatus;
				new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
					@Override
					public void run() {
						// A null amount is sent as "" and a null refstan as "NA". For example, an
						// attempt returning neither extra reports amount "" and vendor ID "NA".
						String amt = txnAmount == null ? "" : txnAmount;
						String vndrId = refStan == null ? "NA" : refStan;
						getInitiateMiniATM(amt, vndrId, bankRemarks, status);
					}
				}, 1000);
			}
		}
	}

	/**
	 * Reports a Micro ATM result in two calls. It first initiates with sdkType and opID from the
	 * last onboarding, then updates the status using the tid the server returns as the transaction
	 * ID. hitCallOnboarding must have run earlier in this fragment's life, or opID is null and
	 * sdkType is 0.
	 */
	private void getInitiateMiniATM(String amount, String vendorId, String remark, String apiStatus) {
		// This fresh parse only guards against a missing login. The IDs actually sent come from
		// LoginPrefResponse, loaded in onCreateView.
		SharedPreferences myPrefs = getActivity().getSharedPreferences(ApplicationConstant.INSTANCE.prefNameLoginPref, Context.MODE_PRIVATE);
		String loginPref = myPrefs.getString(ApplicationConstant.INSTANCE.LoginPref, "");
		LoginResponse loginResponse = new Gson().fromJson(loginPref, LoginResponse.class);

		// A one-element array lets the anonymous callback below assign the remark.
		final String[] apiRemark_ = {remark};
		if (loginResponse != null) {
			String outletId = LoginPrefResponse.getData().getOutletID();
			String userId = LoginPrefResponse.getData().getUserID();
			String sessionId = LoginPrefResponse.getData().getSessionID();
			String session = LoginPrefResponse.getData().getSession();
			String appid = ApplicationConstant.INSTANCE.APP_ID;
			String imei = UtilMethods.INSTANCE.getIMEI(getActivity());
			String fCMRegKey = UtilMethods.INSTANCE.getFCMRegKey(getActivity());
			String serialNo = UtilMethods.INSTANCE.getSerialNo(getActivity());
			String loginTypeID = LoginPrefResponse.getData().getLoginTypeID();

			// sdkType and opID come from the last hitCallOnboarding, and "1.6" is the same version
			// string that BannerApi sends.
			InitiateMiniATMReq initiateMiniATMReq = new InitiateMiniATMReq(sdkType, opID, amount, userId, sessionId, session, appid, imei, fCMRegKey, "1.6", serialNo, loginTypeID);
			// Only non-sensitive fields are logged; the request carries session tokens
			Log.e("InitiateMiniBankReq", "sdkType: " + sdkType + ", opID: " + opID);
			try {
				UtilMethods.INSTANCE.initiateMiniBank(getActivity(), initiateMiniATMReq, new UtilMethods.ApiCallBack() {
					@Override
					public void onSucess(Object result) {
						if (result != null && result instanceof InitiateMiniBankATMRes) {
							InitiateMiniBankATMRes initiateMiniBankRes = (InitiateMiniBankATMRes) result;
							// A null tid is sent as an empty transaction ID rather than skipping
							// the update. A result that is null or not an InitiateMiniBankATMRes
							// sends no update at all.
							String txnId = initiateMiniBankRes.getTid() != null ? initiateMiniBankRes.getTid() : "";

							// A null remark is reported as "Success", whatever apiStatus says.
							if (apiRemark_[0] == null) {
								apiRemark_[0] = "Success";
							}
							UpdateMiniBankStatusReq updateMiniBankStatusReq = new UpdateMiniBankStatusReq(txnId, vendorId, apiStatus, apiRemark_[0], userId, sessionId, session, appid, imei, fCMRegKey, "1.6", serialNo, loginTypeID);

							// The status update's result is not used; nothing changes on screen
							// either way.
							UtilMethods.INSTANCE.updateMiniBankStatus(getActivity(), updateMiniBankStatusReq, new UtilMethods.ApiCallBack() {
								@Override
								public void onSucess(Object result) {
								}
							}, null);

						}
					}
				}, null);
			} catch (Exception e) {
				// Only exceptions thrown while starting initiateMiniBank land here. They close the
				// loader if it is showing, and no status update is sent.
				if (loader != null && loader.isShowing()) {
					loader.dismiss();
				}
			}

		}

	}

	/**
	 * Writes the bitmap to the root of external storage under a yyyyMMdd_HHmmss timestamp name
	 * with a .jpg suffix, encoded as PNG, for which the quality value has no effect. sendMail runs
	 * only after the stream is flushed and closed without error; on failure the error is logged
	 * and nothing is shared. btnMail1 is not read.
	 */
	public void saveBitmap(Bitmap bitmap, Button btnMail1) {
		Log.v("first", "first");
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault());
		String currentDateandTime = sdf.format(new Date());
		final String mPath = Environment.getExternalStorageDirectory().toString() + "/" + currentDateandTime + ".jpg";
		File imageFile = new File(mPath);
		FileOutputStream fout = null;
		try {
			fout = new FileOutputStream(imageFile);
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, fout);
			fout.flush();
			fout.close();
			Log.v("first", "second");
			sendMail(mPath);
		} catch (FileNotFoundException e) {
			Log.e("GREC", e.getMessage(), e);
		} catch (IOException e) {
			Log.e("GREC", e.getMessage(), e);
		}
	}

	public void sendMail(String path) {
		Intent sendIntent = new Intent(Intent.ACTION_SEND);
		sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Money Transaction");
		sendIntent.putExtra(Intent.EXTRA_TEXT, "Receipt");
		sendIntent.setType("image/png");
		sendIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse("file://" + path));
		startActivity(Intent.createChooser(sendIntent, "Share via SamplePay..."));
	}

	/**
	 * Any difference between the two names triggers the dialog, not only a newer store version:
	 * store "1.5" against installed "1.6" shows it too. A null or empty store version skips the
	 * check.
	 */
	private void getVersionInfo() {
		try {
			PackageInfo pinfo = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0);
			versionName = pinfo.versionName;
			versionCode = pinfo.versionCode;
			if ((version != null && version.length() > 0) && !version.equals(versionName)) {
				AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
				builder.setTitle("Alert ! NEW UPDATE AVAILABLE");
				builder.setCancelable(true);
				builder.setPositiveButton("Update", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						goToVersionUpdate();
						dialog.dismiss();
					}
				});
				builder.show();
			}
			Log.e("vers", versionName);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Tries the market: scheme first. If no app handles it, ActivityNotFoundException falls back
	 * to the web page of the store listing. Request code 41 has no branch in onActivityResult.
	 */
	private void goToVersionUpdate() {
		try {
			startActivityForResult(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.melvevia.Khandelwalji")), 41);
		} catch (ActivityNotFoundException anfe) {
			startActivityForResult(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.melvevia.Khandelwalji")), 41);
		}
	}

	/**
	 * All three calls only ask the runtime to finalize and collect; none guarantees that memory is
	 * freed.
	 */
	public void freeMemory() {
		System.runFinalization();
		Runtime.getRuntime().gc();
		System.gc();
	}

	/**
	 * Looks up the operator ID first, then runs onboarding. opID is a field that each lookup starts
	 * from null and gettingOperatorID only writes on a match, so when no active operator of this
	 * type exists it falls back to the op type ID.
	 */
	private void hitCallOnboarding(String opTypeId, String keyFor) {
		// The reset keeps a previous tile's operator ID out of this onboarding. The lookup runs
		// before the network check, so it happens even when offline.
		opID = null;
		gettingOperatorID(opTypeId);
		if (UtilMethods.INSTANCE.isNetworkAvialable(getActivity())) {
			// The user cannot cancel this dialog. It is handed to CallOnboarding together with the
			// callbacks.
			final ProgressDialog progressDialog = new ProgressDialog(getActivity());
			progressDialog.setIndeterminate(true);
			progressDialog.setCancelable(false);
			progressDialog.setMessage("Loading...");
			progressDialog.show();
			try {
				if (opID == null) {
					opID = opTypeId;
				}
				// Two callbacks. ApiCallBack receives a BcResponse or null, and null opens the
				// DMRLogin fragment. OnBoardingApiCallBack stores sdkType and sdkDetail for later
				// Micro ATM reports and shows the first BcResponse. Exceptions while starting the
				// call show their message.
				UtilMethods.INSTANCE.CallOnboarding(getActivity(), "", progressDialog, keyFor, opID, new UtilMethods.ApiCallBack() {
					@Override
					public void onSucess(Object result) {
						if (result != null) {
							bcResponse = (BcResponse) result;
							if (bcResponse != null) {
								showBCDetail(bcResponse);
							}
						} else {
							ChangeFragmemt(new DMRLogin(), "Dmr");
						}
					}
				}, new UtilMethods.OnBoardingApiCallBack() {
					@Override
					public void onSucess(Object result) {
						if (result != null && result instanceof OnboardingResponse) {
							OnboardingResponse onboardingResponse = (OnboardingResponse) result;
							sdkType = onboardingResponse.getSdkType();
							sdkDetail = onboardingResponse.getSdkDetail();
							if (onboardingResponse.getBcResponse() != null && onboardingResponse.getBcResponse().size() > 0) {
								bcResponse = onboardingResponse.getBcResponse().get(0);
								showBCDetail(bcResponse);
							}
						}
					}
				});
			} catch (Exception e) {
				UtilMethods.INSTANCE.displayingOnFailuireMessage(getActivity(), e.getMessage());
			}
		} else {
			UtilMethods.INSTANCE.NetworkError(getActivity(),
					getResources().getString(R.string.err_msg_network_title),
					getResources().getString(R.string.err_msg_network));
		}

	}

	/**
	 * Reads the cached number list from preferences. A missing list parses to null and leaves opID
	 * untouched.
	 */
	private void gettingOperatorID(String opTypeId) {
		SharedPreferences pref = getActivity().getSharedPreferences(ApplicationConstant.INSTANCE.prefNamePref, Context.MODE_PRIVATE);
		String numberList = pref.getString(ApplicationConstant.INSTANCE.numberListPref, "");
		NumberListResponse numberListResponse = new Gson().fromJson(numberList, NumberListResponse.class);
		if (numberListResponse != null) {
			ArrayList<OperatorList> operatorLists = numberListResponse.getData().getOperators();
			if (operatorLists != null && operatorLists.size() > 0) {
				// Takes the first active operator of the requested type
				for (OperatorList operator : operatorLists) {

					// For example, with opTypeId "22" and a list holding an inactive type-"22"
					// operator followed by an active one, opID becomes the second operator's oid
					// and the method returns.
					if (operator.getOpType().equalsIgnoreCase(opTypeId) && operator.isActive()) {
						opID = operator.getOid();

						if (opID.equalsIgnoreCase("175")) {
						}
						return;
					}
				}
			}
		}

	}

	/**
	 * Latest BC record from onboarding, handed to showBCDetail.
	 */
	private BcResponse bcResponse;
	private SdkDetail sdkDetail;
	/**
	 * SDK type from the last successful onboarding, and 0 until one succeeds. It is sent in
	 * InitiateMiniATMReq.
	 */
	private int sdkType;

	/**
	 * Operator ID for the current onboarding, filled by gettingOperatorID or by the op type
	 * fallback, and later sent with the Micro ATM initiation.
	 */
	private String opID;
	/**
	 * Set only in the Micro ATM result branch of onActivityResult, then captured for the delayed
	 * report.
	 */
	private String apiStatus = "";

	/**
	 * Registered for "New_Notification_Detect" between onStart and onStop. Each broadcast
	 * refetches the count and redraws the badge.
	 */
	private BroadcastReceiver mNewNotificationReciver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			UtilMethods.INSTANCE.GetNotifications(getActivity(), new UtilMethods.ApiCallBack() {
				@Override
				public void onSucess(Object object) {
					notificationCount = (int) object;
					setNotificationCount();
				}
			});
		}
	};

	/**
	 * Copies the BC fields first, then dispatches on forWhat. A null or empty cpid becomes "". Any
	 * forWhat other than "Micro ATM" or "AEPS" only stores the credentials. Exceptions show the
	 * generic error text followed by "due to " and the exception message.
	 */
	private void showBCDetail(BcResponse bcResponse) {
		try {
			mobileno = bcResponse.getMobileno();
			secretKey = bcResponse.getSecretKey();
			saltKey = bcResponse.getSaltKey();
			bcid = bcResponse.getBcid();
			userId = bcResponse.getUserId();
			cpid = bcResponse.getCpid() != null && bcResponse.getCpid().length() > 0 ? bcResponse.getCpid() : "";
			emailId = bcResponse.getEmailId();
			aepsOutletId = bcResponse.getAepsOutletId();
			password = bcResponse.getPassword();
			merchantId = bcResponse.getMerchantId();
			// The Micro ATM path needs a non-empty bcid and the external app installed. It starts
			// that app's activity by explicit component name with the credentials as extras, and
			// the result returns on MICRO_ATM_INTENT_CODE. If the app is missing, a dialog offers
			// its store page.
			if (forWhat != null && forWhat.equalsIgnoreCase("Micro ATM")) {
				if (bcid != null && bcid.length() > 0) {
					if (isPackageInstalled("org.egram.microatm", getActivity().getPackageManager())) {
						Intent intent = new Intent();
						ComponentName cn = new ComponentName("org.egram.microatm", "org.egram.microatm.BluetoothMacSearchActivity");
						intent.setComponent(cn);
						intent.putExtra("saltkey", saltKey);
						intent.putExtra("secretkey", secretKey);
						intent.putExtra("bcid", bcid);
						intent.putExtra("userid", userId);
						intent.putExtra("bcemailid", emailId);
						intent.putExtra("phone1", mobileno);
						intent.putExtra("clientrefid", cpid);
						intent.putExtra("vendorid", "");
						intent.putExtra("udf1", "");
						intent.putExtra("udf2", "");
						intent.putExtra("udf3", "");
						intent.putExtra("udf4", "");
						startActivityForResult(intent, MICRO_ATM_INTENT_CODE);
					} else {

						android.app.AlertDialog.Builder alertDialog = new android.app.AlertDialog.Builder(getActivity());
						alertDialog.setTitle("Get Service");
						alertDialog.setMessage("MicroATM Service not installed. Click OK to download .");
						alertDialog.setPositiveButton("OK", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								try {
									startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=org.egram.microatm")));
								} catch (Exception e) {
									e.printStackTrace();
								}

							}
						});
						alertDialog.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialogInterface, int i) {
								dialogInterface.dismiss();
							}
						});
						alertDialog.show();
					}
				} else {
					UtilMethods.INSTANCE.Error(getActivity(), getResources().getString(R.string.microATMApproved));
				}
			} else if (forWhat != null && forWhat.equalsIgnoreCase("AEPS")) {
				// The AEPS path also needs a non-empty bcid. It opens the AEPS library's
				// DashboardActivity with the same credentials under different extra keys, and the
				// result returns on INTENT_CODE_APES.
				if (bcid != null && bcid.length() > 0) {
					Intent intent = new Intent(getActivity(), DashboardActivity.class);
					intent.putExtra("saltKey", saltKey);
					intent.putExtra("secretKey", secretKey);
					intent.putExtra("BcId", bcid);
					intent.putExtra("UserId", userId);
					intent.putExtra("bcEmailId", emailId);
					intent.putExtra("Phone1", mobileno);
					intent.putExtra("cpid", cpid);
					startActivityForResult(intent, INTENT_CODE_APES);
				} else {
					UtilMethods.INSTANCE.Error(getActivity(), getResources().getString(R.string.AepsNotApproved));
				}
			}

		} catch (Exception e) {
			UtilMethods.INSTANCE.Error(getActivity(), getActivity().getResources().getString(R.string.some_thing_error) + "due to " + e.getMessage());
		}
	}

	/**
	 * getPackageInfo throws NameNotFoundException when the package is absent, and that exception
	 * is mapped to false.
	 */
	public static boolean isPackageInstalled(String packagename, PackageManager packageManager) {
		try {
			packageManager.getPackageInfo(packagename, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	/**
	 * Called by Dashboard_new through mRefreshCallBack. response must be an OpTypeResponse or the
	 * cast throws. The grid is rebuilt and the news reloaded.
	 */
	@Override
	public void onRefresh(Object response) {
		setDashBoardData((OpTypeResponse) response);
		UtilMethods.INSTANCE.NewsApi(getActivity(), false, NewsWeb);
	}
}
