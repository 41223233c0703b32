/*
 * Builds a ContextHolder from three providers: get() asks each provider for a value on every call
 * and creates a new holder from them. create and newInstance are static shortcuts for those two
 * steps.
 */
package unnamed;

import android.content.Context;

public final class ContextFactory implements Factory<ContextHolder> {
    public final Provider<Context> contextProvider;
    public final Provider<DataStore> firstProvider;
    public final Provider<DataStore> secondProvider;

    public ContextFactory(Provider<Context> contextProvider, Provider<DataStore> firstProvider, Provider<DataStore> secondProvider) {
        this.contextProvider = contextProvider;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    @Override
    public ContextHolder get() {
        // Both DataStore providers share a type, so swapping first and second still compiles but
        // changes which store the holder gets in each slot.
        return newInstance(this.contextProvider.get(), this.firstProvider.get(), this.secondProvider.get());
    }

    public static ContextFactory create(Provider<Context> contextProvider, Provider<DataStore> firstProvider, Provider<DataStore> secondProvider) {
        return new ContextFactory(contextProvider, firstProvider, secondProvider);
    }

    public static ContextHolder newInstance(Context context, DataStore first, DataStore second) {
        return new ContextHolder(context, first, second);
    }
}
