// Stand-in for the host point-of-sale program's type, written from this project's calls.
package dtv.servicex.impl.config;

import dtv.servicex.impl.config.req.ConfigHelper;
import dtv.servicex.impl.config.req.ServiceConfig;
import dtv.servicex.impl.config.req.ServicesConfig;
import dtv.servicex.impl.resp.ResponseCodeExceptionHandler;
import dtv.servicex.resp.IExceptionHandler;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.Properties;

import javax.inject.Inject;

import com.google.inject.AbstractModule;
import com.google.inject.Injector;
import com.google.inject.Provider;
import com.google.inject.Singleton;

/**
 * Binds each service handler of the classpath file {@value #CONFIG_RESOURCE} (lines
 * "&lt;service id&gt;.&lt;parameter&gt;=&lt;value&gt;") as a singleton, created from its
 * configuration: HandlerClass, Username, Password, ResponseAdapter and the handler's parameters
 * such as TargetUri, ConnectTimeout and ReadTimeout.
 */
public class ServiceHandlerModule extends AbstractModule {

  public static final String CONFIG_RESOURCE = "/config/ServiceHandlers.properties";

  @SuppressWarnings("unchecked")
  @Override
  protected void configure() {
    ServicesConfig servicesConfig = loadConfig();
    ConfigHelper configHelper = new ConfigHelper(servicesConfig);
    for (ServiceConfig serviceConfig : servicesConfig.getServiceConfigs()) {
      Class<Object> handlerClass = (Class<Object>) loadClass((String) serviceConfig.getParameterValue("HandlerClass"));
      bind(handlerClass).toProvider(new HandlerProvider(handlerClass, serviceConfig, configHelper)).in(Singleton.class);
    }
  }

  private static ServicesConfig loadConfig() {
    ServicesConfig servicesConfig = new ServicesConfig();
    Properties props = new Properties();
    try (InputStream in = ServiceHandlerModule.class.getResourceAsStream(CONFIG_RESOURCE)) {
      if (in != null) {
        props.load(in);
      }
    } catch (IOException ex) {
      throw new UncheckedIOException(ex);
    }
    for (String key : props.stringPropertyNames()) {
      int dot = key.indexOf('.');
      String serviceId = key.substring(0, dot);
      ServiceConfig serviceConfig = servicesConfig.getServiceConfig(serviceId);
      if (serviceConfig == null) {
        serviceConfig = new ServiceConfig(serviceId);
        servicesConfig.addServiceConfig(serviceConfig);
      }
      serviceConfig.setParameterValue(key.substring(dot + 1), props.getProperty(key).trim());
    }
    return servicesConfig;
  }

  private static Class<?> loadClass(String argName) {
    try {
      return Class.forName(argName);
    } catch (ClassNotFoundException ex) {
      throw new IllegalStateException("Service handler class not found: " + argName, ex);
    }
  }

  /**
   * Creates a handler, lets the injector fill its fields and hands it its configuration. The
   * setters belong to the project's handler classes, so they are called by name.
   */
  private static class HandlerProvider implements Provider<Object> {

    private final Class<?> _handlerClass;
    private final ServiceConfig _serviceConfig;
    private final ConfigHelper _configHelper;

    @Inject
    private Injector _injector;

    HandlerProvider(Class<?> argHandlerClass, ServiceConfig argServiceConfig, ConfigHelper argConfigHelper) {
      _handlerClass = argHandlerClass;
      _serviceConfig = argServiceConfig;
      _configHelper = argConfigHelper;
    }

    @Override
    public Object get() {
      try {
        Object handler = _handlerClass.getConstructor().newInstance();
        _injector.injectMembers(handler);
        call(handler, "setServiceId", String.class, _serviceConfig.getServiceId());
        call(handler, "setServiceConfigHelper", ConfigHelper.class, _configHelper);
        call(handler, "setUsername", String.class, _serviceConfig.getParameterValue("Username"));
        call(handler, "setPassword", String.class, _serviceConfig.getParameterValue("Password"));
        call(handler, "setExceptionHandler", IExceptionHandler.class,
            new ResponseCodeExceptionHandler((String) _serviceConfig.getParameterValue("ResponseAdapter")));
        return handler;
      } catch (ReflectiveOperationException ex) {
        throw new IllegalStateException("Cannot create service handler " + _serviceConfig.getServiceId(), ex);
      }
    }

    private static void call(Object argTarget, String argMethod, Class<?> argType, Object argValue)
        throws ReflectiveOperationException {
      argTarget.getClass().getMethod(argMethod, argType).invoke(argTarget, argValue);
    }
  }
}
