/*
 * Tracks one usage session in a SessionData object and turns it into upload payloads. startSession
 * runs once per instance: it rebuilds the recent-entry history, loads the header, hands any
 * session cached in the last-session file to StatManager.addSession, and then calls sendData with
 * a start time to open a new session. recordEvent appends page records, stamps the session's end
 * time and persists it through saveState. updateSession closes the session through sendData once
 * the gap between two timestamps exceeds the timeout. sendData queues a finished session, builds
 * the header-plus-records JSON under StatManager's locks, sends it and blanks the cache file.
 */
package app.feedview;

import android.content.Context;
import android.support.v4.media.session.q;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import helpers.Strings;

public final class SessionAnalyzer
{
    /**
     * Set only at the end of startSession, so later startSession calls do nothing; it stays false
     * if sendData throws there.
     */
    public boolean started;
    public Checkpoint manualCheckpoint;
    public Checkpoint autoCheckpoint;
    public boolean pageShown;
    public long lastTime;
    public SessionData sessionData;
    /**
     * Session gap in milliseconds; updateSession replaces a value of zero or less with 30000
     * before comparing.
     */
    public int sessionTimeout;
    /**
     * Byte length of the JSON last written by saveState, using the platform default charset of
     * getBytes.
     */
    public int dataSize;
    /**
     * Copied into sessionData.resumeTime by updateSession only when the session's own value is not
     * positive.
     */
    public long resumeTime;
    /**
     * When true, sendData posts a SendTask even if no new session is being started.
     */
    public boolean forceUpload;
    /**
     * Pages consulted by sendData for content and referer when type is non-zero; currentPage is
     * used when the currentPage flag is true, lastPage otherwise.
     */
    public q currentPage;
    public q lastPage;
    
    public final void saveState(final Context context) {
        // A session with no start time is not written, so a reset session leaves the cache file as
        // it is.
        if (this.sessionData.startTime > 0L) {
            final String json = this.sessionData.toJson().toString();
            this.dataSize = json.getBytes().length;
            // The file name is the app prefix plus lastSessionFile, the same path startSession
            // reads back and sendData overwrites with an empty object.
            FileUtil.writeFile(context, Strings.builder(AppUtil.getFilePrefix(context)).append(StatFileNames.lastSessionFile).toString(), json);
        }
    }
    
    /**
     * Ends the session when the gap exceeds the timeout: with timeout 30000, startTime 100000 and
     * currentTime 140000 the gap is 40000, so the old session is sent and a new one starts at
     * 140000; with currentTime 120000 nothing happens.
     */
    public final void updateSession(final Context context, final long startTime, final long currentTime, final int referer, final int mode) {
        if (this.sessionTimeout <= 0) {
            this.sessionTimeout = 30000;
        }
        if (currentTime - startTime > this.sessionTimeout) {
            // A startTime of zero or less means there is no previous session to send, but
            // resumeTime and referer are still set below.
            if (startTime > 0L) {
                // Mode 2 pins endTime to startTime, so sendData's endTime check queues the old
                // session.
                if (2 == mode) {
                    this.sessionData.endTime = startTime;
                }
                int type;
                if (this.lastPage != null) {
                    type = this.lastPage.o(context);
                }
                else {
                    type = 0;
                }
                // currentTime becomes the new session's start time, and false for currentPage
                // makes lastPage the content source.
                this.sendData(context, currentTime, false, false, type);
            }
            if (this.sessionData.resumeTime <= 0L) {
                this.sessionData.resumeTime = this.resumeTime;
            }
            this.sessionData.referer = referer;
        }
    }
    
    /**
     * 发送数据
     *
     * @param context     上下文
     * @param realSessionStartTime   大于0时开始新会话，并作为新会话的开始时间
     * @param currentPage true(当前页面) false(上个页面)
     * @param type       类型，为0时 referer 取自上下文
     */
    public void sendData(Context context, long realSessionStartTime, boolean launchPage, boolean currentPage, int type) {
        // A positive endTime marks a finished session: it is queued, flushed and reset, and
        // endTime is zeroed so the same session is not queued twice.
        if (this.sessionData.endTime > 0L) {
            StatManager.instance.addSession(this.sessionData.toJson());
            StatManager.instance.flush(context);
            this.sessionData.reset();
            this.sessionData.endTime = 0L;
        }

        // A positive start time opens a new session; otherwise the header's ss field keeps the
        // existing session's start time.
        boolean isNewStart = realSessionStartTime > 0;
        long sessionStartTime = isNewStart ? realSessionStartTime : this.sessionData.startTime;
        String content = "";
        String referer = "";
        // With a non-zero type, content and referer come from the selected page, and null or empty
        // values become empty strings; with type 0, content stays empty and the referer comes from
        // RefererUtil.
        if (type != 0) {
            if (currentPage) {
                if (this.currentPage != null) {
                    content = TextUtils.isEmpty((String) this.currentPage.c) ? "" : (String) this.currentPage.c;
                    referer = TextUtils.isEmpty((String) this.currentPage.d_2) ? "" : (String) this.currentPage.d_2;
                }
            } else if (this.lastPage != null) {
                content = TextUtils.isEmpty((String) this.lastPage.c) ? "" : (String) this.lastPage.c;
                referer = TextUtils.isEmpty((String) this.lastPage.d_2) ? "" : (String) this.lastPage.d_2;
            }
        } else {
            referer = RefererUtil.getReferer(context);
            if (TextUtils.isEmpty(referer)) {
                referer = "";
            }
        }

        JSONObject launch = null;
        // The launch object is built only when logging is enabled; every value is stored as a
        // string, with type converted by String.valueOf.
        if (StatConfig.getInstance().logEnabled) {
            try {
                launch = new JSONObject();
                launch.put("type", String.valueOf(type));
                launch.put("referer", referer == null ? "" : referer);
                launch.put("info", content == null ? "" : content);
                launch.put("content", "");
            } catch (Exception ignored) {
            }
        }


        // Every session field and the page list are cleared before the new start and launch times
        // are stamped, so no record from the old session carries over.
        if (isNewStart) {
            this.sessionData.startTime = 0L;
            this.sessionData.endTime = 0L;
            this.sessionData.resumeTime = 0L;
            this.sessionData.pauseTime = 0L;
            this.sessionData.referer = 0;
            this.sessionData.pages.clear();
            if (this.sessionData.startTime <= 0L) {
                this.sessionData.startTime = realSessionStartTime;
                this.sessionData.launchTime = realSessionStartTime;
            }
            if (launch != null) {
                this.sessionData.launch = launch;
            }
        }

        StatTask task = (StatTask) StatAgent.getInstance().data;
        // Without a task the payload is always sent; with one, the header is initialised when the
        // token is empty or updated otherwise, and sending then requires a non-empty token.
        boolean canSend = true;
        if (task != null) {
            synchronized (StatManager.header) {
                if (TextUtils.isEmpty(task.token)) {
                    task.initHeader(context, StatManager.header);
                } else {
                    task.updateHeader(context, StatManager.header);
                }
            }
            // 没有 token 时不发送
            canSend = !TextUtils.isEmpty(task.token);
        }
        if (canSend) {

            JSONObject dataObj = new JSONObject();
            // The header is mutated and serialised under one lock so concurrent header updates
            // cannot interleave with this payload.
            synchronized (StatManager.header) {
                long curTime = System.currentTimeMillis();
                boolean headerReady = false;
                try {

                    String at = StatManager.header.optString("at");
                    String uid = StatManager.header.optString("uid");
                    // When at equals "0", uid_change holds the uid if it differs from the stored
                    // last_custom_userid and is empty otherwise; the uid is then passed to
                    // setCustomUserId.
                    if (!TextUtils.isEmpty(at) && at.equals("0")) {
                        if (!uid.equals(context.getSharedPreferences("__Baidu_Stat_SDK_SendRem", Context.MODE_PRIVATE).getString("last_custom_userid", ""))) {
                            StatManager.header.put("uid_change", uid);
                        } else {
                            StatManager.header.put("uid_change", "");
                        }
                        StatAgent.setCustomUserId(context, uid);
                    }

                    StatManager.header.put("t", curTime);
                    // sq is 0 for the first payload of a new session and 1 otherwise.
                    StatManager.header.put("sq", isNewStart ? 0 : 1);
                    StatManager.header.put("ss", sessionStartTime);
                    synchronized (StatManager.instance.history) {
                        StatManager.header.put("wl2", StatManager.instance.history);
                    }
                    // Each payload gets a fresh 32-character hex sign taken from a random UUID
                    // with its hyphens removed.
                    StatManager.header.put("sign", UUID.randomUUID().toString().replace("-", ""));
                    if (StatManager.header != null && StatManager.header.length() != 0 && launch != null && launch.length() != 0) {
                        try {
                            StatManager.header.put("launch", launch);
                        } catch (Exception ignored) {
                        }
                    }
                    dataObj.put("he", StatManager.header);
                    // Reached only if every put above succeeded; a JSONException leaves
                    // headerReady false and skips the send entirely.
                    headerReady = true;
                } catch (Exception ignored) {
                }

                if (headerReady) {
                    // pageRecords is locked before eventRecords; other code taking both locks must
                    // use this order or it can deadlock.
                    synchronized (StatManager.instance.pageRecords) {
                        try {
                            dataObj.put("pr", StatManager.instance.pageRecords);
                            synchronized (StatManager.instance.eventRecords) {
                                dataObj.put("ev", StatManager.instance.eventRecords);
                                dataObj.put("ex", new JSONArray());
                                dataObj.put("pyd", StatManager.pageData);
                                StatManager.appendData(context, dataObj, launchPage);
                                String data = dataObj.toString();
                                // Sending and clearData both happen while the two record locks are
                                // held, so records serialised here cannot be changed between
                                // serialisation and clearing.
                                EventSender.sendData(context, data, false);
                                StatManager.instance.clearData(context);

                                // On the first payload only, extraInfo is saved as empty, reloaded
                                // through loadExtraInfo, and saved again from the loaded value.
                                if (!StatManager.instance.firstSent) {
                                    StatManager.instance.firstSent = true;
                                    StatManager.saveExtraInfo("");
                                    StatManager.instance.loadExtraInfo(context);
                                    StatManager.saveExtraInfo(StatManager.instance.extraInfo != null && StatManager.instance.extraInfo.length() > 0 ? StatManager.instance.extraInfo.toString() : "");
                                }

                            }
                        } catch (JSONException ignored) {
                        }
                    }
                }
            }
        }

        if (isNewStart || this.forceUpload) {
            EventSender sender = EventSender.instance;
            Context appContext = context;
            if (context != null) {
                // The handler receives the application context rather than the caller's, and
                // nothing is posted when no context is available.
                appContext = context.getApplicationContext();
            }
            if (appContext != null) {
                sender.handler.post(new SendTask(sender, appContext, 0));
            }
        }
        if (context != null) {
            // The cache is reset to an empty JSON object, which startSession treats as holding no
            // session.
            FileUtil.writeFile(context, Strings.builder(AppUtil.getFilePrefix(context)).append(StatFileNames.lastSessionFile).toString(), new JSONObject().toString());
        }
    }
    
    /**
     * Record Page data
     *
     * @param context    上下文
     * @param startTime  开始时间
     * @param endTime    结束时间
     * @param type       类型
     * @param activity    name
     * @param fragment   name
     * @param autotrace  是否埋点
     */
    public final void recordEvent(final Context context, final String startedPage, final String endedPage, final long startTime, final long endTime, final String type, final String activity, final String fragment, final boolean autotrace, final boolean isFirstEvent) {
        // Nothing is recorded unless startedPage and endedPage are both non-empty and equal.
        if (!TextUtils.isEmpty(startedPage) && !TextUtils.isEmpty(endedPage)) {
            if (!startedPage.equals(endedPage)) {
                return;
            }
            // Each record is stamped with the session id current at recording time.
            String sid = StatManager.instance.getSessionId();
            final EventRecord eventRecord = new EventRecord();
            eventRecord.type = type;
            eventRecord.activity = activity;
            eventRecord.fragment = fragment;
            // For startTime 1000 and endTime 4500 the duration is 3500.
            eventRecord.duration = endTime - startTime;
            eventRecord.startTime = startTime;
            eventRecord.autoTrace = autotrace;
            eventRecord.sessionId = sid;
            eventRecord.extra = new JSONObject();
            eventRecord.firstEvent = isFirstEvent;
            final ArrayList<EventRecord> pages = this.sessionData.pages;
            try {
                // Records are collected only when logging is enabled; any exception while adding
                // is ignored so endTime and saveState below still run.
                if (StatConfig.getInstance().logEnabled && pages != null) {
                    int size;
                    if ((size = pages.size()) == 0) {
                        pages.add(eventRecord);
                    } else {
                        final EventRecord previous = pages.get(size - 1);
                        // For two consecutive records with the same non-empty fragment: equal
                        // autoTrace values append the new record; an auto-traced previous record
                        // absorbs a manual new one through merge; a manual previous record causes
                        // an auto-traced new one to be dropped.
                        if (!TextUtils.isEmpty(previous.fragment) && !TextUtils.isEmpty(eventRecord.fragment) && previous.fragment.equals(eventRecord.fragment)) {
                            if (previous.autoTrace != eventRecord.autoTrace) {
                                if (previous.autoTrace) {
                                    previous.merge(eventRecord);
                                }
                            } else {
                                pages.add(eventRecord);
                            }
                        } else {
                            pages.add(eventRecord);
                        }
                    }
                }
            } catch (Exception ignored) {
            }
            // endTime is updated even when no record was added, and saveState then writes the
            // session, pages included, to the cache file.
            this.sessionData.endTime = endTime;
            this.saveState(context);
            // A flush is triggered only when extraInfo has content.
            final String extra = StatManager.instance.extraInfo != null && StatManager.instance.extraInfo.length() > 0 ? StatManager.instance.extraInfo.toString() : "";
            if (!TextUtils.isEmpty(extra)) {
                StatManager.instance.flush(context);
            }
        }
    }
    
    public final void startSession(final Context context, final long startTime, final boolean launchPage) {
        if (!this.started) {
            final StatManager manager = StatManager.instance;
            if (context != null) {
                final String historyFile = StatFileNames.apInfoCacheFile;
                // History holds at most the last ten stored entries plus the current entry: for 14
                // stored entries indices 4 to 13 are kept, and appending the entry gives 11.
                if (context.getFileStreamPath(historyFile).exists()) {
                    final String content = FileUtil.readFile(context, historyFile);
                    try {
                        JSONArray array = new JSONArray(content);
                        final int length = array.length();
                        // 只保留最近的 10 条记录
                        if (length >= 10) {
                            final JSONArray recent = new JSONArray();
                            for (int i = length - 10; i < length; i++) {
                                recent.put(array.get(i));
                            }
                            array = recent;
                        }
                        final String entry = AppUtil.getCurrentEntry(context);
                        if (!TextUtils.isEmpty(entry)) {
                            array.put(entry);
                        }
                        // Assignment happens under the history lock because sendData reads history
                        // under the same lock.
                        synchronized (manager.history) {
                            manager.history = array;
                        }
                    } catch (JSONException ignored) {
                    }
                }
            }
            StatManager.instance.loadHeader(context);
            if (context != null) {
                final String cacheFile = Strings.builder(AppUtil.getFilePrefix(context)).append(StatFileNames.lastSessionFile).toString();
                if (context.getFileStreamPath(cacheFile).exists()) {
                    final String cached = FileUtil.readFile(context, cacheFile);
                    if (!TextUtils.isEmpty(cached)) {
                        // The cache is blanked before parsing, so a cached session is handed to
                        // addSession at most once, and unparsable content is dropped.
                        FileUtil.writeFile(context, cacheFile, new JSONObject().toString());
                        if (!TextUtils.isEmpty(cached) && !cached.equals(new JSONObject().toString())) {
                            try {
                                StatManager.instance.addSession(new JSONObject(cached));
                            } catch (JSONException ignored) {
                            }
                        }
                        StatManager.instance.flush(context);
                    }
                }
            }
            StatManager.restoreCache(context);
            try {
                // The calling thread blocks for three seconds before the first send, so this
                // method should not run on a thread that must stay responsive.
                Thread.sleep(3000L);
            } catch (Exception ex) {}
            int type;
            if (this.currentPage != null) {
                type = this.currentPage.o(context);
            }
            else {
                type = 0;
            }
            // Passing startTime opens a new session, and true selects currentPage as the content
            // source.
            this.sendData(context, startTime, launchPage, true, type);
            this.started = true;
        }
    }
}
