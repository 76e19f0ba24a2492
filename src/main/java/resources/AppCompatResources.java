/*
 * Resolves drawables through appcompat's ResourceManagerInternal, and color state lists either
 * from the platform on API 23 and later or, below that, by inflating the XML with
 * ColorStateListInflaterCompat. Inflated lists are cached per Context and resource id, each
 * together with the Configuration that was current when it was cached, and a lookup under a
 * different configuration drops the entry. Every cache read and write holds cacheLock, while the
 * TypedValue used during resolution is kept per thread.
 */
package resources;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.Log;
import android.util.SparseArray;
import android.util.TypedValue;

import androidx.appcompat.widget.ResourceManagerInternal;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ColorStateListInflaterCompat;

import java.util.WeakHashMap;

/**
 * Helper for accessing {@link ColorStateList} and {@link Drawable}s, with a cache of inflated
 * color state lists on platform versions before API 23.
 */
@SuppressLint("RestrictedAPI")
public final class AppCompatResources {

    /**
     * Scratch value filled by Resources.getValue; one instance per thread lets calls reuse it
     * without allocating and without sharing it across threads.
     */
    public static final ThreadLocal<TypedValue> tempTypedValue = new ThreadLocal<>();

    /**
     * Keys are held weakly, so a Context that is no longer referenced elsewhere can be collected
     * together with its cached lists.
     */
    public static final WeakHashMap<Context, SparseArray<CachedColorStateList>>
            colorStateListCache = new WeakHashMap<>(0);

    public static final Object cacheLock = new Object();

    /**
     * Retrieves a {@link Drawable} for the given resId.
     */
    public static Drawable loadDrawable(Context context, int resId) {
        return ResourceManagerInternal.get().getDrawable(context, resId);
    }

    /**
     * Retrieves a {@link ColorStateList} for the given resId.
     */
    public static ColorStateList loadColorStateList(Context context, int resId) {
        // From API 23 the platform resolves themed lists itself, so the cache is bypassed
        // entirely.
        if (Build.VERSION.SDK_INT >= 23) {
            return context.getColorStateList(resId);
        }
        // Try and retrieve it from the cache
        final ColorStateList cached = getCachedColorStateList(context, resId);
        if (cached != null) {
            // If we have the cached ColorStateList, return it now
            return cached;
        }

        final Resources resources = context.getResources();
        final TypedValue value = getTypedValue();

        // Passing true follows resource references, so the type check below sees the final value.
        resources.getValue(resId, value, true);
        // A plain color literal has no XML to inflate; it skips inflation and goes to the
        // ContextCompat fallback uncached.
        final boolean isColorInt = value.type >= TypedValue.TYPE_FIRST_COLOR_INT
                && value.type <= TypedValue.TYPE_LAST_COLOR_INT;

        ColorStateList list = null;
        if (!isColorInt) {
            final XmlResourceParser xml = resources.getXml(resId);
            try {
                list = ColorStateListInflaterCompat.createFromXml(resources, xml, context.getTheme());
            } catch (Exception e) {
                Log.e("AppCompatResources", "Failed to inflate ColorStateList, leaving it to the framework", e);
            }
        }

        if (list != null) {
            // And now cache it
            cacheColorStateList(context, resId, list);
            return list;
        }

        // If not, just return the default method
        return ContextCompat.getColorStateList(context, resId);
    }

    private static TypedValue getTypedValue() {
        TypedValue tv = tempTypedValue.get();
        if (tv == null) {
            tv = new TypedValue();
            tempTypedValue.set(tv);
        }
        return tv;
    }

    /**
     * append replaces an existing entry for the same id, so re-caching after a configuration
     * change overwrites the old list.
     */
    public static void cacheColorStateList(Context context, int resId,
                                           ColorStateList csl) {
        synchronized (cacheLock) {
            SparseArray<CachedColorStateList> entries = colorStateListCache.get(context);
            if (entries == null) {
                entries = new SparseArray<>();
                colorStateListCache.put(context, entries);
            }
            entries.append(resId, new CachedColorStateList(csl, context.getResources()
                    .getConfiguration()));
        }
    }

    private static ColorStateList getCachedColorStateList(Context context, int resId) {
        synchronized (cacheLock) {
            final SparseArray<CachedColorStateList> entries = colorStateListCache.get(context);
            // An entry cached under a different configuration, e.g. before a rotation or locale
            // change, is removed so the next call inflates again.
            if (entries != null && entries.size() > 0) {
                final CachedColorStateList entry = entries.get(resId);
                if (entry != null) {
                    if (entry.configuration.equals(context.getResources().getConfiguration())) {
                        return entry.colorStateList;
                    } else {
                        entries.remove(resId);
                    }
                }
            }
        }
        return null;
    }

    /**
     * Pairs a list with the configuration it was cached under, which getCachedColorStateList
     * checks with equals.
     */
    public static final class CachedColorStateList {

        public final ColorStateList colorStateList;
        public final Configuration configuration;

        public CachedColorStateList(ColorStateList colorStateList, Configuration configuration) {
            this.colorStateList = colorStateList;
            this.configuration = configuration;
        }
    }
}
