package evlenor.rose.lock.screen1;

import android.os.Environment;

import java.io.File;

/**
 * A class to return access to a file within the public pictures folder
 */
public final class PicturesFileLocator extends FileLocator {

    /**
     * Resolves the name inside the public Pictures directory. The file is not created.
     */
    @Override
    public File locate(String filename) {
        return new File(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES), filename);
    }
}
