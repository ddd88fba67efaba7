/**
 * Stand-in for LoadSir's LoadSir (push.oneway.com.loadsir fork; not served by Maven Central):
 * holds the registered page states and the state new targets start in, and wraps targets in
 * LoadServices.
 */
package push.oneway.com.loadsir.core;

import java.util.ArrayList;
import java.util.List;

import push.oneway.com.loadsir.callback.Callback;
import push.oneway.com.loadsir.callback.SuccessCallback;

public class LoadSir {

    private static volatile LoadSir sDefault;

    private Builder builder;

    private LoadSir(Builder builder) {
        this.builder = builder;
    }

    public static LoadSir getDefault() {
        if (sDefault == null) {
            synchronized (LoadSir.class) {
                if (sDefault == null) {
                    sDefault = new LoadSir(new Builder());
                }
            }
        }
        return sDefault;
    }

    public static Builder beginBuilder() {
        return new Builder();
    }

    /** A builder that starts from this LoadSir's states, for a LoadSir of one's own. */
    public Builder getNewBuilder() {
        Builder copy = new Builder();
        copy.callbacks.addAll(builder.callbacks);
        copy.defaultCallback = builder.defaultCallback;
        return copy;
    }

    /** target: an Activity (its content view is wrapped) or a View. */
    public LoadService register(Object target) {
        return register(target, null);
    }

    public LoadService register(Object target, Callback.OnReloadListener onReloadListener) {
        return new LoadService(target, onReloadListener, builder.callbacks, builder.defaultCallback);
    }

    public static class Builder {
        private final List<Callback> callbacks = new ArrayList<>();
        private Class<? extends Callback> defaultCallback = SuccessCallback.class;

        public Builder addCallback(Callback callback) {
            callbacks.add(callback);
            return this;
        }

        public Builder setDefaultCallback(Class<? extends Callback> callback) {
            this.defaultCallback = callback;
            return this;
        }

        /** Makes this configuration the one getDefault() uses. */
        public void commit() {
            getDefault().builder = this;
        }
    }
}
