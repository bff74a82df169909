/*
 * Stateless Dagger factory for CardInfoBuilder: create() returns one shared factory, built when
 * InstanceHolder is first loaded, while get() and newInstance() build a new CardInfoBuilder on
 * each call.
 */
package app.cardinal;

import dagger.internal.Factory;

public final class SingletonFactory implements Factory<CardInfoBuilder> {

    public static final class InstanceHolder {
        private static final SingletonFactory INSTANCE = new SingletonFactory();

        public static SingletonFactory getInstance() {
            return INSTANCE;
        }
    }

    public static SingletonFactory create() {
        return InstanceHolder.getInstance();
    }

    public static CardInfoBuilder newInstance() {
        return new CardInfoBuilder();
    }

    @Override
    public CardInfoBuilder get() {
        return newInstance();
    }
}
