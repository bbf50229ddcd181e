// Stand-in for the HTML library's CDataNode (shortened).
package A6;

/** Stand-in for the HTML library's CDataNode (shortened): text kept as it is. */
public class d extends r_2 {
    public d(String text) {
        super(text);
    }
}
