/*
 * Builds consoles wrapped in ByteBuddy subclasses that forward every method not declared by Object
 * to a real console instance, running the enhancer's parameter filter before the call and its
 * return filter after it. The constructor connects through the RconSource and deposits the
 * resulting Rcon in RconDepository under Rcon.class. Consoles are cached per class: getConsole
 * creates and initialises one on a miss, and destroyConsole runs destroy and evicts it so the next
 * getConsole builds a fresh one. All three public methods synchronize on the manager, so the cache
 * is never touched concurrently.
 */
package top.melledor.rcondavframework.core.console.manager.impl;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import net.bytebuddy.ByteBuddy;
import net.bytebuddy.implementation.InvocationHandlerAdapter;
import net.bytebuddy.matcher.ElementMatchers;
import nl.vv32.rcon.Rcon;

import top.melledor.rcondavframework.core.console.AbstractConsole;
import top.melledor.rcondavframework.core.console.manager.ConsoleManager;
import top.melledor.rcondavframework.core.enhancer.impl.DefaultConsoleEnhancer;
import top.melledor.rcondavframework.rcon.RconSource;
import top.melledor.rcondavframework.utils.RconDepository;

/** 默认控制台管理器，创建经命令增强代理的控制台 */
public class DefaultConsoleManager implements ConsoleManager {

    private final DefaultConsoleEnhancer enhancer = new DefaultConsoleEnhancer();
    private final Map<Class<?>, AbstractConsole> consoles = new HashMap<>();

    public DefaultConsoleManager(RconSource rconSource) throws IOException {
        RconDepository.deposit(Rcon.class, rconSource.getRcon());
    }

    @Override
    public synchronized <T extends AbstractConsole> T initConsole(Class<T> consoleClass, T console) throws Exception {
        // init runs on the wrapped target before the proxy exists, and every proxied call is
        // forwarded to that same target, so the proxy's own fields are never used.
        call(console, "init");
        // The generated subclass is instantiated through a no-argument constructor, so
        // consoleClass needs one.
        T managed = new ByteBuddy()
                .subclass(consoleClass)
                .method(ElementMatchers.not(ElementMatchers.isDeclaredBy(Object.class)))
                .intercept(InvocationHandlerAdapter.of((proxy, method, args) -> {
                    var parameterEnhance = enhancer.parameterEnhance(method, args);
                    method.setAccessible(true);
                    Object result;
                    try {
                        // parameterEnhance rewrites the args array in place when any parameter
                        // carries @Check; otherwise the original arguments go through untouched.
                        result = method.invoke(console, parameterEnhance.enabled() ? parameterEnhance.enhance() : args);
                    } catch (InvocationTargetException e) {
                        // Unwrapping lets callers see the console's own exception, e.g. the
                        // IOException from the test's fail(), rather than
                        // InvocationTargetException.
                        throw e.getCause();
                    }
                    var returnEnhance = enhancer.returnEnhance(method, result, method.getReturnType());
                    return returnEnhance.enabled() ? returnEnhance.enhance() : result;
                }))
                .make()
                .load(consoleClass.getClassLoader())
                .getLoaded()
                .getDeclaredConstructor()
                .newInstance();
        // A second initConsole for the same class replaces the earlier cached proxy.
        consoles.put(consoleClass, managed);
        return managed;
    }

    @Override
    public synchronized <T extends AbstractConsole> void destroyConsole(Class<T> consoleClass, T console) throws Exception {
        // When given the managed proxy, the reflective call dispatches to its override, which
        // forwards destroy to the wrapped target.
        call(console, "destroy");
        // Eviction is by class only; the console argument is not compared with the cached one.
        consoles.remove(consoleClass);
    }

    @Override
    public synchronized <T extends AbstractConsole> T getConsole(Class<T> consoleClass) throws Exception {
        AbstractConsole console = consoles.get(consoleClass);
        // A miss caches through initConsole, so a repeated getConsole returns the same proxy, as
        // the test's assertSame expects.
        return console != null ? consoleClass.cast(console)
                : initConsole(consoleClass, consoleClass.getDeclaredConstructor().newInstance());
    }

    private static void call(AbstractConsole console, String methodName) throws Exception {
        // Only parameterless methods declared on AbstractConsole itself can be called; any other
        // name throws NoSuchMethodException.
        Method method = AbstractConsole.class.getDeclaredMethod(methodName);
        method.setAccessible(true);
        method.invoke(console);
    }
}
