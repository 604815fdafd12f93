/*
 * Reads the checks file as a JSON tree and runs four kinds of checks in a fixed order: assertions,
 * evaluations, flat pools, then query pools. Each check prints one line through print, which turns
 * an XunitException into an error line so that one failing check does not stop the rest. Every
 * check object is built by the injector passed in, which is the same injector EndOfSale set up. A
 * missing section is skipped, because path returns a missing node that iterates as empty.
 */
package example;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.inject.Injector;

import dtv.xunit.XunitException;
import dtv.xunit.assertion.AbstractAssertion;
import dtv.xunit.datapool.DataPoolConfig;

import fei.xunit.datapool.FeiFlatDataPool;
import fei.xunit.datapool.FeiQueryDataPool;
import fei.xunit.eval.FeiEvaluationMethods;

import java.nio.file.Path;
import java.util.List;
import java.util.Properties;

/**
 * Does the scripted-test framework's part: runs the checks that a checks file names against the
 * current sale and prints each result. The file (JSON) holds "prompt" (the prompt now shown),
 * "assertions" (each a "class" and its "parameters"), "evaluations" (expressions on the evaluation
 * methods), "flatDataPools" (file paths or URLs) and "queryDataPools" (each a "queryKey" and its
 * "params", each value an expression).
 */
final class ScriptedChecks {

    private ScriptedChecks() {
    }

    static void run(Injector argInjector, Path argChecksFile) throws Exception {
        JsonNode checks = new ObjectMapper().readTree(argChecksFile.toFile());
        // asText(null) gives null when prompt is absent or JSON null, so the header then shows
        // null.
        String prompt = checks.path("prompt").asText(null);
        System.out.println("Scripted checks (prompt " + prompt + "):");

        for (JsonNode assertion : checks.path("assertions")) {
            // The class must be one the injector can build and must extend AbstractAssertion.
            // Otherwise Class.forName, the cast or a missing class key throws, and the whole run
            // stops because only XunitException is caught.
            AbstractAssertion check = (AbstractAssertion) argInjector.getInstance(Class.forName(assertion.get("class").asText()));
            // Each parameter value is passed as text; a nested object or array gives an empty
            // string from asText.
            assertion.path("parameters").fields().forEachRemaining(p -> check.setParameter(p.getKey(), p.getValue().asText()));
            // The label appends the raw parameters JSON, so the printed line shows which
            // parameters were used.
            String name = check.getClass().getSimpleName() + (assertion.has("parameters") ? " " + assertion.get("parameters") : "");
            print(name, () -> check.evaluate() ? "passed" : "failed");
        }

        FeiEvaluationMethods methods = argInjector.getInstance(FeiEvaluationMethods.class);
        // The prompt is set once before all evaluations, so every expression sees the same prompt.
        methods.setCurrentPrompt(prompt);
        for (JsonNode expression : checks.path("evaluations")) {
            print(expression.asText(), () -> String.valueOf(methods.evaluate(expression.asText())));
        }

        for (JsonNode file : checks.path("flatDataPools")) {
            FeiFlatDataPool pool = argInjector.getInstance(FeiFlatDataPool.class);
            // getInstance is called for each file, so a pool is reused only if the injector binds
            // it as a singleton.
            print("flat data pool " + file.asText(), () -> rows(pool.load(file.asText())));
        }

        for (JsonNode query : checks.path("queryDataPools")) {
            Properties params = new Properties();
            // Values are stored as raw text; nothing is evaluated here.
            query.path("params").fields().forEachRemaining(p -> params.setProperty(p.getKey(), p.getValue().asText()));
            FeiQueryDataPool pool = argInjector.getInstance(FeiQueryDataPool.class);
            // An entry without queryKey makes get return null, and the resulting
            // NullPointerException ends the run because it happens outside print.
            pool.setDataPoolConfig(new DataPoolConfig(query.get("queryKey").asText(), params));
            print("query data pool " + query.get("queryKey").asText(), () -> rows(pool.load()));
        }
    }

    private static String rows(List<?> argRows) {
        // The text starts with the row count and then puts each row on its own indented line, so
        // two rows give "2 rows" followed by two lines.
        StringBuilder text = new StringBuilder(argRows.size() + " rows");
        for (Object row : argRows) {
            text.append("\n      ").append(row);
        }
        return text.toString();
    }

    /**
     * The check runs inside the try, so only an XunitException raised while evaluating becomes an
     * error line; other exceptions propagate to the caller.
     */
    private static void print(String argCheck, Check argResult) {
        String result;
        try {
            result = argResult.run();
        } catch (XunitException ex) {
            result = "error: " + ex.getMessage();
        }
        System.out.println("  " + argCheck + ": " + result);
    }

    /**
     * Like a Supplier, but it may throw the checked XunitException, which Supplier.get cannot
     * declare.
     */
    private interface Check {
        String run() throws XunitException;
    }
}
