// Stand-in for the host point-of-sale program's type, written from this project's calls.
package dtv.service.req;

/**
 * A request passed to a service handler.
 */
public interface IServiceRequest {
}
