// Stand-in for the media engine's RTSP media source (shortened).
package K0;

public class u_2 {
    public long m;
    public boolean n;
    public boolean o;
    public boolean p = true;
    public Runnable listener;

    public void w() {
        if (listener != null) {
            listener.run();
        }
    }
}
