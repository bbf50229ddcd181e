package permission;

import java.util.ArrayList;

/**
 * Stand-in for the permission library's request callback: whether all were granted, and which
 * were granted and denied.
 */
public interface RequestCallback {
    void onResult(boolean allGranted, ArrayList grantedList, ArrayList deniedList);
}
