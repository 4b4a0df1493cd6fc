/*
 * Supplies an Rcon connection, and creating one may throw IOException.
 */
package top.melledor.rcondavframework.rcon;

import java.io.IOException;

import nl.vv32.rcon.Rcon;

/**
 * Rcon具体实现
 */
public interface RconSource {

    Rcon getRcon() throws IOException;
}
