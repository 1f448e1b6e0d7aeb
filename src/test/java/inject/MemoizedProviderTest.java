package inject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import dagger.Lazy;

import org.junit.Test;

public class MemoizedProviderTest {

    @Test
    public void scopedProviderBuildsItsValueOnceAndIsNotWrappedTwice() {
        int[] calls = {0};
        ValueProvider<Object> factory = () -> {
            calls[0]++;
            return new Object();
        };
        ValueProvider<Object> scoped = MemoizedProvider.provider(factory);
        Object first = scoped.get();
        assertSame(first, scoped.get());
        assertEquals(1, calls[0]);
        assertSame(scoped, MemoizedProvider.provider(scoped));

        Lazy<Object> lazy = MemoizedProvider.lazy(factory);
        assertEquals(1, calls[0]);
        assertSame(lazy.get(), lazy.get());
        assertEquals(2, calls[0]);
    }
}
