package dtv.servicex.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.StringWriter;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

import javax.ws.rs.Consumes;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.core.Logger;
import org.apache.logging.log4j.core.appender.WriterAppender;
import org.apache.logging.log4j.core.config.Configurator;
import org.apache.logging.log4j.core.layout.PatternLayout;
import org.glassfish.jersey.jdkhttp.JdkHttpServerFactory;
import org.glassfish.jersey.server.ResourceConfig;
import org.junit.jupiter.api.Test;

import com.sun.net.httpserver.HttpServer;

/**
 * The logging filter on a Jersey server: request and response lines with their entities.
 */
class Log4j2LoggingFilterTest {

  @Path("echo")
  public static class EchoResource {
    @POST
    @Consumes(MediaType.TEXT_PLAIN)
    @Produces(MediaType.TEXT_PLAIN)
    public String echo(String argText) {
      return argText.toUpperCase();
    }
  }

  @Test
  void serverLogsRequestAndResponseWithCutEntities() throws Exception {
    Logger logger = (Logger) LogManager.getLogger(WSLoggingHandler.class.getName() + ".serverTest");
    StringWriter log = new StringWriter();
    WriterAppender appender = WriterAppender.newBuilder().setName("serverTest").setTarget(log)
        .setLayout(PatternLayout.newBuilder().withPattern("%m").build()).build();
    appender.start();
    logger.addAppender(appender);
    Configurator.setLevel(logger.getName(), Level.DEBUG);

    ResourceConfig config = new ResourceConfig(EchoResource.class).register(new Log4j2LoggingFilter(logger, 8));
    HttpServer server = JdkHttpServerFactory.createHttpServer(URI.create("http://localhost:0/"), config);
    try {
      URI uri = URI.create("http://localhost:" + server.getAddress().getPort() + "/echo");
      HttpResponse<String> response = HttpClient.newHttpClient().send(
          HttpRequest.newBuilder(uri).header("Content-Type", MediaType.TEXT_PLAIN)
              .header("Authorization", "Basic ZmVpOmZlaS1zZWNyZXQ=")
              .POST(HttpRequest.BodyPublishers.ofString("receipt 1234")).build(),
          HttpResponse.BodyHandlers.ofString());

      // the resource still gets the whole entity, though only 8 bytes are logged
      assertEquals("RECEIPT 1234", response.body());
      String text = log.toString();
      assertTrue(text.contains("1 * Server has received a request\n1 > POST " + uri + "\n"), text);
      // no request header is printed when the request carries credentials
      assertFalse(text.contains("1 > Content-"), text);
      assertTrue(text.contains("receipt ...more...\n"), text);
      assertTrue(text.contains("1 * Server responded with a response\n1 < 200\n1 < Content-Type: text/plain,\n"), text);
      assertTrue(text.contains("RECEIPT ...more...\n"), text);
    } finally {
      server.stop(0);
      logger.removeAppender(appender);
    }
  }

  @Test
  void filterWithoutLoggerPassesRequestsThrough() throws Exception {
    ResourceConfig config = new ResourceConfig(EchoResource.class).register(new Log4j2LoggingFilter(null, 8));
    HttpServer server = JdkHttpServerFactory.createHttpServer(URI.create("http://localhost:0/"), config);
    try {
      HttpResponse<String> response = HttpClient.newHttpClient().send(
          HttpRequest.newBuilder(URI.create("http://localhost:" + server.getAddress().getPort() + "/echo"))
              .header("Content-Type", MediaType.TEXT_PLAIN).POST(HttpRequest.BodyPublishers.ofString("receipt")).build(),
          HttpResponse.BodyHandlers.ofString());

      assertEquals(200, response.statusCode());
      assertEquals("RECEIPT", response.body());
    } finally {
      server.stop(0);
    }
  }
}
