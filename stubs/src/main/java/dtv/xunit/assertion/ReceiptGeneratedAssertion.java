// Stand-in for the host point-of-sale program's type, written from this project's calls.
package dtv.xunit.assertion;

import dtv.hardware.posprinting.RcptStack;
import dtv.pos.framework.scope.DefaultScope;
import dtv.pos.spring.ValueKeys;
import dtv.xunit.XunitException;

import javax.inject.Inject;
import javax.inject.Provider;

/** Checks that the current sale generated receipts on the current receipt stack. */
public class ReceiptGeneratedAssertion extends AbstractAssertion {

    @Inject
    private Provider<DefaultScope> _scope;

    /** True when receipts were generated; XunitException when none are found. */
    @Override
    protected boolean evaluateImpl() throws XunitException {
        RcptStack stack = _scope.get().getValue(ValueKeys.CURRENT_RECEIPTS_STACK);
        if (stack == null || stack.getReceipts().isEmpty()) {
            throw new XunitException("No receipts were generated");
        }
        return true;
    }
}
