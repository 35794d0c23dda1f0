package app.callback2;

import android.view.animation.AccelerateInterpolator;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerScrollHelper {
            public static final void smoothScrollToEnd(RecyclerView view, AccelerateInterpolator interpolator) {
                // Layout managers other than LinearLayoutManager, or no layout manager at all,
                // make this a no-op.
                if(view.getLayoutManager()!=null&&view.getLayoutManager() instanceof LinearLayoutManager){
                    LinearLayoutManager layoutManager=(LinearLayoutManager)view.getLayoutManager();
                    // remaining scroll distance along the list's orientation
                    int distance=0;
                    if(((view.getLayoutManager()!=null)&&(view.getLayoutManager() instanceof LinearLayoutManager)&&(view.getAdapter()!=null))){
                        // This is the scroll along the orientation still left to reach the end. For example,
                        // range 1000, extent 400 and offset 250 give 350 px. It stays 0 when there
                        // is no adapter.
                        distance=layoutManager.getOrientation()==1?view.computeVerticalScrollRange()-view.computeVerticalScrollExtent()-view.computeVerticalScrollOffset():view.computeHorizontalScrollRange()-view.computeHorizontalScrollExtent()-view.computeHorizontalScrollOffset();
                    }
                    // Orientation 0 is LinearLayoutManager.HORIZONTAL and 1 is VERTICAL. The
                    // smooth scroll lasts 200 ms.
                    if(layoutManager.getOrientation()==0){
                        view.smoothScrollBy(distance,0,interpolator,200);
                    }else if(layoutManager.getOrientation()==1){
                        view.smoothScrollBy(0,distance,interpolator,200);
                    }
                }
            }
}
