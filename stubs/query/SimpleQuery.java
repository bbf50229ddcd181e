// Stand-in for Room's simple SQLite query: a SQL text with its bound arguments.
package query;

public final class SimpleQuery {
    public final String sql;
    public final Object[] args;

    public SimpleQuery(String sql) {
        this(sql, null);
    }

    public SimpleQuery(String sql, Object[] args) {
        this.sql = sql;
        this.args = args;
    }

    /** The arguments as strings, as the platform's raw query takes them. */
    public String[] stringArgs() {
        if (args == null) {
            return null;
        }
        String[] out = new String[args.length];
        for (int i = 0; i < args.length; i++) {
            out[i] = args[i] == null ? null : String.valueOf(args[i]);
        }
        return out;
    }
}
