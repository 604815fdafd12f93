// Stand-in for the host point-of-sale program's type, written from this project's calls.
package dtv.data2.access;

import java.util.List;

/** An object with coded properties. */
public interface IHasDataProperty<P extends IDataProperty> {

    List<P> getProperties();
}
