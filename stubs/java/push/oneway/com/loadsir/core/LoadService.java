/**
 * Stand-in for LoadSir's LoadService (push.oneway.com.loadsir fork; not served by Maven Central):
 * puts a FrameLayout where the target view was (or around it, if it has no parent yet) and shows
 * one state at a time in it: SuccessCallback shows the target itself, any other registered
 * Callback shows its own view over a white background. Taps on a reloadable state's view call
 * the OnReloadListener.
 */
package push.oneway.com.loadsir.core;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import push.oneway.com.loadsir.callback.Callback;
import push.oneway.com.loadsir.callback.SuccessCallback;

public class LoadService {

    private final FrameLayout loadLayout;
    private final View content;
    private final Callback.OnReloadListener onReloadListener;
    private final Map<Class<? extends Callback>, Callback> callbacks = new HashMap<>();
    private final Map<Class<? extends Callback>, View> stateViews = new HashMap<>();

    LoadService(Object target, Callback.OnReloadListener onReloadListener, List<Callback> callbackList,
                Class<? extends Callback> defaultCallback) {
        this.onReloadListener = onReloadListener;
        if (target instanceof Activity) {
            ViewGroup contentParent = ((Activity) target).findViewById(android.R.id.content);
            content = contentParent.getChildAt(0);
        } else {
            content = (View) target;
        }
        Context context = content.getContext();
        loadLayout = new FrameLayout(context);
        ViewGroup parent = (ViewGroup) content.getParent();
        if (parent != null) {
            int index = parent.indexOfChild(content);
            ViewGroup.LayoutParams params = content.getLayoutParams();
            parent.removeView(content);
            parent.addView(loadLayout, index, params);
        }
        loadLayout.addView(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        for (Callback callback : callbackList) {
            callbacks.put(callback.getClass(), callback);
        }
        showCallback(defaultCallback);
    }

    /**
     * Changes the views at once on the calling thread, so it must be called on the main thread.
     * LoadSir's own showCallback posts the change to the main thread when it is called from
     * another thread.
     */
    public void showCallback(Class<? extends Callback> callbackClass) {
        if (callbackClass != SuccessCallback.class && !callbacks.containsKey(callbackClass)) {
            throw new IllegalArgumentException("The Callback (" + callbackClass.getName() + ") is not registered");
        }
        for (View view : stateViews.values()) {
            view.setVisibility(View.GONE);
        }
        if (callbackClass == SuccessCallback.class) {
            content.setVisibility(View.VISIBLE);
            return;
        }
        content.setVisibility(View.INVISIBLE);
        View stateView = stateViews.get(callbackClass);
        if (stateView == null) {
            final Callback callback = callbacks.get(callbackClass);
            stateView = callback.onCreateView(loadLayout.getContext());
            stateView.setBackgroundColor(Color.WHITE);
            stateView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (callback.isReloadable() && onReloadListener != null) {
                        onReloadListener.onReload(v);
                    }
                }
            });
            stateViews.put(callbackClass, stateView);
            loadLayout.addView(stateView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        stateView.setVisibility(View.VISIBLE);
    }
}
