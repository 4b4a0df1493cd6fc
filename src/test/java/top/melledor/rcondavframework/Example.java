/*
 * Command-line runner: args[0], args[1] and args[2] are host, port and password; each later
 * argument is sent as one command and its reply printed, after which the console is destroyed.
 * Fewer than three arguments throw ArrayIndexOutOfBoundsException, and a non-numeric port throws
 * NumberFormatException.
 */
package top.melledor.rcondavframework;

import top.melledor.rcondavframework.core.console.impl.DefaultConsole;
import top.melledor.rcondavframework.core.console.manager.impl.DefaultConsoleManager;
import top.melledor.rcondavframework.rcon.impl.DefaultRconSource;

/** 示例：参数为 host port password command...，打印每条命令的回复 */
public class Example {

    public static void main(String[] args) throws Exception {
        var manager = new DefaultConsoleManager(
                new DefaultRconSource(args[0], Integer.parseInt(args[1]), args[2]));
        DefaultConsole console = manager.getConsole(DefaultConsole.class);
        for (int i = 3; i < args.length; i++)
            System.out.println(console.sendCommand(args[i]));
        manager.destroyConsole(DefaultConsole.class, console);
    }
}
