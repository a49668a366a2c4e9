package evlenor.rose.lock.screen1;

import java.io.File;

/**
 * A class to abstract where a file is being placed
 */
abstract class FileLocator {

    /**
     * locates a file in external storage
     * @param filename a local file name
     */
    public abstract File locate(String filename);
}
