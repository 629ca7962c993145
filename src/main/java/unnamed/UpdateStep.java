/*
 * Declares a linked step that holds its successor and verifies an MD5.
 */
package unnamed;

import android.content.Context;

public interface UpdateStep {

    public UpdateStep next();

    public void setNext(UpdateStep next);

    public boolean verify(Context context,String md5);
}
