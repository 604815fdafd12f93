/*
 * Logs JAX-RS traffic on both the server and the client side. Each request and response becomes a
 * numbered block with a note line, a request or status line and the sorted headers, written to a
 * Log4j2 logger at INFO. A request filter takes a new id from a shared counter and stores it as a
 * context property, so the matching response filter can reuse it. When entity printing is on and
 * the logger has DEBUG enabled, inbound entities are read ahead and rewound. Outbound entities are
 * copied through LoggingStream, and their block is logged by aroundWriteTo only after the entity
 * has been written.
 */
package dtv.servicex.impl;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URI;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.atomic.AtomicLong;

import javax.ws.rs.WebApplicationException;
import javax.ws.rs.client.ClientRequestContext;
import javax.ws.rs.client.ClientRequestFilter;
import javax.ws.rs.client.ClientResponseContext;
import javax.ws.rs.client.ClientResponseFilter;
import javax.ws.rs.container.ContainerRequestContext;
import javax.ws.rs.container.ContainerRequestFilter;
import javax.ws.rs.container.ContainerResponseContext;
import javax.ws.rs.container.ContainerResponseFilter;
import javax.ws.rs.container.PreMatching;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.MultivaluedMap;
import javax.ws.rs.ext.WriterInterceptor;
import javax.ws.rs.ext.WriterInterceptorContext;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * A {@code Log4j2LoggingFilter} logs http request line, headers and entity.
 */
@PreMatching
public final class Log4j2LoggingFilter
    implements ContainerRequestFilter, ClientRequestFilter, ContainerResponseFilter, ClientResponseFilter,
    WriterInterceptor {

  /**
   * Level checked by isLoggingEnabled; the log calls themselves go straight to info.
   */
  private static final Level LEVEL = Level.INFO;
  private static final Logger LOGGER = LogManager.getLogger(WSLoggingHandler.class.getName());
  /**
   * Property keys that carry the outbound LoggingStream and the exchange id from one filter call
   * to a later call for the same exchange.
   */
  private static final String ENTITY_LOGGER_PROPERTY = WSLoggingHandler.class.getName() + ".entityLogger";
  private static final String LOGGING_ID_PROPERTY = WSLoggingHandler.class.getName() + ".id";

  /**
   * Accumulates one log block; _maxEntitySize caps how many entity bytes are rendered into it.
   */
  private static class LogMessageBuilder {

    private final int _maxEntitySize;
    private final StringBuilder _sb = new StringBuilder();

    LogMessageBuilder(final int argMaxEntitySize) {
      this._maxEntitySize = argMaxEntitySize;
    }

    @Override
    public String toString() {
      return this._sb.toString();
    }

    private LogMessageBuilder append(final char argC) {
      this._sb.append(argC);
      return this;
    }

    private LogMessageBuilder append(final CharSequence argC) {
      this._sb.append(argC);
      return this;
    }

    private LogMessageBuilder append(final int argI) {
      this._sb.append(argI);
      return this;
    }

    private InputStream logInboundEntity(final InputStream argStream,
        final Charset argCharset) throws IOException {
      // mark/reset needs a stream that supports marking, so any other stream is wrapped in a
      // buffered one, which the caller must then use in place of the original.
      InputStream stream = argStream.markSupported() ? argStream : new BufferedInputStream(argStream);
      // Reading one byte past the cap shows whether the entity is longer than the cap; with a cap
      // of 2048, up to 2049 bytes are read, 2048 are printed and "...more..." is added.
      stream.mark(this._maxEntitySize + 1);
      byte[] entity = new byte[this._maxEntitySize + 1];
      int entitySize = stream.read(entity);
      this.append(new String(entity, 0, Math.min(entitySize, this._maxEntitySize), argCharset));
      if (entitySize > this._maxEntitySize) {
        this.append("...more...");
      }
      this.append('\n');
      // Rewinds to the mark so the real consumer still receives the entity from its first byte.
      stream.reset();
      return stream;
    }

    private LogMessageBuilder prefixId(final long argId) {
      this._sb.append(argId).append(' ');
      return this;
    }

    /**
     *
     * @param argId request id
     * @param argPrefix e.g. &gt; or &lt;
     * @param argHeaders map of header entries
     */
    private void printPrefixedHeaders(final long argId, final String argPrefix,
        final MultivaluedMap<String, String> argHeaders) {
      // When an Authorization header is present, no header lines at all are printed for this
      // block.
      if (!argHeaders.containsKey("Authorization")) {
        // TreeMap orders the headers by name, case-sensitively, so the output order is stable.
        TreeMap<String, List<String>> _sortedHeaders = new TreeMap<>(argHeaders);
        for (Map.Entry<String, List<String>> _headerEntry : _sortedHeaders.entrySet()) {
          StringBuilder sb = new StringBuilder();
          // Every value is followed by a comma, so the values "a" and "b" print as "a,b,".
          for (String _value : _headerEntry.getValue()) {
            sb.append(_value);
            sb.append(",");
          }
          this.prefixId(argId).append(argPrefix).append(_headerEntry.getKey()).append(": ").append(sb.toString())
              .append('\n');
        }
      }
    }

    private void printRequestLine(final String argNote, final long argId, final String argMethod,
        final URI argUri,
        final MultivaluedMap<String, String> argHeaders) {
      this.prefixId(argId).append("* ").append(argNote).append('\n');
      this.prefixId(argId).append("> ").append(argMethod).append(' ').append(argUri.toASCIIString()).append('\n');
      this.printPrefixedHeaders(argId, "> ", argHeaders);
    }

    private void printResponseLine(final String argNote, final long argId, final int argStatus,
        final MultivaluedMap<String, String> argHeaders) {
      this.prefixId(argId).append("* ").append(argNote).append('\n');
      this.prefixId(argId).append("< ").append(argStatus).append('\n');
      this.printPrefixedHeaders(argId, "< ", argHeaders);
    }
  }

  /**
   * Passes every byte through to the wrapped stream while copying the leading bytes into a buffer
   * for logging.
   */
  private static class LoggingStream extends FilterOutputStream {

    private final LogMessageBuilder _sb;
    private final ByteArrayOutputStream _baos = new ByteArrayOutputStream();

    LoggingStream(final LogMessageBuilder argSb, final OutputStream argInner) {
      super(argInner);
      this._sb = argSb;
    }

    @Override
    public void write(final int i) throws IOException {
      // Copies only while the buffer holds at most the cap, so it stops at cap+1 bytes, which is
      // just enough to detect overflow.
      if (this._baos.size() <= this._sb._maxEntitySize) {
        this._baos.write(i);
      }
      out.write(i);
    }

    /**
     * Appends the captured entity, truncated to the cap, to the shared builder and returns that
     * builder; it is meaningful only after the entity has been fully written.
     */
    LogMessageBuilder getStringBuilder(final Charset argCharset) {
      byte[] entity = this._baos.toByteArray();
      this._sb.append(new String(entity, 0, Math.min(entity.length, this._sb._maxEntitySize), argCharset));
      if (entity.length > this._sb._maxEntitySize) {
        this._sb.append("...more...");
      }
      this._sb.append('\n');
      return this._sb;
    }

  }

  /**
   * Uses the media type's charset parameter, or UTF-8 when there is none or its name is unknown.
   */
  private static Charset getCharset(final MediaType argMediaType) {
    if (argMediaType != null) {
      String name = argMediaType.getParameters().get(MediaType.CHARSET_PARAMETER);
      if (name != null) {
        try {
          return Charset.forName(name);
        } catch (IllegalArgumentException ex) {
          // an illegal or unsupported charset name: the entity is logged as UTF-8
        }
      }
    }
    return StandardCharsets.UTF_8;
  }

  private final Logger _logger;
  /**
   * Shared counter whose ids start at 1 and grow across all requests, and across any responses
   * that have no stored id.
   */
  private final AtomicLong _id = new AtomicLong(0);
  /**
   * Entity bodies are printed only when this is set and the logger also has DEBUG enabled.
   */
  private final boolean _printEntity;
  private final int _maxEntitySize;

  /**
   * Uses the class-wide logger and logs request lines and headers only.
   */
  public Log4j2LoggingFilter() {
    this(LOGGER, false);
  }

  public Log4j2LoggingFilter(final Logger argLogger, final boolean argPrintEntity) {
    // The cap is 8 * 1024 = 8192 bytes when the logger has TRACE enabled, otherwise 2048.
    this(argLogger, argPrintEntity, argLogger.isTraceEnabled() ? 8 * 1024 : 2 * 1024);
  }

  public Log4j2LoggingFilter(final Logger argLogger, final int argMaxEntitySize) {
    // Always prints entities; a negative size is clamped to 0, so a non-empty entity shows only
    // "...more...".
    this(argLogger, true, Math.max(0, argMaxEntitySize));
  }

  private Log4j2LoggingFilter(final Logger argLogger, final boolean argPrintEntity, final int argMaxEntitySize) {
    this._logger = argLogger;
    this._printEntity = argPrintEntity;
    this._maxEntitySize = argMaxEntitySize;
  }

  @Override
  public void aroundWriteTo(final WriterInterceptorContext argWriterInterceptorContext) throws IOException,
      WebApplicationException {
    if (!this.isLoggingEnabled()) {
      argWriterInterceptorContext.proceed();
      return;
    }
    // Fetched before proceed; it is present only when a filter chose to copy this entity through a
    // LoggingStream.
    LoggingStream stream = (LoggingStream) argWriterInterceptorContext.getProperty(ENTITY_LOGGER_PROPERTY);
    // proceed writes the entity through the LoggingStream, so its buffer is filled by the time the
    // block is logged.
    argWriterInterceptorContext.proceed();
    if (stream != null) {
      this._logger.info(stream.getStringBuilder(getCharset(argWriterInterceptorContext.getMediaType())));
    }
  }

  @Override
  public void filter(final ClientRequestContext argContext) throws IOException {
    if (!this.isLoggingEnabled()) {
      return;
    }
    final long id = this._id.incrementAndGet();
    // Lets the client response filter print the same id as this request.
    argContext.setProperty(LOGGING_ID_PROPERTY, id);
    LogMessageBuilder b = new LogMessageBuilder(this._maxEntitySize);
    b.printRequestLine("Sending client request", id, argContext.getMethod(), argContext.getUri(),
        argContext.getStringHeaders());
    // The entity is captured only with entity printing on, DEBUG enabled and an entity present;
    // otherwise the header block is logged at once.
    if (this._printEntity && this._logger.isDebugEnabled() && argContext.hasEntity()) {
      OutputStream stream = new LoggingStream(b, argContext.getEntityStream());
      // Swapping the entity stream makes the body serialize through LoggingStream, and the
      // property lets aroundWriteTo find it later.
      argContext.setEntityStream(stream);
      argContext.setProperty(ENTITY_LOGGER_PROPERTY, stream);
      // not logging b here - it will be logged by the interceptor
    } else {
      this._logger.info(b);
    }
  }

  @Override
  public void filter(final ClientRequestContext argRequestContext,
      final ClientResponseContext argResponseContext) throws IOException {
    if (!this.isLoggingEnabled()) {
      return;
    }
    Object requestId = argRequestContext.getProperty(LOGGING_ID_PROPERTY);
    // Falls back to a fresh id when the request filter logged nothing or stored no id.
    long id = (requestId == null) ? this._id.incrementAndGet() : (Long) requestId;
    LogMessageBuilder b = new LogMessageBuilder(this._maxEntitySize);
    b.printResponseLine("Client response received", id,
        argResponseContext.getStatus(), argResponseContext.getHeaders());
    if (this._printEntity && this._logger.isDebugEnabled() && argResponseContext.hasEntity()) {
      // The returned stream may be a buffered wrapper, so it must replace the context's entity
      // stream.
      argResponseContext.setEntityStream(b.logInboundEntity(argResponseContext.getEntityStream(),
          getCharset(argResponseContext.getMediaType())));
    }
    this._logger.info(b);
  }

  @Override
  public void filter(final ContainerRequestContext argContext) throws IOException {
    if (!this.isLoggingEnabled()) {
      return;
    }
    final long id = this._id.incrementAndGet();
    argContext.setProperty(LOGGING_ID_PROPERTY, id);
    LogMessageBuilder b = new LogMessageBuilder(this._maxEntitySize);
    b.printRequestLine("Server has received a request", id, argContext.getMethod(), argContext.getUriInfo().getRequestUri(),
        argContext.getHeaders());
    // Gzipped bodies, and bodies whose Content-Type header is exactly application/octet-stream,
    // are not printed; "application/octet-stream; charset=x" still counts as text.
    if (this._printEntity && this._logger.isDebugEnabled() && argContext.hasEntity()
        && !this.isGzipped(argContext.getHeaderString("Content-Encoding"))
        && this.isText(argContext.getHeaderString("Content-Type"))) {
      argContext.setEntityStream(b.logInboundEntity(argContext.getEntityStream(), getCharset(argContext.getMediaType())));
    }
    this._logger.info(b);
  }

  @Override
  public void filter(final ContainerRequestContext argRequestContext,
      final ContainerResponseContext argResponseContext) throws IOException {
    if (!this.isLoggingEnabled()) {
      return;
    }
    Object requestId = argRequestContext.getProperty(LOGGING_ID_PROPERTY);
    // Reuses the id stored by the server request filter, or takes a new one when none was stored.
    long id = (requestId != null) ? (Long) requestId : this._id.incrementAndGet();
    LogMessageBuilder b = new LogMessageBuilder(this._maxEntitySize);
    b.printResponseLine("Server responded with a response", id,
        argResponseContext.getStatus(), argResponseContext.getStringHeaders());
    if (this._printEntity && this._logger.isDebugEnabled() && argResponseContext.hasEntity()
        && !this.isGzipped(argResponseContext.getHeaderString("Content-Encoding"))) {
      OutputStream stream = new LoggingStream(b, argResponseContext.getEntityStream());
      argResponseContext.setEntityStream(stream);
      // Stored on the request context, under the key that aroundWriteTo reads back before writing
      // the entity.
      argRequestContext.setProperty(ENTITY_LOGGER_PROPERTY, stream);
      // not logging b here - it will be logged by the interceptor
    } else {
      this._logger.info(b);
    }
  }

  private boolean isGzipped(final String argHeaderString) {
    // Exact, case-sensitive match, so a value such as "gzip, deflate" is not treated as gzipped.
    return "gzip".equals(argHeaderString);
  }

  private boolean isLoggingEnabled() {
    // A null logger logs nothing, so it counts as disabled.
    return this._logger != null && this._logger.isEnabled(LEVEL);
  }

  private boolean isText(final String argHeaderString) {
    // Any value other than exactly application/octet-stream counts as text, including a missing
    // header (null).
    return !MediaType.APPLICATION_OCTET_STREAM.equals(argHeaderString);
  }

}
