package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.logging.Level;
import java.util.logging.Logger;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

/**
 * Stand-in for the app's backend server, which is not part of this project: a MockWebServer on
 * localhost:8080 (ApplicationConstant.baseUrl) answering every call the app makes, from
 * data.json beside it and from what clients sent. Every call must carry the signed-in session
 * until Logout ends it; call-me numbers are recorded; Initiate issues a new tid, and a status
 * update needs a known one. Banner images are the PNGs beside it, under /Image/.
 */
public class BackendServer extends Dispatcher {
	private static final File DIR = new File("stubs/server/backend");
	private static BackendServer running;
	private static final Logger QUIET = Logger.getLogger(MockWebServer.class.getName());

	public JsonObject data;
	public final List<String> paths = new CopyOnWriteArrayList<>();
	public final List<String> callMeNumbers = new CopyOnWriteArrayList<>();
	// tid -> the status reported for it, "" until then
	public final Map<String, String> tidStatus = new ConcurrentHashMap<>();
	public volatile boolean loggedIn;
	private final AtomicInteger tids = new AtomicInteger();

	/** Starts the server once, then gives it back with data.json reread and nothing recorded. */
	public static synchronized BackendServer start() throws IOException {
		if (running == null) {
			running = new BackendServer();
			QUIET.setLevel(Level.WARNING);
			MockWebServer server = new MockWebServer();
			server.setDispatcher(running);
			server.start(InetAddress.getByName("localhost"), 8080);
		}
		running.data = JsonParser.parseString(read("data.json")).getAsJsonObject();
		running.paths.clear();
		running.callMeNumbers.clear();
		running.tidStatus.clear();
		running.loggedIn = true;
		return running;
	}

	/** The sign-in reply, as the app saves it. */
	public String login() {
		return data.get("login").toString();
	}

	private static String read(String name) throws IOException {
		return new String(Files.readAllBytes(new File(DIR, name).toPath()), StandardCharsets.UTF_8);
	}

	@Override
	public MockResponse dispatch(RecordedRequest request) {
		String path = request.getRequestUrl().encodedPath();
		paths.add(request.getPath());
		try {
			if (path.startsWith("/Image/")) {
				Buffer png = new Buffer().write(Files.readAllBytes(new File(DIR, path.substring(7)).toPath()));
				return new MockResponse().setHeader("Content-Type", "image/png").setBody(png);
			}
			JsonObject body = JsonParser.parseString(request.getBody().readUtf8()).getAsJsonObject();
			JsonObject user = data.getAsJsonObject("login").getAsJsonObject("data");
			if (!loggedIn || !user.get("sessionID").equals(body.get("sessionID")) || !user.get("session").equals(body.get("session"))) {
				return reply(-1, "Session expired, please login again", null, null);
			}
			switch (path) {
				case "/App/GetAppBanner":
					JsonArray banners = new JsonArray();
					for (JsonElement name : data.getAsJsonArray("banners")) {
						JsonObject banner = new JsonObject();
						banner.addProperty("image", request.getRequestUrl().resolve("/Image/" + name.getAsString()).toString());
						banners.add(banner);
					}
					return reply(1, "", "banners", banners);
				case "/App/GetOpTypes":
					return reply(1, "", "data", data.get("opTypes"));
				case "/App/GetNews":
					return reply(1, "", "data", wrap("news", data.get("news")));
				case "/App/GetNotifications":
					return reply(1, "", "data", wrap("notifications", data.get("notifications")));
				case "/App/NumberList":
					return reply(1, "", "data", wrap("operators", data.get("operators")));
				case "/App/Balance":
					return reply(1, "", "data", data.get("balance"));
				case "/App/WalletType":
					return reply(1, "", "walletTypes", data.get("walletTypes"));
				case "/App/CallMeUserReq":
					callMeNumbers.add(request.getRequestUrl().queryParameter("mobileNo"));
					return reply(1, "Your request is sent, we will call you soon", null, null);
				case "/App/Logout":
					loggedIn = false;
					return reply(1, "Logged out", null, null);
				case "/App/CallOnboarding":
					JsonElement onboarding = data.getAsJsonObject("onboarding").get(request.getRequestUrl().queryParameter("oid"));
					JsonObject answer = onboarding != null ? onboarding.deepCopy().getAsJsonObject() : wrap("bcResponse", new JsonArray());
					answer.addProperty("statuscode", 1);
					return new MockResponse().setBody(answer.toString());
				case "/MiniBank/Initiate":
					String tid = "TID" + tids.incrementAndGet();
					tidStatus.put(tid, "");
					return reply(1, "Initiated", "tid", new JsonPrimitive(tid));
				case "/MiniBank/UpdateStatus":
					String known = body.has("tid") ? body.get("tid").getAsString() : "";
					if (!tidStatus.containsKey(known)) {
						return reply(-1, "Unknown transaction", null, null);
					}
					tidStatus.put(known, body.get("apiStatus").getAsString());
					return reply(1, "Status updated", null, null);
				default:
					return new MockResponse().setResponseCode(404);
			}
		} catch (IOException | RuntimeException e) {
			return new MockResponse().setResponseCode(500).setBody(String.valueOf(e));
		}
	}

	private static JsonObject wrap(String name, JsonElement value) {
		JsonObject object = new JsonObject();
		object.add(name, value);
		return object;
	}

	private static MockResponse reply(int statuscode, String msg, String name, JsonElement value) {
		JsonObject object = name == null ? new JsonObject() : wrap(name, value);
		object.addProperty("statuscode", statuscode);
		object.addProperty("msg", msg);
		return new MockResponse().setHeader("Content-Type", "application/json").setBody(object.toString());
	}
}
