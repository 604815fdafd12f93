// Stand-in for the host point-of-sale program's type, written from this project's calls.
package dtv.pos.iframework.ui.config;

/** Names a prompt whose text is configured. */
public interface IPromptKey {

    String getName();
}
