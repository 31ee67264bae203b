/*
 * Loads the plug-in from target/classes into the stub Server and checks the text that typed event
 * lines give back. Each test calls start, which may first write config.yml so that onEnable reads
 * it. Then run fires one event and returns the message the plug-in left on it. The first test
 * edits the saved file and restarts to show that edits are kept; the last drives Server.main
 * through standard input.
 */
package com.github.nornelio.customizeableeverything;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class CustomizeableEverythingTest {
    /**
     * JUnit gives each test a fresh directory, so one test's config.yml never reaches another.
     */
    @TempDir
    File folder;

    Path configFile(){
        return folder.toPath().resolve("CustomizeableEverything/config.yml");
    }

    // Writes config.yml when given, then loads the plug-in from its classes as the server loads a jar.
    Server start(String config) throws Exception {
        // With null no file exists, so the plug-in starts from an empty configuration.
        if(config != null){
            Files.createDirectories(configFile().getParent());
            Files.writeString(configFile(), config);
        }
        Server server = new Server();
        server.load(new File("target/classes"), folder);
        return server;
    }

    @Test
    void enableWritesEveryKeyAndKeepsEditedValues() throws Exception {
        start(null);
        FileConfiguration config = new FileConfiguration(new HashMap<>());
        config.load(configFile().toFile());
        for(String key : new String[]{"joinMessage", "quitMessage", "chatFormat"}){
            assertNotNull(config.getString(key), key);
        }
        for(DamageCause cause : DamageCause.values()){
            assertEquals("", config.getString("death." + cause.name()), cause.name());
        }
        // The default template, going by the joinMessage test, is "§e 'playerName' joined the
        // game". The edit turns it into "Hi 'playerName' the game", so Alice gives "Hi Alice the
        // game".
        Files.writeString(configFile(), Files.readString(configFile()).replace("§e 'playerName' joined", "Hi 'playerName'"));
        assertEquals("Hi Alice the game", start(null).run("join Alice"));
        assertTrue(Files.readString(configFile()).contains("Hi 'playerName'"));
    }

    @Test
    void joinMessage() throws Exception {
        assertEquals("§e Alice joined the game", start(null).run("join Alice"));
    }

    @Test
    void quitMessage() throws Exception {
        assertEquals("§e Alice left the game", start(null).run("quit Alice"));
    }

    @Test
    void chatFormatFillsTeamAndMessage() throws Exception {
        Server server = start(null);
        // Without a team the prefix and suffix are empty, which leaves the outer spaces; the % in
        // the message must come through the String.format call in run unchanged.
        assertEquals(" Alice §8: §r 100% sure ", server.run("chat Alice 100% sure"));
        server.run("team Bob [A] [/A]");
        assertEquals("[A] Bob §8: §r hi [/A]", server.run("chat Bob hi"));
        // The text after the name is one space, which split with -1 turns into two empty strings:
        // an empty prefix and an empty suffix.
        server.run("team Carol  ");
        assertEquals(" Carol §8: §r hi ", server.run("chat Carol hi"));
    }

    @Test
    void deathMessageFromTheCauseTemplate() throws Exception {
        Server server = start("death:\n  POISON: \"'playerName' was poisoned'message'\"\n  ENTITY_ATTACK: \"'playerName' was slain by 'killerName'\"\n");
        assertEquals("Alice was poisoned", server.run("death Alice POISON"));
        assertEquals("Alice was slain by PLAYER", server.run("death Alice ENTITY_ATTACK Bob"));
        assertEquals("Bob died", server.run("death Bob"));
    }

    @Test
    void emptyTemplatesKeepTheServerText() throws Exception {
        Server server = start("joinMessage: ''\nquitMessage: ''\nchatFormat: ''\n");
        assertEquals("§eAlice joined the game", server.run("join Alice"));
        assertEquals("<Alice> hi", server.run("chat Alice hi"));
        assertEquals("Alice died", server.run("death Alice FALL"));
        assertEquals("§eAlice left the game", server.run("quit Alice"));
    }

    @Test
    void stopEndsTheLinesAndDisables() throws Exception {
        // File.toURI ends in a slash when the link leads to a directory, so the class loader reads
        // it as a class folder; main passes the link's parent, folder, to load.
        Path jar = Files.createSymbolicLink(folder.toPath().resolve("jar"), Path.of("target/classes").toAbsolutePath());
        // stop comes first, so the loop ends before the join line runs.
        System.setIn(new ByteArrayInputStream("stop\njoin Alice\n".getBytes()));
        PrintStream stdout = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setOut(new PrintStream(out));
        Server.main(new String[]{jar.toString()});
        System.setOut(stdout);
        assertEquals(0, out.size());
    }
}
