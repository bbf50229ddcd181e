/*
 * Checks that CallbackTask routes by type. Running it with types 0, 1 and 2 against one TaskState
 * makes the listener hear one progress and then two results, in that order, with execute and
 * finish stubbed out.
 */
package app.async;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import results.RequestResult;

public class CallbackTaskTest {
    @Test
    public void typeZeroIsProgressOthersAreResults() {
        List<String> heard = new ArrayList<>();
        TaskState state = new TaskState("request", new TaskState.Listener() {
            @Override public void onProgress(RequestResult progress) { heard.add("progress " + progress.value); }
            @Override public void onResult(RequestResult result) { heard.add("result " + result.value); }
        }) {
            @Override public void execute() {}
            @Override public void finish() {}
        };
        for (int type = 0; type < 3; type++) {
            new CallbackTask(state, new RequestResult("request", type, null), type).run();
        }
        assertEquals(List.of("progress 0", "result 1", "result 2"), heard);
    }
}
