/*
 * Base for work on one file: setFileAndCallback stores the file and UpdateInfo2 callback, then
 * runIfFileExists calls the subclass's runTask only if that file is non-null and exists, turning
 * any exception into false.
 */
package unnamed;

import java.io.File;

public abstract class FileTask {

    public File file;
    public UpdateInfo2 callback;
    
    public abstract boolean runTask() throws Exception;

    public abstract void release() throws Exception;

    public final void setFileAndCallback(UpdateInfo2 callback, File file){
        this.callback = callback;
        this.file = file;
    }

    public final boolean runIfFileExists(){
        if (file == null || !file.exists()){
            return false;
        }
        try {
            return runTask();
        } catch (Exception exception){
            exception.printStackTrace();
            return false;
        }
    }

}
