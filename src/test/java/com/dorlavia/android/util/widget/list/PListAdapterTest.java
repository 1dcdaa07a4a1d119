package com.dorlavia.android.util.widget.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.dorlavia.android.util.widget.AndroidWorker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

import unnamed.LoadingView;

/**
 * The paging rules of the adapter that the level and score lists follow.
 */
@RunWith(RobolectricTestRunner.class)
public class PListAdapterTest {

    /** Hands out one queued page per load. */
    static final class Pages extends PListAdapter<String> {
        final LinkedList<List<String>> pages;
        final List<List<String>> loaded = new ArrayList<>();

        @SafeVarargs
        Pages(int pageSize, Mode mode, List<String>... pages) throws Exception {
            super(RuntimeEnvironment.getApplication(), pageSize);
            // No subclass in the program sets a mode, so the test sets it where it is kept.
            Field field = PListAdapter.class.getDeclaredField("mode");
            field.setAccessible(true);
            field.set(this, mode);
            this.pages = new LinkedList<>(Arrays.asList(pages));
        }

        @Override
        public List<String> loadItems() {
            return pages.poll();
        }

        @Override
        public void onItemsLoaded(List<String> data) {
            loaded.add(data);
        }

        @Override
        public void onLoadError(Throwable e) {
            throw new AssertionError(e);
        }
    }

    // Asks for the last row, the loading row, as a list view would, and lets the load finish.
    private static View loadNext(Pages adapter) throws Exception {
        View view = adapter.getView(adapter.getCount() - 1, null, null);
        AndroidWorker.executor.submit(() -> { }).get();
        shadowOf(Looper.getMainLooper()).idle();
        return view;
    }

    private static List<String> items(Pages adapter) {
        List<String> items = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) items.add(adapter.getItem(i));
        return items;
    }

    @Test
    public void loadingRowLoadsOnceAndResetStartsOver() throws Exception {
        Pages adapter = new Pages(0, PListAdapter.Mode.NONE, List.of("a", "b"), List.of("c"));
        assertEquals(1, adapter.getCount());
        View loading = adapter.getView(0, null, null);
        assertTrue(loading instanceof LoadingView);
        // A second bind of the loading row starts no second load.
        assertSame(loading, adapter.getView(0, null, null));
        AndroidWorker.executor.submit(() -> { }).get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("a", "b"), items(adapter));
        assertEquals(1, adapter.pages.size());

        adapter.reset();
        assertEquals(1, adapter.getCount());
        loadNext(adapter);
        assertEquals(List.of("c"), items(adapter));
    }

    @Test
    public void endlessStopsAfterAShortPageOrANullResult() throws Exception {
        Pages adapter = new Pages(2, PListAdapter.Mode.ENDLESS, List.of("a", "b"), List.of("c"));
        loadNext(adapter);
        assertEquals(3, adapter.getCount());
        loadNext(adapter);
        assertEquals(List.of("a", "b", "c"), items(adapter));

        adapter = new Pages(2, PListAdapter.Mode.ENDLESS, List.of("a", "b"), null);
        loadNext(adapter);
        loadNext(adapter);
        assertEquals(List.of("a", "b"), items(adapter));
        assertEquals(Arrays.asList(List.of("a", "b"), null), adapter.loaded);
    }
}
