// Stand-in for the host point-of-sale program's type, written from this project's calls.
package dtv.data2.access;

import java.math.BigDecimal;
import java.util.Date;

/** A coded property of a stored object; its value is held by type. */
public interface IDataProperty {

    String getPropertyCode();

    /** STRING, DATE or BIGDECIMAL. */
    String getType();

    String getStringValue();

    Date getDateValue();

    BigDecimal getDecimalValue();
}
