/*
 * Captures System.out to check which messages a Logger prints for its level, and with which colour
 * prefix, and which online players are also sent them according to their permissions.
 */
package com.solvelia.jetpack.api.logger;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.Collections;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

class LoggerTest {

    @Test
    void printsWhatItsLevelLetsAndTellsThePermittedPlayers() throws Exception {
        Bukkit.reset();
        Player builder = new Player("builder");
        builder.addPermission("Zombies.Builder");
        Player admin = new Player("admin");
        admin.addPermission("Zombies.Admin");
        Player guest = new Player("guest");
        Bukkit.join(builder);
        Bukkit.join(admin);
        Bukkit.join(guest);

        PrintStream console = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Restored in the finally block so a failing call does not leave standard output captured
        // for later tests.
        System.setOut(new PrintStream(out, true, "UTF-8"));
        try {
            Logger logger = new Logger(LogLevel.WARN);
            logger.spam("s");
            logger.info("i");
            logger.warn("w");
            logger.error("e");
            logger.log(LogLevel.INFO, "log i");
            logger.log(LogLevel.WARN, "log w");
            logger.log(LogLevel.ERROR, "log e");
            Logger everything = new Logger(LogLevel.SPAM);
            everything.spam("s");
            everything.info("i");
        } finally {
            System.setOut(console);
        }
        // Only WARN and ERROR lines pass the WARN logger, whether through the level methods or
        // through log; the trailing empty string matches the line separator after the last printed
        // line.
        assertEquals(String.join(System.lineSeparator(),
                "\u001B[0;33m[WARNING]: \u001B[0mw",
                "\u001B[0;31m[ERROR]: \u001B[0me",
                "\u001B[0;33m[WARNING]: \u001B[0mlog w",
                "\u001B[0;31m[ERROR]: \u001B[0mlog e",
                "\u001B[0;37m[SPAM]: \u001B[0ms",
                "\u001B[0;37m[INFO]: \u001B[0mi", ""), out.toString("UTF-8"));
        // Only the warn and error calls reach players, not their log counterparts. Zombies.Builder
        // receives warnings, Zombies.Admin receives warnings and errors, and a player with neither
        // permission gets nothing.
        assertEquals(Collections.singletonList("§e[WARNING]: w"), builder.messages);
        assertEquals(Arrays.asList("§e[WARNING]: w", "§c[ERROR]: e"), admin.messages);
        assertTrue(guest.messages.isEmpty());
    }
}
