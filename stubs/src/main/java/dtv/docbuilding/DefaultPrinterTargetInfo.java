// Stand-in for the host point-of-sale program's type, written from this project's calls.
package dtv.docbuilding;

/** A primary and a backup printer target. */
public class DefaultPrinterTargetInfo implements IPrinterTargetInfo {

    private final String _primaryTarget;
    private final String _backupTarget;

    public DefaultPrinterTargetInfo(String argPrimaryTarget, String argBackupTarget) {
        _primaryTarget = argPrimaryTarget;
        _backupTarget = argBackupTarget;
    }

    @Override
    public String toString() {
        return _primaryTarget + " (backup " + _backupTarget + ")";
    }
}
