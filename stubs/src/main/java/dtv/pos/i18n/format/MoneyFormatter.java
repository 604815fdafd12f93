// Stand-in for the host point-of-sale program's type, written from this project's calls.
package dtv.pos.i18n.format;

import dtv.i18n.LocaleManager;
import dtv.i18n.OutputContextType;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.Currency;
import java.util.Locale;

/**
 * Formats amounts as numbers of the receipt locale, without a currency sign, with at least the
 * local currency's fraction digits and no digit of the value dropped (1.3333 stays 1.3333).
 */
public class MoneyFormatter {

    public String format(BigDecimal argAmount) {
        if (argAmount == null) {
            return "";
        }
        Locale locale = LocaleManager.getInstance().getLocale(OutputContextType.RECEIPT);
        int digits = Currency.getInstance(locale).getDefaultFractionDigits();
        NumberFormat format = NumberFormat.getNumberInstance(locale);
        format.setMinimumFractionDigits(digits);
        format.setMaximumFractionDigits(Math.max(digits, argAmount.scale()));
        return format.format(argAmount);
    }
}
