// Stand-in for the host point-of-sale program's type, written from this project's calls.
package dtv.data2.access.impl;

import dtv.data2.access.AbstractInstanceGenerator;
import dtv.data2.access.IDataAccessObject;
import dtv.data2.access.IDataModel;
import dtv.data2.access.IObjectId;
import dtv.data2.access.IRelationshipSetProducer;

import java.util.HashMap;
import java.util.Map;

/**
 * Registry of the data models: models by DAO class name, models by interface name, DAOs and ids by
 * short type name, relationships by DAO class name. The customer layer's subclass fills it.
 */
public class DataModelFactoryCountryImpl {

    private final Map<String, AbstractInstanceGenerator<IDataModelImpl>> dataModels_ = new HashMap<>();
    private final Map<String, AbstractInstanceGenerator<IDataModel>> interfaces_ = new HashMap<>();
    private final Map<String, AbstractInstanceGenerator<IDataAccessObject>> daos_ = new HashMap<>();
    private final Map<String, AbstractInstanceGenerator<IObjectId>> objectIds_ = new HashMap<>();
    private final Map<String, IRelationshipSetProducer> relationshipProducers_ = new HashMap<>();

    protected void addDataModels(String argDaoClassName, AbstractInstanceGenerator<IDataModelImpl> argGenerator) {
        dataModels_.put(argDaoClassName, argGenerator);
    }

    protected void addInterfaces(String argInterfaceName, AbstractInstanceGenerator<IDataModel> argGenerator) {
        interfaces_.put(argInterfaceName, argGenerator);
    }

    protected void addDaos(String argTypeName, AbstractInstanceGenerator<IDataAccessObject> argGenerator) {
        daos_.put(argTypeName, argGenerator);
    }

    protected void addObjectIds(String argTypeName, AbstractInstanceGenerator<IObjectId> argGenerator) {
        objectIds_.put(argTypeName, argGenerator);
    }

    protected void addRelationshipProducer(String argDaoClassName, IRelationshipSetProducer argProducer) {
        relationshipProducers_.put(argDaoClassName, argProducer);
    }

    /** The model registered for a DAO class name, or null. */
    public AbstractInstanceGenerator<IDataModelImpl> getDataModel(String argDaoClassName) {
        return dataModels_.get(argDaoClassName);
    }

    /** The model registered for an interface name, or null. */
    public AbstractInstanceGenerator<IDataModel> getInterface(String argInterfaceName) {
        return interfaces_.get(argInterfaceName);
    }

    /** The DAO registered for the type that the model class is registered under, or null. */
    public AbstractInstanceGenerator<IDataAccessObject> getDaoForModel(Class<?> argModelClass) {
        for (Map.Entry<String, AbstractInstanceGenerator<IDataModelImpl>> e : dataModels_.entrySet()) {
            if (e.getValue().getInstanceType() == argModelClass) {
                for (AbstractInstanceGenerator<IDataAccessObject> dao : daos_.values()) {
                    if (dao.getInstanceType().getName().equals(e.getKey())) {
                        return dao;
                    }
                }
            }
        }
        return null;
    }

    /** The relationships producer registered for a DAO class name, or null. */
    public IRelationshipSetProducer getRelationshipProducer(String argDaoClassName) {
        return relationshipProducers_.get(argDaoClassName);
    }
}
