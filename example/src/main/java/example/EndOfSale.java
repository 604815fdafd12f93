/*
 * Drives one end-of-sale pass from the command line through a single Guice injector. The sale is
 * placed in the transaction scope and the receipt choices in the operation scope before the
 * operation is fetched and run. Afterwards the code prints what the operation left: the receipt
 * stack read back from the same scope key, and the stored-receipt rows queried through
 * DataFactory. The optional checks file and worker rounds run only after that first listing, so
 * both see the rows the operation wrote.
 */
package example;

import com.google.inject.Guice;
import com.google.inject.Injector;

import dtv.data2.access.DataFactory;
import dtv.data2.access.DataPropertyUtils;
import dtv.data2.access.IHasDataProperty;
import dtv.data2.access.QueryKey;
import dtv.docbuilding.IDocElement;
import dtv.hardware.posprinting.RcptStack;
import dtv.hardware.posprinting.ReceiptInfo;
import dtv.hardware.rcptbuilding.IRcpt;
import dtv.pos.framework.inject.HostModule;
import dtv.pos.framework.scope.OperationDefaultScope;
import dtv.pos.framework.scope.TransactionScope;
import dtv.pos.iframework.op.IOpResponse;
import dtv.pos.spring.ValueKeys;
import dtv.xst.dao.trn.IPosTransaction;
import dtv.xst.dao.trn.impl.SaleFileReader;

import fei.pos.common.FeiConfigurationMgr;
import fei.pos.digital.receipt.FeiDigitalReceiptOp;
import fei.pos.digital.receipt.FeiSafDigitalReceiptWorker;
import fei.xst.dao.digitalreceipt.IFeiSafDigitalReceipt;

import java.nio.file.Paths;
import java.util.List;

/**
 * Does the host's part at the end of a sale: reads the sale file into the transaction scope, puts
 * the receipt info and stack for its delivery method in the operation scope, runs the digital
 * receipt operation, then the checks of a checks file (see ScriptedChecks), then the resend worker
 * every SafPeriodSecs for the given number of rounds. Arguments: the sale file, and optionally the
 * number of worker rounds (default 0) and the checks file.
 */
public final class EndOfSale {

    private static final QueryKey<IFeiSafDigitalReceipt> STORED_RECEIPTS =
            new QueryKey<>("FEI_SAF_DIGITAL_RECEIPT_QUERY", IFeiSafDigitalReceipt.class);

    private EndOfSale() {
    }

    public static void main(String[] args) throws Exception {
        // At least the sale file is required; exit code 2 marks a usage error.
        if (args.length < 1) {
            System.err.println("Usage: EndOfSale <sale file> [worker rounds] [checks file]");
            System.exit(2);
        }
        // A non-numeric second argument makes parseInt throw NumberFormatException. Zero or a
        // negative value runs no worker rounds, because the loop below needs round <= rounds.
        int rounds = args.length > 1 ? Integer.parseInt(args[1]) : 0;

        Injector injector = Guice.createInjector(new HostModule());
        IPosTransaction sale = SaleFileReader.read(Paths.get(args[0]));
        // Set before the operation is fetched from the injector, so the transaction scope already
        // holds this sale.
        injector.getInstance(TransactionScope.class).setTransaction(sale);

        String method = (String) DataPropertyUtils.getPropertyValue((IHasDataProperty<?>) sale, "RECEIPT_DELIVERY_METHOD");
        // Matching is exact and case-sensitive. EMAIL+PAPER sets both flags, EMAIL or PAPER sets
        // one, and anything else, including null or lower case, sets neither.
        boolean email = "EMAIL".equals(method) || "EMAIL+PAPER".equals(method);
        boolean paper = "PAPER".equals(method) || "EMAIL+PAPER".equals(method);
        OperationDefaultScope scope = injector.getInstance(OperationDefaultScope.class);
        // The paper flag is passed first and the email flag second.
        scope.setValue(ValueKeys.RECEIPT_INFO, new ReceiptInfo(paper, email));
        // The stack is told whether to print from the paper flag alone.
        scope.setValue(ValueKeys.CURRENT_RECEIPTS_STACK, new RcptStack(paper));
        System.out.println("Sale " + sale.getTransactionSequence() + ", delivery method " + method);

        FeiDigitalReceiptOp op = injector.getInstance(FeiDigitalReceiptOp.class);
        // The operation runs only when it reports that it applies; otherwise the scope keeps the
        // values set above.
        if (op.isOperationApplicable()) {
            IOpResponse response = op.handleOpExec(null);
            // An incomplete response is shown by its prompt text instead of the word complete.
            System.out.println("Operation: " + (response.isComplete() ? "complete" : response.getPromptText()));
        } else {
            System.out.println("Operation: not applicable");
        }
        // Read back from the scope rather than from a local variable, so the listing shows
        // whatever the operation left under that key.
        RcptStack stack = scope.getValue(ValueKeys.CURRENT_RECEIPTS_STACK);
        System.out.println("Receipt stack (print " + stack.shouldPrintReceipt() + "):");
        for (IRcpt rcpt : stack.getReceipts()) {
            System.out.println("  " + rcpt);
            for (IDocElement element : rcpt.getElements()) {
                // Elements that span several lines are indented on every line, so they stay
                // visually under their receipt.
                System.out.println("    " + element.toString().replace("\n", "\n    "));
            }
        }
        printStoredReceipts("after the operation");
        if (args.length > 2) {
            // Checks run once, after the first listing and before any worker round.
            ScriptedChecks.run(injector, Paths.get(args[2]));
        }

        FeiSafDigitalReceiptWorker worker = injector.getInstance(FeiSafDigitalReceiptWorker.class);
        for (int round = 1; round <= rounds; round++) {
            // Waits one resend period before each round. The L suffix makes the multiplication
            // long, so 30 seconds gives a sleep of 30000 ms.
            Thread.sleep(FeiConfigurationMgr.getSafPeriodSecs() * 1000L);
            worker.performWork();
            printStoredReceipts("after worker round " + round);
        }
    }

    private static void printStoredReceipts(String argWhen) {
        // The NoThrow variant gives an empty list when there are no rows, so the count prints 0
        // instead of failing. A null parameter map works only for a query that has no :name
        // parameters.
        List<IFeiSafDigitalReceipt> receipts = DataFactory.getObjectByQueryNoThrow(STORED_RECEIPTS, null);
        System.out.println("Stored receipts " + argWhen + ": " + receipts.size());
        for (IFeiSafDigitalReceipt r : receipts) {
            // Each row is printed as its key parts joined by slashes, followed by its create date,
            // retry flag and stored response.
            System.out.println("  " + r.getOrganizationId() + "/" + r.getRetailLocationId() + "/" + r.getWkstnId() + "/"
                    + r.getTransSeq() + " created " + r.getCreateDate() + ", retry flag " + r.getRetryFlag()
                    + ", response: " + r.getResponse());
        }
    }
}
