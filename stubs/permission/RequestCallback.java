package permission;

import java.util.ArrayList;

/** Stand-in for the permission library's request callback. */
public interface RequestCallback {
    void onResult(boolean allGranted, ArrayList grantedList, ArrayList deniedList);
}
