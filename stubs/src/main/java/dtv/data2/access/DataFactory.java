// Stand-in for the host point-of-sale program's type, written from this project's calls.
package dtv.data2.access;

import dtv.data2.IPersistenceDefaults;
import dtv.data2.access.exception.DtxException;
import dtv.data2.access.impl.AbstractDAOImpl;
import dtv.data2.access.impl.AbstractDAOImpl.DaoState;
import dtv.data2.access.impl.DataModelFactoryCountryImpl;
import dtv.data2.access.impl.IDataModelImpl;
import dtv.data2.access.impl.jdbc.IJDBCRelationshipAdapter;
import dtv.data2.access.impl.jdbc.IJDBCTableAdapter;
import dtv.data2.access.impl.jdbc.JDBCAdapterMapCountryImpl;
import dtv.data2.access.impl.jdbc.JDBCHelper;
import dtv.event.EventManager;
import dtv.ops.data2.access.DefaultOpsGenericQueryResult;
import dtv.util.DtvDate;
import dtv.util.config.SystemPropertyConfigurationSource;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.sql.Clob;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The data layer over a JDBC database (setting {@code dtv.data.url}). It loads the customer layer's
 * registrations by class name and persists and queries the registered models through their table
 * adapters. Queries are read from the class path file {@value #QUERIES_RESOURCE} (name=SQL, named
 * parameters as :name, statements separated by ';'); the schema file {@value #SCHEMA_RESOURCE} is
 * run once against each database URL.
 */
public final class DataFactory {

    static final String CUSTOMER_MODELS = "dtv.data2.access.impl.DataModelFactoryCustomerImpl";
    static final String CUSTOMER_ADAPTERS = "dtv.data2.access.impl.jdbc.JDBCAdapterMapCustomerImpl";
    static final String SCHEMA_RESOURCE = "db/fei_schema.sql";
    static final String QUERIES_RESOURCE = "db/fei_queries.properties";
    static final String URL_SETTING = "dtv.data.url";
    static final String DEFAULT_URL = "jdbc:h2:mem:posdb;DB_CLOSE_DELAY=-1";
    /** The user stamped on rows that the register creates. */
    static final String DEFAULT_USER = "POS";

    private static final Pattern NAMED_PARAMETER = Pattern.compile(":(\\w+)");
    private static DataFactory instance_;

    private final DataModelFactoryCountryImpl models_;
    private final JDBCAdapterMapCountryImpl adapters_;
    private final Properties queries_;
    private final EventManager eventManager_ = new EventManager();
    private final IPersistenceDefaults defaults_ = () -> DEFAULT_USER;
    private final Set<String> preparedUrls_ = ConcurrentHashMap.newKeySet();

    private DataFactory() {
        models_ = (DataModelFactoryCountryImpl) load(CUSTOMER_MODELS, DataModelFactoryCountryImpl.class);
        adapters_ = (JDBCAdapterMapCountryImpl) load(CUSTOMER_ADAPTERS, JDBCAdapterMapCountryImpl.class);
        queries_ = new Properties();
        try {
            for (URL url : Collections.list(resources(QUERIES_RESOURCE))) {
                try (Reader r = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                    queries_.load(r);
                }
            }
        } catch (IOException ex) {
            throw new DtxException("Cannot read " + QUERIES_RESOURCE, ex);
        }
    }

    public static synchronized DataFactory getInstance() {
        if (instance_ == null) {
            instance_ = new DataFactory();
        }
        return instance_;
    }

    /** A new registered model of that interface, with a new DAO. */
    public static <T> T createObject(Class<T> argInterface) {
        return getInstance().create(argInterface, null);
    }

    /** A new registered model of that interface, with a new DAO holding the id. */
    public <T> T createNewObject(IObjectId argId, Class<T> argInterface) {
        return create(argInterface, argId);
    }

    /** Inserts a new model or updates a changed one, with its related children, in one transaction. */
    public static void makePersistent(Object argObject) {
        getInstance().persist((IDataModelImpl) argObject);
    }

    /** The results of the configured query; ObjectNotFoundException when there are none. */
    public static <T> List<T> getObjectByQuery(IQueryKey<T> argKey, Map<String, Object> argParams) {
        String sql = getInstance().queries_.getProperty(argKey.getName());
        if (sql == null) {
            throw new DtxException("Query " + argKey.getName() + " is not configured");
        }
        List<T> results = getInstance().select(argKey, sql, argParams);
        if (results.isEmpty()) {
            throw new ObjectNotFoundException("No results for query " + argKey.getName());
        }
        return results;
    }

    /** The results of the configured query; a modifiable empty list when none or not configured. */
    public static <T> List<T> getObjectByQueryNoThrow(IQueryKey<T> argKey, Map<String, Object> argParams) {
        String sql = getInstance().queries_.getProperty(argKey.getName());
        return sql == null ? new ArrayList<>() : getInstance().select(argKey, sql, argParams);
    }

    /** Runs the statements of the configured query in one transaction. */
    public static void executeQuery(IQueryKey<?> argKey, Map<String, Object> argParams) {
        DataFactory df = getInstance();
        String sql = df.queries_.getProperty(argKey.getName());
        if (sql == null) {
            throw new DtxException("Query " + argKey.getName() + " is not configured");
        }
        try (Connection c = df.connect()) {
            c.setAutoCommit(false);
            try {
                for (String statement : sql.split(";")) {
                    if (!statement.isBlank()) {
                        try (PreparedStatement ps = prepare(c, statement, argParams, argKey.getName())) {
                            ps.executeUpdate();
                        }
                    }
                }
                c.commit();
            } catch (SQLException | RuntimeException ex) {
                c.rollback();
                throw ex;
            }
        } catch (SQLException ex) {
            throw new DtxException("Query " + argKey.getName() + " failed", ex);
        }
    }

    private <T> T create(Class<T> argInterface, IObjectId argId) {
        AbstractInstanceGenerator<IDataModel> modelType = models_.getInterface(argInterface.getName());
        if (modelType == null) {
            throw new DtxException("No data model is registered for " + argInterface.getName());
        }
        IDataModelImpl model = (IDataModelImpl) modelType.getInstance();
        AbstractInstanceGenerator<IDataAccessObject> daoType = models_.getDaoForModel(model.getClass());
        if (daoType == null) {
            throw new DtxException("No DAO is registered for " + model.getClass().getName());
        }
        IDataAccessObject dao = daoType.getInstance();
        if (argId != null) {
            dao.setObjectId(argId);
        }
        model.setDAO(dao);
        model.setDependencies(defaults_, eventManager_);
        return argInterface.cast(model);
    }

    private void persist(IDataModelImpl argModel) {
        List<AbstractDAOImpl> saved = new ArrayList<>();
        try (Connection c = connect()) {
            c.setAutoCommit(false);
            try {
                save(c, argModel, adapter(argModel.getDAO().getClass().getName()), saved);
                c.commit();
            } catch (SQLException | RuntimeException ex) {
                c.rollback();
                throw ex;
            }
        } catch (SQLException ex) {
            throw new DtxException("Cannot save " + argModel, ex);
        }
        for (AbstractDAOImpl dao : saved) {
            dao.setObjectState(DaoState.CLEAN);
        }
    }

    private void save(Connection argConnection, IDataModelImpl argModel, IJDBCTableAdapter argAdapter,
        List<AbstractDAOImpl> argSaved) throws SQLException {
        AbstractDAOImpl dao = (AbstractDAOImpl) argModel.getDAO();
        Date now = new DtvDate();
        if (dao.getObjectState() == DaoState.NEW) {
            stamp(dao, "CreateDate", Date.class, now, true);
            IPersistenceDefaults defaults = dao.getPersistenceDefaults() != null ? dao.getPersistenceDefaults() : defaults_;
            stamp(dao, "CreateUserId", String.class, defaults.getUserId(), true);
            argAdapter.fill(dao);
            String[] inserts = argAdapter.getInsert();
            for (int i = 0; i < inserts.length; i++) {
                run(argConnection, inserts[i], argAdapter.getInsertParameters()[i], argAdapter.getInsertParameterTypes()[i]);
            }
        } else if (dao.getObjectState() == DaoState.MODIFIED) {
            stamp(dao, "UpdateDate", Date.class, now, false);
            argAdapter.fill(dao);
            String[] updates = argAdapter.getUpdate();
            for (int i = 0; i < updates.length; i++) {
                run(argConnection, updates[i] + argAdapter.getWhere(),
                    concat(argAdapter.getUpdateParameters()[i], argAdapter.getWhereParameters()),
                    concat(argAdapter.getUpdateParameterTypes()[i], argAdapter.getWhereParameterTypes()));
            }
        }
        argSaved.add(dao);

        IRelationshipSetProducer producer = models_.getRelationshipProducer(dao.getClass().getName());
        if (producer != null) {
            for (IDataModelRelationship rel : producer.getRelationshipSet()) {
                Object children = argModel.getValue(rel.getName());
                if (!rel.isReadOnly() && children instanceof Collection) {
                    for (Object child : (Collection<?>) children) {
                        save(argConnection, (IDataModelImpl) child, adapter(rel.getChildIdType().getName()), argSaved);
                    }
                }
            }
        }
    }

    @SuppressWarnings("unchecked")
    private <T> List<T> select(IQueryKey<T> argKey, String argSql, Map<String, Object> argParams) {
        String type = argKey.getResultClass().getName();
        boolean models = models_.getInterface(type) != null && adapters_.getAdapter(type) != null;
        List<T> results = new ArrayList<>();
        try (Connection c = connect();
                PreparedStatement ps = prepare(c, argSql, argParams, argKey.getName());
                ResultSet rs = ps.executeQuery()) {
            while (rs.next()) {
                results.add((T) (models ? loadModel(c, rs, type) : row(rs)));
            }
        } catch (SQLException ex) {
            throw new DtxException("Query " + argKey.getName() + " failed", ex);
        }
        return results;
    }

    /** Fills the current row through the adapter into a DAO and a model, with its children. */
    private IDataModelImpl loadModel(Connection argConnection, ResultSet argRow, String argAdapterKey)
        throws SQLException {
        IJDBCTableAdapter adapter = adapter(argAdapterKey);
        adapter.getFiller().fill(argRow);
        IDataAccessObject dao = adapter.loadDefaultDAO();
        AbstractInstanceGenerator<IDataModelImpl> modelType = models_.getDataModel(dao.getClass().getName());
        if (modelType == null) {
            throw new DtxException("No data model is registered for " + dao.getClass().getName());
        }
        IDataModelImpl model = modelType.getInstance();
        model.setDAO(dao);
        model.setDependencies(defaults_, eventManager_);

        IRelationshipSetProducer producer = models_.getRelationshipProducer(dao.getClass().getName());
        if (producer != null) {
            for (IDataModelRelationship rel : producer.getRelationshipSet()) {
                IJDBCRelationshipAdapter relAdapter =
                    adapters_.getRelationshipAdapter(dao.getClass().getName() + "-" + rel.getName());
                if (relAdapter == null) {
                    continue;
                }
                relAdapter.setParent(dao);
                List<IDataModelImpl> children = new ArrayList<>();
                try (PreparedStatement ps = argConnection.prepareStatement(relAdapter.getSelect())) {
                    List<?> values = relAdapter.getParameterList();
                    for (int i = 0; i < values.size(); i++) {
                        bind(ps, i + 1, values.get(i), null);
                    }
                    try (ResultSet rs = ps.executeQuery()) {
                        while (rs.next()) {
                            children.add(loadModel(argConnection, rs, rel.getChildIdType().getName()));
                        }
                    }
                }
                model.setValue(rel.getName(), children);
            }
        }
        ((AbstractDAOImpl) dao).setObjectState(DaoState.CLEAN);
        return model;
    }

    private static DefaultOpsGenericQueryResult row(ResultSet argRow) throws SQLException {
        DefaultOpsGenericQueryResult result = new DefaultOpsGenericQueryResult();
        ResultSetMetaData md = argRow.getMetaData();
        for (int i = 1; i <= md.getColumnCount(); i++) {
            Object value = argRow.getObject(i);
            result.setValue(md.getColumnLabel(i), value instanceof Clob ? JDBCHelper.clobToString((Clob) value) : value);
        }
        return result;
    }

    /** Prepares a statement with :name parameters bound from the map. */
    private static PreparedStatement prepare(Connection argConnection, String argSql, Map<String, Object> argParams,
        String argQueryName) throws SQLException {
        List<String> names = new ArrayList<>();
        Matcher m = NAMED_PARAMETER.matcher(argSql);
        StringBuilder sql = new StringBuilder();
        while (m.find()) {
            names.add(m.group(1));
            m.appendReplacement(sql, "?");
        }
        m.appendTail(sql);
        PreparedStatement ps = argConnection.prepareStatement(sql.toString().trim());
        for (int i = 0; i < names.size(); i++) {
            if (argParams == null || !argParams.containsKey(names.get(i))) {
                ps.close();
                throw new DtxException("No value for parameter " + names.get(i) + " of query " + argQueryName);
            }
            bind(ps, i + 1, argParams.get(names.get(i)), null);
        }
        return ps;
    }

    private static void run(Connection argConnection, String argSql, Object[] argValues, int[] argTypes)
        throws SQLException {
        try (PreparedStatement ps = argConnection.prepareStatement(argSql)) {
            for (int i = 0; i < argValues.length; i++) {
                bind(ps, i + 1, argValues[i], argTypes[i]);
            }
            ps.executeUpdate();
        }
    }

    /** Binds by the JDBC type when given; dates as timestamps. */
    private static void bind(PreparedStatement argStatement, int argIndex, Object argValue, Integer argType)
        throws SQLException {
        if (argValue == null) {
            argStatement.setNull(argIndex, argType == null ? java.sql.Types.NULL : argType);
        } else if (argValue instanceof Date) {
            argStatement.setTimestamp(argIndex, new Timestamp(((Date) argValue).getTime()));
        } else if (argType == null) {
            argStatement.setObject(argIndex, argValue);
        } else {
            argStatement.setObject(argIndex, argValue, argType);
        }
    }

    private IJDBCTableAdapter adapter(String argKey) {
        IJDBCTableAdapter adapter = adapters_.getAdapter(argKey);
        if (adapter == null) {
            throw new DtxException("No table adapter is registered for " + argKey);
        }
        return adapter;
    }

    /** Sets a DAO field by its setter; with argIfUnset only where it is not set yet. */
    private static void stamp(Object argDao, String argField, Class<?> argType, Object argValue, boolean argIfUnset) {
        try {
            Method getter = argDao.getClass().getMethod("get" + argField);
            if (!argIfUnset || getter.invoke(argDao) == null) {
                argDao.getClass().getMethod("set" + argField, argType).invoke(argDao, argValue);
            }
        } catch (NoSuchMethodException ex) {
            // the DAO has no such field
        } catch (ReflectiveOperationException ex) {
            throw new DtxException("Cannot set " + argField + " on " + argDao, ex);
        }
    }

    /** A new connection; the schema is run first the first time a URL is used. */
    private Connection connect() throws SQLException {
        String url = SystemPropertyConfigurationSource.getInstance().getProperties().getProperty(URL_SETTING, DEFAULT_URL);
        Connection c = DriverManager.getConnection(url);
        if (!preparedUrls_.contains(url)) {
            synchronized (this) {
                if (!preparedUrls_.contains(url)) {
                    applySchema(c);
                    preparedUrls_.add(url);
                }
            }
        }
        return c;
    }

    /** Runs the statements of the schema file(s); they create only the tables that are missing. */
    private static void applySchema(Connection argConnection) throws SQLException {
        try (Statement st = argConnection.createStatement()) {
            Enumeration<URL> urls = resources(SCHEMA_RESOURCE);
            while (urls.hasMoreElements()) {
                String script;
                try (InputStream in = urls.nextElement().openStream()) {
                    script = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                }
                for (String statement : script.replaceAll("(?m)^\\s*--.*$", "").split(";")) {
                    if (!statement.isBlank()) {
                        st.execute(statement.trim());
                    }
                }
            }
        } catch (IOException ex) {
            throw new SQLException("Cannot read " + SCHEMA_RESOURCE, ex);
        }
    }

    private static Enumeration<URL> resources(String argName) throws IOException {
        ClassLoader cl = Thread.currentThread().getContextClassLoader();
        return (cl != null ? cl : DataFactory.class.getClassLoader()).getResources(argName);
    }

    /** The customer layer's registry, or the empty base where there is none. */
    private static Object load(String argClassName, Class<?> argBase) {
        try {
            return Class.forName(argClassName).getDeclaredConstructor().newInstance();
        } catch (ClassNotFoundException ex) {
            try {
                return argBase.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException ex2) {
                throw new DtxException("Cannot create " + argBase.getName(), ex2);
            }
        } catch (ReflectiveOperationException ex) {
            throw new DtxException("Cannot create " + argClassName, ex);
        }
    }

    private static Object[] concat(Object[] argA, Object[] argB) {
        Object[] all = new Object[argA.length + argB.length];
        System.arraycopy(argA, 0, all, 0, argA.length);
        System.arraycopy(argB, 0, all, argA.length, argB.length);
        return all;
    }

    private static int[] concat(int[] argA, int[] argB) {
        int[] all = new int[argA.length + argB.length];
        System.arraycopy(argA, 0, all, 0, argA.length);
        System.arraycopy(argB, 0, all, argA.length, argB.length);
        return all;
    }
}
