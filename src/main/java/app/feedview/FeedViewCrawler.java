/*
 * Measures how long child views of registered root views stay visible enough, keeping one
 * ViewEvent list per root and event id in crawledPages. A single shared instance is built in the
 * static block and given a handler bound to its own background thread. collectViews walks a view
 * tree into caller-supplied collections. recordVisibleViews first extends every still-open stored
 * event to the current time, then scans the children of each weakly held root in observedViews and
 * either reopens a matching event or appends a new one. The state field, read through isExcluded,
 * decides which views take part.
 */
package app.feedview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ScrollView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;

public final class FeedViewCrawler {
 public static final FeedViewCrawler INSTANCE;
 public Context context = null;
 public WeakReference activityRef;
 public Handler handler = null;
 public boolean enabled = true;
 /**
  * Holds WeakReference entries to root views; recordVisibleViews reads them by index and skips any
  * whose view has been collected.
  */
 public List observedViews = Collections.synchronizedList(new ArrayList());

 //1：扫描全部控件，2：只扫描带 -97002 Boolean 标记的控件，3：完成
 public volatile int state = 1;

 public long lastEventTime;
 public long sessionStartTime;

 public String pageUrl;
 public String pageTitle;
 public String pageContent;
 public String pageId;
 public String pageTag;

 public boolean isPaused = false;
 public boolean pendingActivity = false;

 public ArrayList pendingEvents = new ArrayList<>();
 public HashMap records = new HashMap();
 /**
  * Maps a WeakReference to a root view onto a HashMap from event id to an ArrayList of ViewEvent;
  * roots are looked up by view identity, not by key equality.
  */
 public HashMap crawledPages = new HashMap();

 public ScrollListener scrollListener = null;
 public PageConfig config = null;

 public float scrollOffsetX = 0;
 public float scrollOffsetY = 0;

 public Object lock = new Object();

 static {
  FeedViewCrawler crawler = new FeedViewCrawler();
  // The thread must be started before getLooper so the handler has a live looper to post to.
  HandlerThread thread = new HandlerThread("feedViewCrawlerThread");
  thread.start();
  crawler.handler = new Handler(thread.getLooper());
  INSTANCE = crawler;
 }

 /**
  * Builds the id from the same inputs recordVisibleViews uses, with anchorView in the child's
  * place and showView in the root's place, so matching views yield matching ids.
  */
 public static String buildEventId(Activity activity, View anchorView, View showView) {

  HashMap eventAttrWebMaps = ViewInspector.textsOf(anchorView, true);
  String webTitle = "";

  if (eventAttrWebMaps.size() > 0) {
   if (!TextUtils.isEmpty((CharSequence) eventAttrWebMaps.get("title"))) {
    webTitle = (String) eventAttrWebMaps.get("title");
   }
  }

  String eventTag = "";

  if (anchorView != null) {
   // Only a String stored under this tag key becomes the event tag; any other value leaves it
   // empty.
   Object eventTagObject = anchorView.getTag(-97004);
   if (eventTagObject != null && eventTagObject instanceof String) {
    eventTag = (String) eventTagObject;
   }
  }

  String currentScreen = ViewInspector.screenOf(activity);
  boolean viewClickable = ViewInspector.isClickable(showView);
  String refererPath = ViewInspector.pathOf(showView, ViewInspector.screenOf(activity));

  return ViewEvent.buildId(eventTag, currentScreen, ViewInspector.elementAttributes(activity, anchorView), webTitle, ViewInspector.elementPath(anchorView, ViewInspector.indexPath(showView)), refererPath, viewClickable);

 }

 /**
  * Two nulls or the same reference count as equal; otherwise both must be non-empty and equal, so
  * "x" and "x" match while null and "" do not.
  */
 public static boolean isSameText(String a, String b) {
  return a == b || (!TextUtils.isEmpty(a) && !TextUtils.isEmpty(b) && a.equals(b));
 }


 /**
  * Depth-first walk. A filtered view cuts off its whole subtree, while an invisible view still has
  * its children visited.
  */
 public final void collectViews(Activity activity, View view, HashMap viewList, ArrayList visibleScrollableViews,
                           ArrayList allVisibleViews) {

  if (view == null) {
   return;
  }

  //判断是否被过滤的view
  if (ViewInspector.isFiltered(activity, view)) {
   return;
  }

  boolean isVisible = ViewInspector.isVisible(view);

  if (isVisible) {
   if (!this.isExcluded(view) && ViewInspector.isEligible(view)) {
    visibleScrollableViews.add(view);
   }
  }

  if (isVisible) {
   allVisibleViews.add(view);
  }

  // WebView and ScrollView areas are recorded even when not visible; a zero area such as 0x500 is
  // left out of viewList.
  if (isVisible || view instanceof WebView || view instanceof ScrollView) {
   int contentSize = view.getWidth() * view.getHeight();
   if (contentSize != 0) {
    viewList.put(view, contentSize);
   }
  }

  if (view instanceof ViewGroup) {
   ViewGroup root = (ViewGroup) view;
   for (int i = 0; i < root.getChildCount(); i++) {
    // An exception in one child's subtree is printed and the walk goes on with the next sibling.
    try {
     this.collectViews(activity, root.getChildAt(i), viewList, visibleScrollableViews, allVisibleViews);
    } catch (Exception e) {
     e.printStackTrace();
    }
   }
  }
 }

 /**
  * In state 1 nothing is excluded; in state 2 a view is kept only if it carries a Boolean under
  * this tag key, whatever its value; any other state excludes every view.
  */
 public final boolean isExcluded(View view) {

  if (this.state == 1) {
   return false;
  } else if (this.state == 2) {
   if (view != null) {
    Object exposure = view.getTag(-97002);
    if (exposure != null && exposure instanceof Boolean) {
     return false;
    }
   }
  }

  return true;
 }

 public final boolean isCompleted() {
  return this.state == 3;
 }

 /**
  * Only the session start and page text fields are cleared; pageUrl, state and the crawled data
  * stay as they are.
  */
 public final void resetState() {
  //重置
  sessionStartTime = 0;
  pageTitle = "";
  pageContent = "";
  pageId = "";
  pageTag = "";
 }

 /**
  * Runs in two phases that must stay in this order: stored open events are extended to currentTime
  * first, so that the scan below can recognise them by their leaveTime.
  */
 public final void recordVisibleViews(Activity activity, long currentTime) {
  HashMap pages = this.crawledPages;

  if (pages != null && pages.size() != 0) {

   for (Map.Entry item : (Set<Map.Entry>) pages.entrySet()) {

    HashMap value = (HashMap) item.getValue();

    if (value == null) {
     continue;
    }

    for (Map.Entry event : (Set<Map.Entry>) value.entrySet()) {

     ArrayList events = (ArrayList) event.getValue();
     if (events != null && events.size() != 0) {

      for (ViewEvent evt : (ArrayList<ViewEvent>) events) {
       // A stored event whose enterTime still equals leaveTime is treated as open: its leaveTime
       // moves to currentTime and duration is recomputed as leaveTime minus startTime. For example,
       // startTime=1000 and currentTime=4000 give duration "3000".
       if (evt.enterTime == evt.leaveTime) {
        evt.leaveTime = currentTime;
        evt.duration = String.valueOf(evt.leaveTime - evt.startTime);
       }
      }
     }
    }
   }
  }

  List weakViews = this.observedViews;

  if (weakViews == null || weakViews.size() <= 0) {
   return;
  }

  for (int i = 0; i < weakViews.size(); i++) {
   WeakReference currentRef = null;
   try {
    // A failed get leaves currentRef null and that entry is skipped.
    currentRef = (WeakReference) weakViews.get(i);
   } catch (Exception e) {
   }

   if (currentRef != null) {
    View root = (View) currentRef.get();

    if (root == null) {
     continue;
    }

    // The children of a root are only scanned when the root passes isEligible and is not excluded under the
    // current state.
    if (!ViewInspector.isEligible(root) || this.isExcluded(root)) {
     continue;
    }

    if (root instanceof ViewGroup) {

     ViewGroup group = (ViewGroup) root;
     for (int j = 0; j < group.getChildCount(); j++) {
      View childView = group.getChildAt(j);

      if (childView == null) {
       continue;
      }

      if (!ViewInspector.isEligible(childView)) {
       continue;
      }

      // The configured area is clamped to 0..100 and turned into a fraction of the child's size.
      // With area 50, a 200x100 child needs a visible rect of at least 10000 pixels; an area of
      // 150 becomes 100 and demands the whole child.
      float minAmount = SwitchConfig.instance.area;
      if (minAmount < 0) {
       minAmount = 0;
      } else if (minAmount > 100) {
       minAmount = 100;
      }

      minAmount /= 100;

      int width = childView.getWidth();
      int height = childView.getHeight();
      int contentSize = width * height;

      if (contentSize <= 0) {
       continue;
      }

      Rect hitRect = null;

      // Children not marked VISIBLE get no rect and are skipped; the result of
      // getGlobalVisibleRect is not checked, so with an area of 0 any VISIBLE child passes.
      if (childView.getVisibility() == View.VISIBLE) {
       try {
        hitRect = new Rect();
        childView.getGlobalVisibleRect(hitRect);
       } catch (Exception e) {
       }
      }

      if (hitRect == null) {
       continue;
      }

      float currentAmount = hitRect.width() * hitRect.height();

      if (currentAmount < minAmount * width * height) {
       continue;
      }

      int kind = 1;
      String referer = ViewInspector.pathOf(root, ViewInspector.screenOf(activity));

      JSONArray elementAttr = ViewInspector.elementAttributes(activity, childView);
      String elementPath = ViewInspector.elementPath(childView, ViewInspector.indexPath(root));

      String duration = String.valueOf(0);
      JSONArray scrollPosition = new JSONArray();

      HashMap eventAttrWebMaps = ViewInspector.textsOf(childView, true);

      String webTitle = "";
      String webElementContent = "";
      if (eventAttrWebMaps.size() > 0) {
       if (!TextUtils.isEmpty((CharSequence) eventAttrWebMaps.get("title"))) {
        webTitle = (String) eventAttrWebMaps.get("title");
       }
       if (!TextUtils.isEmpty((CharSequence) eventAttrWebMaps.get("content"))) {
        webElementContent = (String) eventAttrWebMaps.get("content");
       }
      }

      boolean viewClickable = ViewInspector.isClickable(root);

      String eventTag = "";

      Object eventTagObject = childView.getTag(-97004);
      if (eventTagObject != null && eventTagObject instanceof String) {
       eventTag = (String) eventTagObject;
      }

      String currentScreen = ViewInspector.screenOf(activity);

      ViewEvent event = new ViewEvent();
      event.tag = eventTag;
      event.screen = currentScreen;
      event.attributes = elementAttr;
      event.title = webTitle;
      event.path = elementPath;
      event.refererPath = referer;
      event.clickable = viewClickable;
      event.kind = kind;
      event.startTime = currentTime;
      event.leaveTime = currentTime;
      event.enterTime = currentTime;
      event.duration = duration;
      event.m = "";
      event.content = webElementContent;
      event.scrollPosition = scrollPosition;

      long enterTimestamp = event.enterTime;
      long leaveTimestamp = event.leaveTime;

      // The event is built before this check, but it is discarded unless both a web title and a
      // referer path are present.
      if (TextUtils.isEmpty(webTitle) || TextUtils.isEmpty(referer)) {
       continue;
      }

      HashMap cachedPageData = null;
      // Finds the crawledPages entry whose key still refers to this very root; the single-entry
      // copy holds the live inner map, so later writes to cachedPageEvents land in crawledPages.
      for (Map.Entry pageItem : (Set<Map.Entry>) pages.entrySet()) {
       WeakReference pageKey = (WeakReference) pageItem.getKey();

       if (pageKey == null) {
        continue;
       }

       View compareView = (View) pageKey.get();

       if (compareView != null && compareView == root) {
        HashMap items = new LinkedHashMap();
        items.put(pageKey, pageItem.getValue());
        //获得map 可以进行后续操作
        cachedPageData = items;
        break;
       }
      }

      WeakReference pageRef = null;
      HashMap cachedPageEvents = null;
      if (cachedPageData != null && cachedPageData.size() > 0) {
       for (Map.Entry pageEntry : (Set<Map.Entry>) cachedPageData.entrySet()) {
        pageRef = (WeakReference) pageEntry.getKey();
        cachedPageEvents = (HashMap) pageEntry.getValue();
        break;
       }
      }

      ViewEvent matchedEvent = null;
      if (cachedPageEvents != null) {
       for (Map.Entry evtEntry : (Set<Map.Entry>) cachedPageEvents.entrySet()) {
        ArrayList storedList = (ArrayList) evtEntry.getValue();
        if (storedList == null || storedList.size() == 0) {
         continue;
        }

        // Attributes are compared by their JSON text; when both are null they count as equal.
        for (ViewEvent eventItem : (ArrayList<ViewEvent>) storedList) {
         // 同一个控件的事件：各属性都相同
         if (!(isSameText(eventItem.tag, event.tag)
                 && isSameText(eventItem.screen, event.screen)
                 && ((eventItem.attributes == null && event.attributes == null)
                 || (eventItem.attributes != null && event.attributes != null && isSameText(eventItem.attributes.toString(), event.attributes.toString())))
                 && isSameText(eventItem.title, event.title)
                 && isSameText(eventItem.path, event.path)
                 && isSameText(eventItem.refererPath, event.refererPath)
                 && eventItem.clickable == event.clickable)) {

          continue;
         }

         // Trace: a pass at t=1000 stores an event with start, enter and leave at 1000. If the
         // child is gone at t=4000, phase one sets leave to 4000 but enter stays 1000, so the
         // event is closed. At t=6000 it fails both tests below, and a new event is appended.
         long eventEnterTimestamp = eventItem.enterTime;
         long eventLeaveTimestamp = eventItem.leaveTime;

         // The stored event is reused only if its enterTime is not before its leaveTime, or if its
         // leaveTime already equals this pass's time. Otherwise a new event is appended further down.
         if (eventEnterTimestamp >= eventLeaveTimestamp || event.leaveTime == eventLeaveTimestamp) {
          matchedEvent = eventItem;
          break;
         }

        }
       }
      }

      // An empty id means the event cannot be stored, so the child is skipped.
      if (matchedEvent == null) {
       String eventId = ViewEvent.buildId(event.tag, event.screen, event.attributes, event.title, event.path, event.refererPath, event.clickable);
       if (TextUtils.isEmpty(eventId)) {
        continue;
       }

       if (cachedPageEvents == null) {
        HashMap evtMap = new HashMap();
        ArrayList newEvents = new ArrayList();
        newEvents.add(event);
        evtMap.put(eventId, newEvents);

        // If the root was found but its value was null, the existing key is reused so that entry
        // is replaced rather than duplicated.
        WeakReference refKey = (pageRef == null) ? new WeakReference(root) : pageRef;
        pages.put(refKey, evtMap);
        continue;
       }

       // Events for the same id share one list, oldest first, so one child can hold several
       // visibility spans.
       ArrayList storedEvents = (ArrayList) cachedPageEvents.get(eventId);

       if (storedEvents == null) {
        storedEvents = new ArrayList();
        storedEvents.add(event);
        cachedPageEvents.put(eventId, storedEvents);
        continue;
       }

       storedEvents.add(event);
       continue;
      }

      // Both leaveTime and enterTime end up at currentTime, so the matched event is open again. The
      // next call then advances leaveTime in the loop above and keeps growing duration from the
      // original startTime.
      matchedEvent.leaveTime = leaveTimestamp;
      matchedEvent.enterTime = enterTimestamp;
      matchedEvent.duration = String.valueOf(leaveTimestamp - matchedEvent.startTime);
     }
    }
   }
  }

 }

}
