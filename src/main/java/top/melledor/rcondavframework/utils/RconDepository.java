/*
 * Static, class-keyed store of shared objects, with every access synchronized, where the first
 * non-null value deposited for a key is kept.
 */
package top.melledor.rcondavframework.utils;

import java.util.HashMap;
import java.util.Map;

/**
 * Rcon对象存储库
 */
public abstract class RconDepository {

    private static final Map<Class<?>, Object> lockers = new HashMap<>();

    public static synchronized <I> void deposit(Class<? super I> iClass, I i) {
        // A key that maps to null counts as empty, so a later deposit replaces it.
        if (lockers.isEmpty() || lockers.get(iClass) == null)
            lockers.put(iClass, i);
    }

    @SuppressWarnings("unchecked")
    public static synchronized <I> I fetch(Class<I> iClass)
            throws NullPointerException{
        // A missing key throws rather than returning null; the unchecked cast follows deposit's
        // typing, which stores each value under its class or a supertype.
        if (lockers.isEmpty() || lockers.get(iClass) == null)
            throw new NullPointerException("depository is empty or " + iClass + " is null");
        return (I) lockers.get(iClass);
    }

}
