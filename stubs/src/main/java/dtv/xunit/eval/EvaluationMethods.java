// Stand-in for the host point-of-sale program's type, written from this project's calls.
package dtv.xunit.eval;

import dtv.pos.framework.scope.TransactionScope;
import dtv.xst.dao.crm.IParty;
import dtv.xst.dao.trl.IRetailTransaction;
import dtv.xst.dao.trl.ISaleReturnLineItem;

import javax.inject.Inject;
import javax.inject.Provider;

/** Values a scripted test can check against the current sale. */
public class EvaluationMethods {

    @Inject
    private Provider<TransactionScope> _transactionScope;

    private String _currentPrompt;

    /** Names the prompt now shown. */
    public void setCurrentPrompt(String argPromptKey) {
        _currentPrompt = argPromptKey;
    }

    public boolean promptEquals(String argPromptKey) {
        return argPromptKey != null && argPromptKey.equals(_currentPrompt);
    }

    public IRetailTransaction getTransaction() {
        return (IRetailTransaction) _transactionScope.get().getTransaction();
    }

    /** The sale line at the index among the sale's sale/return lines. */
    public ISaleReturnLineItem getSaleLine(int argIndex) {
        return getTransaction().getLineItems(ISaleReturnLineItem.class).get(argIndex);
    }

    public IParty getCustomerParty() {
        return getTransaction().getCustomerParty();
    }
}
