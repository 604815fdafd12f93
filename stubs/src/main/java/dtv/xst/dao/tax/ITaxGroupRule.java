// Stand-in for the host point-of-sale program's type, written from this project's calls.
package dtv.xst.dao.tax;

/** The tax rule behind a tax line. */
public interface ITaxGroupRule {

    String getTaxTypeCode();

    String getDescription();
}
