package top.melledor.rcondavframework.rcon;

import java.io.IOException;

import nl.vv32.rcon.Rcon;

/**
 * Rcon具体实现
 */
public interface RconSource {

    /**
     * Declares IOException, so obtaining an Rcon can fail; callers must handle it.
     */
    Rcon getRcon() throws IOException;
}
