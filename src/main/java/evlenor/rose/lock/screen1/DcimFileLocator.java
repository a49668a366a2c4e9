package evlenor.rose.lock.screen1;

import android.os.Environment;

import java.io.File;

/**
 * A class to return an access to a file within the DCIM storage directory
 */
public final class DcimFileLocator extends FileLocator {

    /**
     * Builds a path under a lowercase "dcim" folder on external storage. The file itself is not
     * created.
     */
    @Override
    public File locate(String filename) {
        return new File(Environment.getExternalStorageDirectory() + "/dcim/" + filename);
    }
}
