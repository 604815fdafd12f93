/*
 * Extends the country-level data model factory with registrations for the digital receipt and
 * digital receipt property entities, all made once in the constructor. For each entity it maps the
 * DAO class name to its model class and the interface name to that same model class. It also
 * registers a short entity name against both the DAO class and the object ID class. Only the
 * receipt DAO also gets a relationship producer, declaring a one-to-many Properties link to
 * property IDs. Keys are plain strings, so renaming any of these classes means updating the
 * matching string by hand.
 */
package dtv.data2.access.impl;

import dtv.data2.access.AbstractInstanceGenerator;
import dtv.data2.access.IDataAccessObject;
import dtv.data2.access.IDataModel;
import dtv.data2.access.IDataModelRelationship;
import dtv.data2.access.IObjectId;
import dtv.data2.access.IRelationshipSetProducer;

import fei.xst.dao.digitalreceipt.FeiSafDigitalReceiptId;
import fei.xst.dao.digitalreceipt.FeiSafDigitalReceiptPropertyId;
import fei.xst.dao.digitalreceipt.impl.FeiSafDigitalReceiptDAO;
import fei.xst.dao.digitalreceipt.impl.FeiSafDigitalReceiptModel;
import fei.xst.dao.digitalreceipt.impl.FeiSafDigitalReceiptPropertyDAO;
import fei.xst.dao.digitalreceipt.impl.FeiSafDigitalReceiptPropertyModel;

public class DataModelFactoryCustomerImpl extends DataModelFactoryCountryImpl {

  public DataModelFactoryCustomerImpl() {
    // FeiSafDigitalReceipt
    IRelationshipSetProducer relationshipProducer =
        new IRelationshipSetProducer() {
          public IDataModelRelationship[] getRelationshipSet() {
            // A new one-element array is built on each call, so no two callers share the returned
            // set.
            IDataModelRelationship[] rels = new IDataModelRelationship[1];
            rels[0] = new OneToManyRelationship("Properties", FeiSafDigitalReceiptPropertyId.class, false, true);
            return rels;
          }
        };
    // The relationship name Properties, joined to this DAO class name with a hyphen, is the key
    // the JDBC adapter map uses for the matching relationship adapter.
    addRelationshipProducer("fei.xst.dao.digitalreceipt.impl.FeiSafDigitalReceiptDAO", relationshipProducer);

    addDataModels("fei.xst.dao.digitalreceipt.impl.FeiSafDigitalReceiptDAO", new AbstractInstanceGenerator<IDataModelImpl>() {

      protected Class<? extends IDataModelImpl> getType() {
        return FeiSafDigitalReceiptModel.class;
      }
    });
    addInterfaces("fei.xst.dao.digitalreceipt.IFeiSafDigitalReceipt", new AbstractInstanceGenerator<IDataModel>() {

      protected Class<? extends IDataModel> getType() {
        return FeiSafDigitalReceiptModel.class;
      }
    });

    // The DAO and the object ID for this entity are both registered under the same short name
    // FeiSafDigitalReceipt.
    addDaos("FeiSafDigitalReceipt", new AbstractInstanceGenerator<IDataAccessObject>() {

      protected Class<? extends IDataAccessObject> getType() {
        return FeiSafDigitalReceiptDAO.class;
      }
    });

    addObjectIds("FeiSafDigitalReceipt", new AbstractInstanceGenerator<IObjectId>() {

      protected Class<? extends IObjectId> getType() {
        return FeiSafDigitalReceiptId.class;
      }
    });

    // FeiSafDigitalReceiptProperty
    addDataModels("fei.xst.dao.digitalreceipt.impl.FeiSafDigitalReceiptPropertyDAO", new AbstractInstanceGenerator<IDataModelImpl>() {

      protected Class<? extends IDataModelImpl> getType() {
        return FeiSafDigitalReceiptPropertyModel.class;
      }
    });
    addInterfaces("fei.xst.dao.digitalreceipt.IFeiSafDigitalReceiptProperty", new AbstractInstanceGenerator<IDataModel>() {

      protected Class<? extends IDataModel> getType() {
        return FeiSafDigitalReceiptPropertyModel.class;
      }
    });

    // The property entity repeats the receipt pattern but gets no relationship producer of its
    // own.
    addDaos("FeiSafDigitalReceiptProperty", new AbstractInstanceGenerator<IDataAccessObject>() {

      protected Class<? extends IDataAccessObject> getType() {
        return FeiSafDigitalReceiptPropertyDAO.class;
      }
    });

    addObjectIds("FeiSafDigitalReceiptProperty", new AbstractInstanceGenerator<IObjectId>() {

      protected Class<? extends IObjectId> getType() {
        return FeiSafDigitalReceiptPropertyId.class;
      }
    });

  }

} // DataModelFactoryCustomerImpl
