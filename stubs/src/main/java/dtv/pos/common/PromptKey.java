// Stand-in for the host point-of-sale program's type, written from this project's calls.
package dtv.pos.common;

import dtv.pos.iframework.ui.config.IPromptKey;

/** A prompt key by name. */
public final class PromptKey implements IPromptKey {

    private final String _name;

    private PromptKey(String argName) {
        _name = argName;
    }

    public static PromptKey valueOf(String argName) {
        return new PromptKey(argName);
    }

    @Override
    public String getName() {
        return _name;
    }

    @Override
    public String toString() {
        return _name;
    }
}
