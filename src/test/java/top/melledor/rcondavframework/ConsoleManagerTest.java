/*
 * Runs the manager against a local RconServer on a free port; one manager is shared by every test,
 * so consoles cached by one test persist into the next. It covers stripping of formatting codes,
 * caching, rejection of a wrong password, @Check filtering, the init and destroy lifecycle, and
 * the depository keeping its first value.
 */
package top.melledor.rcondavframework;

import static org.junit.Assert.*;

import java.io.IOException;
import java.net.ServerSocket;

import org.junit.BeforeClass;
import org.junit.Test;

import stubs.RconServer;
import top.melledor.rcondavframework.core.console.AbstractConsole;
import top.melledor.rcondavframework.core.console.impl.DefaultConsole;
import top.melledor.rcondavframework.core.console.manager.impl.DefaultConsoleManager;
import top.melledor.rcondavframework.core.enhancer.check.anno.Check;
import top.melledor.rcondavframework.core.enhancer.check.pe.ParameterCheck;
import top.melledor.rcondavframework.core.enhancer.check.re.ReturnCheck;
import top.melledor.rcondavframework.rcon.impl.DefaultRconSource;
import top.melledor.rcondavframework.utils.RconDepository;

public class ConsoleManagerTest {

    private static int port;
    private static DefaultConsoleManager manager;

    @BeforeClass
    public static void start() throws Exception {
        // Port 0 makes the system pick a free port, which is read back and handed to the source.
        ServerSocket serverSocket = new ServerSocket(0);
        new Thread(new RconServer(serverSocket, "secret")).start();
        port = serverSocket.getLocalPort();
        // The server socket is already bound, so this connection and login succeed even if the
        // accept thread has not yet started.
        manager = new DefaultConsoleManager(new DefaultRconSource("localhost", port, "secret"));
    }

    @Test
    public void sendsCommandsWithoutFormattingCodes() throws Exception {
        DefaultConsole console = manager.getConsole(DefaultConsole.class);
        // The server wraps each reply in § codes, so equality with the bare command shows the
        // codes were removed on the way back.
        assertEquals("list", console.sendCommand("list"));
        assertEquals("say hi", console.sendCommand("say hi"));
        assertSame(console, manager.getConsole(DefaultConsole.class));
    }

    @Test
    public void wrongPasswordFails() {
        // getRcon opens its own connection here, so the shared manager's login is unaffected.
        assertThrows(IOException.class, () -> new DefaultRconSource("localhost", port, "wrong").getRcon());
    }

    @Test
    public void appliesChecksAndRunsLifecycle() throws Exception {
        EchoConsole console = manager.getConsole(EchoConsole.class);
        assertEquals(1, EchoConsole.inits);
        // Trace: " hi " passes paramCheck, is trimmed to "hi", echo returns "hi", and returnFilter
        // appends "!", giving "hi!".
        assertEquals("hi!", console.echo(" hi "));
        // "" fails paramCheck, so the exception is thrown before echo runs.
        assertThrows(IllegalArgumentException.class, () -> console.echo(""));
        // The proxy rethrows the target's cause, so the checked IOException reaches the caller
        // unwrapped.
        assertThrows(IOException.class, console::fail);
        manager.destroyConsole(EchoConsole.class, console);
        assertEquals(1, EchoConsole.destroys);
        // Destroy emptied the cache, so a new proxy is built and init runs again.
        assertNotSame(console, manager.getConsole(EchoConsole.class));
    }

    @Test
    public void depositoryKeepsFirstDeposit() {
        RconDepository.deposit(String.class, "first");
        RconDepository.deposit(String.class, "second");
        assertEquals("first", RconDepository.fetch(String.class));
        assertThrows(NullPointerException.class, () -> RconDepository.fetch(Integer.class));
    }

    public static class EchoConsole extends AbstractConsole {
        /**
         * Static counters, so they survive the proxy being rebuilt and count calls across all
         * instances.
         */
        static int inits, destroys;

        @Override
        protected void init() { inits++; }

        @Override
        protected void destroy() { destroys++; }

        @Check(reCla = TrimExclaim.class)
        public String echo(@Check(paCla = TrimExclaim.class) String text) {
            return text;
        }

        public void fail() throws IOException { throw new IOException(); }
    }

    public static class TrimExclaim implements ParameterCheck, ReturnCheck {
        @Override
        public boolean paramCheck(Class<?> paramClass, Object arg) {
            return !"".equals(arg);
        }

        @Override
        public Object paramFilter(Object arg) {
            return ((String) arg).trim();
        }

        @Override
        public Object returnFilter(Object obj) {
            return obj + "!";
        }
    }
}
