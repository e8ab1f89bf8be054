package com.facebook.ads;

// Stand-in for the Facebook Audience Network SDK's ad interface: what its listeners get back.
public interface Ad {

    // The load config of every ad type, builder and config in one.
    class LoadConfig<L extends AdListener> {
        public L listener;

        public LoadConfig<L> withAdListener(L listener) {
            this.listener = listener;
            return this;
        }

        public LoadConfig<L> build() {
            return this;
        }
    }
}
