/*
 * Opens a TCP connection to host:port, wraps it in a UTF-8 Rcon client and logs in with the
 * password before returning it. Each getRcon call opens a new connection, and a failure to connect
 * surfaces as IOException.
 */
package top.melledor.rcondavframework.rcon.impl;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.channels.SocketChannel;
import java.nio.charset.StandardCharsets;

import nl.vv32.rcon.Rcon;

import top.melledor.rcondavframework.rcon.RconSource;

/** 默认 Rcon 来源，连接并登录指定的 Rcon 服务器 */
public record DefaultRconSource(String host, int port, String password) implements RconSource {

    @Override
    public Rcon getRcon() throws IOException {
        Rcon rcon = Rcon.newBuilder()
                .withChannel(SocketChannel.open(new InetSocketAddress(host, port)))
                .withCharset(StandardCharsets.UTF_8)
                .build();
        rcon.tryAuthenticate(password);
        return rcon;
    }
}
