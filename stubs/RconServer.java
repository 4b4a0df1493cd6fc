// Stand-in for a game server's RCON port: answers each command with its own text in formatting
// codes. Run: java stubs/RconServer.java PORT PASSWORD
package stubs;

import java.io.DataInputStream;
import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

public record RconServer(ServerSocket serverSocket, String password) implements Runnable {

    public static void main(String[] args) throws IOException {
        new RconServer(new ServerSocket(Integer.parseInt(args[0])), args[1]).run();
    }

    @Override
    public void run() {
        try {
            while (true) {
                Socket client = serverSocket.accept();
                new Thread(() -> serve(client)).start();
            }
        } catch (IOException ignored) {
        }
    }

    private void serve(Socket client) {
        try (client; DataInputStream in = new DataInputStream(client.getInputStream())) {
            while (true) {
                byte[] data = new byte[Integer.reverseBytes(in.readInt())];
                in.readFully(data);
                ByteBuffer packet = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
                int id = packet.getInt();
                boolean login = packet.getInt() == 3;
                String body = new String(data, 8, data.length - 10, StandardCharsets.UTF_8);
                // Unlike a game server, this only echoes the command text wrapped in formatting
                // codes instead of running it, and answers a login with an empty body.
                byte[] reply = (login ? "" : "\u00a76" + body + "\u00a7r").getBytes(StandardCharsets.UTF_8);
                client.getOutputStream().write(ByteBuffer.allocate(14 + reply.length).order(ByteOrder.LITTLE_ENDIAN)
                        .putInt(10 + reply.length)
                        .putInt(login && !body.equals(password) ? -1 : id)
                        .putInt(login ? 2 : 0)
                        .put(reply).put(new byte[2]).array());
            }
        } catch (IOException ignored) {
        }
    }
}
