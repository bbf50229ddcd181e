/*
 * Receives a text response for the home screen in one of two modes. In mode 0 the body is region
 * configuration: a failure or an empty body shows a message, otherwise a HomeBinding is built from
 * the body and its recyclers are set up. In any other mode, the content of the first description
 * meta tag is pulled out of an HTML page and shown in a text view. A fallback text appears when
 * the request fails or no tag is found.
 */
package app.home;

import results.RequestResult;

import callback.BaseCallback;

import ui.DialogHelper;

import android.widget.TextView;

import app.home2.HomeBinding;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class SiteLoadCallback extends BaseCallback {
    public final int mode;
    public final HomeFragment fragment;

    public SiteLoadCallback(HomeFragment fragment, int mode) {
        super(0);
        this.fragment = fragment;
        this.mode = mode;
    }

    @Override
    public void onFailure(RequestResult result) {
        switch (this.mode) {
            case 0:
                DialogHelper.show("请求地区配置失败");
                return;
            default:
                ((TextView) ((HomeBinding) this.fragment.binding.sixth).fifth).setText("抱歉！未获取到影视介绍-但这并不影响视频播放~");
                return;
        }
    }

    @Override
    public void onSuccess(RequestResult result) {
        switch (this.mode) {
            case 0:
                String body = (String) result.value;
                if (body.isEmpty()) {
                    DialogHelper.show("地区配置为空");
                    return;
                } else {
                    new HomeBinding(this.fragment.requireActivity(), body).setupRecyclers();
                    return;
                }
            default:
                String text = (String) result.value;
                HomeFragment home = this.fragment;
                // The non-greedy group stops at the first closing quote: <meta name="description"
                // content="A story"> yields "A story". The attribute order and quoting must match
                // exactly, or the fallback text is used.
                Matcher matcher = Pattern.compile("<meta name=\"description\" content=\"(.*?)\"").matcher(text);
                if (matcher.find()) {
                    text = matcher.group(1);
                } else {
                    text = "抱歉！未找到影视介绍-但这并不影响视频播放~";
                }
                ((TextView) ((HomeBinding) home.binding.sixth).fifth).setText(text);
                return;
        }
    }
}
