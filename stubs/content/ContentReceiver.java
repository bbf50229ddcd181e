package content;

import N.f_2;

/** Stand-in for AndroidX's OnReceiveContentViewBehavior. */
public interface ContentReceiver {
    f_2 onReceiveContent(f_2 payload);
}
