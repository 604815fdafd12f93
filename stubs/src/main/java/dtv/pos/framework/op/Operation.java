// Stand-in for the host point-of-sale program's type, written from this project's calls.
package dtv.pos.framework.op;

import dtv.pos.iframework.event.IXstEvent;
import dtv.pos.iframework.op.IOpResponse;

/**
 * A step of a host flow. The host runs it only when {@link #isOperationApplicable()} holds, first
 * with a null event.
 */
public abstract class Operation {

    public static final OpResponseHelper HELPER = new OpResponseHelper();

    public abstract IOpResponse handleOpExec(IXstEvent argEvent);

    public boolean isOperationApplicable() {
        return true;
    }
}
