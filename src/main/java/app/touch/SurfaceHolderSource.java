/*
 * Pairs a getter with a setter that takes a SurfaceHolder and is typed to return this class.
 */
package app.touch;

import android.view.SurfaceHolder;

public class SurfaceHolderSource{

    public c.e.b.a.e.n.a_2 getHolder() {
        throw null;
    }

    public SurfaceHolderSource setHolder(SurfaceHolder surfaceHolder){
        throw null;
    }

}
