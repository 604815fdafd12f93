// Stand-in for the host point-of-sale program's type, written from this project's calls.
package dtv.service.req;

/**
 * A response returned by a service handler.
 */
public interface IServiceResponse {
}
