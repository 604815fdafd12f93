// Stand-in for the host point-of-sale program's type, written from this project's calls.
package dtv.data2.access.impl.jdbc;

import dtv.data2.access.AbstractInstanceGenerator;

import java.util.HashMap;
import java.util.Map;

/**
 * Registry of the table adapters (by id, DAO, interface or short name) and of the relationship
 * adapters (by "DAO class name-relationship name"). The customer layer's subclass fills it.
 */
public class JDBCAdapterMapCountryImpl {

    private final Map<String, AbstractInstanceGenerator<IJDBCTableAdapter>> adapters_ = new HashMap<>();
    private final Map<String, AbstractInstanceGenerator<IJDBCRelationshipAdapter>> relationshipAdapters_ =
        new HashMap<>();

    protected void addAdapter(String argKey, AbstractInstanceGenerator<IJDBCTableAdapter> argGenerator) {
        adapters_.put(argKey, argGenerator);
    }

    protected void addRelationshipAdapter(String argKey, AbstractInstanceGenerator<IJDBCRelationshipAdapter> argGenerator) {
        relationshipAdapters_.put(argKey, argGenerator);
    }

    /** A new table adapter registered under the key, or null. */
    public IJDBCTableAdapter getAdapter(String argKey) {
        AbstractInstanceGenerator<IJDBCTableAdapter> g = adapters_.get(argKey);
        return g == null ? null : g.getInstance();
    }

    /** A new relationship adapter registered under the key, or null. */
    public IJDBCRelationshipAdapter getRelationshipAdapter(String argKey) {
        AbstractInstanceGenerator<IJDBCRelationshipAdapter> g = relationshipAdapters_.get(argKey);
        return g == null ? null : g.getInstance();
    }
}
