package top.melledor.rcondavframework.core.console.manager;

import top.melledor.rcondavframework.core.console.AbstractConsole;

/**
 * 控制台管理器
 */
public interface ConsoleManager {

    <T extends AbstractConsole> T initConsole(Class<T> consoleClass, T console) throws Exception;

    <T extends AbstractConsole> void destroyConsole(Class<T> consoleClass, T console) throws Exception;

    <T extends AbstractConsole> T getConsole(Class<T> consoleClass) throws Exception;
}
