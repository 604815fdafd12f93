// Stand-in for the host point-of-sale program's type, written from this project's calls.
package dtv.pos.framework.op;

import dtv.i18n.IFormattable;
import dtv.i18n.OutputContextType;
import dtv.pos.iframework.op.IOpResponse;
import dtv.pos.iframework.ui.config.IPromptKey;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.text.MessageFormat;
import java.util.Properties;

/** A complete or prompt response; prompt texts come from classpath config/prompts.properties. */
public class OpResponse implements IOpResponse {

    private final IPromptKey _promptKey;
    private final IFormattable[] _promptArgs;

    OpResponse(IPromptKey argPromptKey, IFormattable[] argPromptArgs) {
        _promptKey = argPromptKey;
        _promptArgs = argPromptArgs;
    }

    @Override
    public boolean isComplete() {
        return _promptKey == null;
    }

    @Override
    public IPromptKey getPromptKey() {
        return _promptKey;
    }

    @Override
    public IFormattable[] getPromptArgs() {
        return _promptArgs;
    }

    @Override
    public String getPromptText() {
        if (_promptKey == null) {
            return null;
        }
        String text = loadPrompts().getProperty(_promptKey.getName(), _promptKey.getName());
        Object[] args = new Object[_promptArgs == null ? 0 : _promptArgs.length];
        for (int i = 0; i < args.length; i++) {
            args[i] = _promptArgs[i] == null ? null : _promptArgs[i].toString(OutputContextType.DEFAULT);
        }
        return MessageFormat.format(text, args);
    }

    @Override
    public String toString() {
        return isComplete() ? "COMPLETE" : "PROMPT " + _promptKey.getName() + ": " + getPromptText();
    }

    private static Properties loadPrompts() {
        Properties prompts = new Properties();
        try (InputStream in = OpResponse.class.getResourceAsStream("/config/prompts.properties")) {
            if (in != null) {
                try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                    prompts.load(reader);
                }
            }
        } catch (IOException ex) {
            throw new UncheckedIOException(ex);
        }
        return prompts;
    }
}
