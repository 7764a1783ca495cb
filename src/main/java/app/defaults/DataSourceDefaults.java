/*
 * Static fallbacks that accept a data source factory and return null for both the source and its
 * bytes.
 */
package app.defaults;

import com.yandex.mobile.ads.impl.mi;
import com.yandex.mobile.ads.impl.tb;

public final class DataSourceDefaults {

    public static mi getDataSource(tb.a dataSourceFactory) {
        return null;
    }

    public static byte[] getData(tb.a dataSourceFactory) {
        return null;
    }
}
