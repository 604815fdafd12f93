// Stand-in for the host point-of-sale program's type, written from this project's calls.
package dtv.xunit.eval;

import dtv.pos.framework.scope.TransactionScope;
import dtv.xst.dao.crm.IParty;
import dtv.xst.dao.trl.IRetailTransaction;
import dtv.xst.dao.trl.ISaleReturnLineItem;
import dtv.xunit.XunitException;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;
import javax.inject.Provider;

/** Values a scripted test can check against the current sale. */
public class EvaluationMethods {

    private static final Pattern CALL = Pattern.compile("\\.?\\s*(\\w+)\\s*\\(([^()]*)\\)\\s*");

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

    /**
     * The value of an expression as a script writes it: a literal (a number, true or false, a text
     * in quotes) or public methods of this object called in a chain with literal arguments, e.g.
     * {@code getSaleLine(0).getQuantity()} or {@code isReceiptTypeValid('PRINT_ONLY')}.
     */
    public Object evaluate(String argExpression) throws XunitException {
        String text = argExpression.trim();
        if (!text.endsWith(")")) {
            return literal(text);
        }
        Object target = this;
        Matcher m = CALL.matcher(text);
        int end = 0;
        while (m.lookingAt()) {
            List<Object> args = new ArrayList<>();
            for (String arg : m.group(2).split(",")) {
                if (!arg.isBlank()) {
                    args.add(literal(arg.trim()));
                }
            }
            if (target == null) {
                throw new XunitException("Cannot call " + m.group(1) + " on null in " + argExpression);
            }
            target = invoke(target, m.group(1), args, argExpression);
            end = m.end();
            m.region(end, text.length());
        }
        if (end != text.length()) {
            throw new XunitException("Cannot read expression " + argExpression);
        }
        return target;
    }

    private static Object literal(String argText) throws XunitException {
        if (argText.length() >= 2 && (argText.charAt(0) == '\'' || argText.charAt(0) == '"')
                && argText.charAt(argText.length() - 1) == argText.charAt(0)) {
            return argText.substring(1, argText.length() - 1);
        }
        if ("true".equals(argText) || "false".equals(argText)) {
            return Boolean.valueOf(argText);
        }
        try {
            return new BigDecimal(argText);
        } catch (NumberFormatException ex) {
            throw new XunitException("Not a value: " + argText, ex);
        }
    }

    private static Object invoke(Object argTarget, String argName, List<Object> argArgs, String argExpression)
        throws XunitException {
        for (Method method : argTarget.getClass().getMethods()) {
            if (method.getName().equals(argName) && method.getParameterCount() == argArgs.size()) {
                Object[] values = new Object[argArgs.size()];
                Class<?>[] types = method.getParameterTypes();
                for (int i = 0; i < values.length; i++) {
                    Object arg = argArgs.get(i);
                    if (arg instanceof BigDecimal && (types[i] == int.class || types[i] == Integer.class)) {
                        values[i] = ((BigDecimal) arg).intValueExact();
                    } else if (arg instanceof BigDecimal && (types[i] == long.class || types[i] == Long.class)) {
                        values[i] = ((BigDecimal) arg).longValueExact();
                    } else {
                        values[i] = arg;
                    }
                }
                try {
                    return method.invoke(argTarget, values);
                } catch (IllegalArgumentException ex) {
                    continue;
                } catch (IllegalAccessException | InvocationTargetException ex) {
                    Throwable cause = ex instanceof InvocationTargetException ? ex.getCause() : ex;
                    throw new XunitException("Evaluating " + argExpression + " failed: " + cause, cause);
                }
            }
        }
        throw new XunitException("No method " + argName + " taking " + argArgs + " in " + argExpression);
    }
}
