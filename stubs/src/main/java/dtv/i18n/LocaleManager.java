// Stand-in for the host point-of-sale program's type, written from this project's calls.
package dtv.i18n;

import dtv.pos.common.ConfigurationMgr;

import java.util.Locale;

/** The register's locale: setting Store/SystemConfig/Locale (such as en_US), for every context. */
public final class LocaleManager {

    private static final LocaleManager INSTANCE = new LocaleManager();

    public static LocaleManager getInstance() {
        return INSTANCE;
    }

    public Locale getLocale(OutputContextType argContext) {
        String tag = ConfigurationMgr.getHelper().getString(new String[] {"Store", "SystemConfig", "Locale"});
        return tag == null ? Locale.getDefault() : Locale.forLanguageTag(tag.replace('_', '-'));
    }
}
