// Stand-in for the host point-of-sale program's type, written from this project's calls.
package dtv.pos.framework.op;

import dtv.i18n.IFormattable;
import dtv.pos.iframework.op.IOpResponse;
import dtv.pos.iframework.ui.config.IPromptKey;

/** Makes operation responses. */
public class OpResponseHelper {

    public IOpResponse completeResponse() {
        return new OpResponse(null, null);
    }

    public IOpResponse getPromptResponse(IPromptKey argPromptKey, IFormattable[] argArgs) {
        return new OpResponse(argPromptKey, argArgs);
    }
}
