/*
 * Base for consoles that share one Rcon taken from RconDepository, with empty init and destroy
 * hooks.
 */
package top.melledor.rcondavframework.core.console;

import nl.vv32.rcon.Rcon;

import top.melledor.rcondavframework.utils.RconDepository;

/**
 * 抽象控制台
 */
public abstract class AbstractConsole {

    /**
     * Fetched at construction, so an Rcon must be deposited first or NullPointerException is
     * thrown.
     */
    protected Rcon rcon = RconDepository.fetch(Rcon.class);

    protected void destroy(){}

    protected void init(){}

    @Override
    public int hashCode() {
        return this.getClass().hashCode();
    }
}
