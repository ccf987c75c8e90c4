/*
 * Tests that CancellableFuture settles once, by value, exception or cancellation, and that later
 * attempts return false without changing the outcome.
 */
package app.tasks;

import static org.junit.Assert.*;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CancellableFutureTest {
    @Test
    public void completesOnce() throws Exception {
        CancellableFuture ok = new CancellableFuture();
        int[] runs = {0};
        // A listener added before completion runs only once set succeeds; Runnable::run executes
        // it on the completing thread.
        ok.addListener(() -> runs[0]++, Runnable::run);
        assertEquals(0, runs[0]);
        assertTrue(ok.set("v"));
        assertEquals(1, runs[0]);
        assertEquals("v", ok.get());
        assertFalse(ok.setException(new Exception()));
        assertFalse(ok.cancel(true));
        assertEquals("v", ok.get());
        assertFalse(ok.isCancelled());

        CancellableFuture bad = new CancellableFuture();
        Exception boom = new Exception("boom");
        assertTrue(bad.setException(boom));
        assertFalse(bad.set("v"));
        // get wraps the stored exception in ExecutionException.
        assertSame(boom, assertThrows(ExecutionException.class, bad::get).getCause());

        CancellableFuture gone = new CancellableFuture();
        // cancel succeeds on a pending future, and get then throws CancellationException.
        assertTrue(gone.cancel(false));
        assertFalse(gone.set("v"));
        assertTrue(gone.isCancelled());
        assertThrows(CancellationException.class, gone::get);
    }
}
