/*
 * Extends the country-level JDBC adapter map so the digital receipt and digital receipt property
 * entities resolve to their table adapter classes. Each entity's single generator is registered
 * under four keys: its object ID class name, its DAO class name, its interface name and its short
 * entity name. A lookup by any of those keys therefore yields the same adapter type. A separate
 * relationship adapter serves the receipt's Properties link.
 */
package dtv.data2.access.impl.jdbc;

import dtv.data2.access.AbstractInstanceGenerator;

import fei.xst.dao.digitalreceipt.impl.FeiSafDigitalReceiptDBA;
import fei.xst.dao.digitalreceipt.impl.FeiSafDigitalReceiptPropertiesRelationshipDBA;
import fei.xst.dao.digitalreceipt.impl.FeiSafDigitalReceiptPropertyDBA;

public class JDBCAdapterMapCustomerImpl extends JDBCAdapterMapCountryImpl {

  public JDBCAdapterMapCustomerImpl() {

    // FeiSafDigitalReceipt
    AbstractInstanceGenerator<IJDBCTableAdapter> generator = new AbstractInstanceGenerator<IJDBCTableAdapter>() {

      protected Class<? extends IJDBCTableAdapter> getType() {
        return FeiSafDigitalReceiptDBA.class;
      }
    };
    addAdapter("fei.xst.dao.digitalreceipt.FeiSafDigitalReceiptId", generator);
    addAdapter("fei.xst.dao.digitalreceipt.impl.FeiSafDigitalReceiptDAO", generator);
    addAdapter("fei.xst.dao.digitalreceipt.IFeiSafDigitalReceipt", generator);
    addAdapter("FeiSafDigitalReceipt", generator);

    // FeiSafDigitalReceiptProperty
    generator = new AbstractInstanceGenerator<IJDBCTableAdapter>() {

      protected Class<? extends IJDBCTableAdapter> getType() {
        return FeiSafDigitalReceiptPropertyDBA.class;
      }
    };
    addAdapter("fei.xst.dao.digitalreceipt.FeiSafDigitalReceiptPropertyId", generator);
    addAdapter("fei.xst.dao.digitalreceipt.impl.FeiSafDigitalReceiptPropertyDAO", generator);
    addAdapter("fei.xst.dao.digitalreceipt.IFeiSafDigitalReceiptProperty", generator);
    addAdapter("FeiSafDigitalReceiptProperty", generator);

    addRelationshipAdapter("fei.xst.dao.digitalreceipt.impl.FeiSafDigitalReceiptDAO-Properties", new AbstractInstanceGenerator<IJDBCRelationshipAdapter>() {

      protected Class<? extends IJDBCRelationshipAdapter> getType() {
        return FeiSafDigitalReceiptPropertiesRelationshipDBA.class;
      }
    });
  }

}
