/*
 * Console that sends a command string through the inherited Rcon and returns the server's reply.
 */
package top.melledor.rcondavframework.core.console.impl;

import java.io.IOException;

import top.melledor.rcondavframework.core.console.AbstractConsole;
import top.melledor.rcondavframework.core.enhancer.check.anno.Check;
import top.melledor.rcondavframework.core.enhancer.check.re.impl.DiscolorCodeReturnCheck;

/**
 * 默认控制台，通过 Rcon 发送命令
 */
public class DefaultConsole extends AbstractConsole {

    /**
     * Marks the reply for DiscolorCodeReturnCheck and the command for the default
     * SimpleParamCheck.
     */
    @Check(reCla = DiscolorCodeReturnCheck.class)
    public String sendCommand(@Check String command) throws IOException {
        return rcon.sendCommand(command);
    }
}
