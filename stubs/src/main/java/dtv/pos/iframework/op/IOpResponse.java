// Stand-in for the host point-of-sale program's type, written from this project's calls.
package dtv.pos.iframework.op;

import dtv.i18n.IFormattable;
import dtv.pos.iframework.ui.config.IPromptKey;

/** What an operation answers: complete, or a prompt to show. */
public interface IOpResponse {

    boolean isComplete();

    /** The prompt to show, or null when complete. */
    IPromptKey getPromptKey();

    IFormattable[] getPromptArgs();

    /** The prompt's configured text with its arguments filled in, or null when complete. */
    String getPromptText();
}
