// Stand-in for the HTML library's CDataNode (shortened): text kept as it is.
package A6;

public class d extends r_2 {
    public d(String text) {
        super(text);
    }
}
