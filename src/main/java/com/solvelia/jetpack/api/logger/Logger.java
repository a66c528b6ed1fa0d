/*
 * Prints ANSI-coloured, level-tagged messages to standard output when their level reaches
 * printLevel. warn and error also send the message to online players with the given permissions,
 * whatever printLevel is. The generic log method picks its tag only by an exact match on one of
 * the four levels.
 */
package com.solvelia.jetpack.api.logger;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class Logger {

    /**
     * Threshold: messages whose level number is below this one's are not printed.
     */
    private LogLevel printLevel;

    public Logger(LogLevel printLevel) {
        this.printLevel = printLevel;
    }

    public void log(LogLevel level, String message) {
        // Messages below the print level are dropped; higher levels pass.
        if (printLevel.getLevel() > level.getLevel()) {
            return;
        }

        // Once past the early return, each printLevel test here is already true, so the branch is
        // chosen by level equality alone. A level matching none of the four prints nothing, and
        // log never messages players.
        if (printLevel.getLevel() <= LogLevel.SPAM.getLevel() && level == LogLevel.SPAM) {
            System.out.println("\u001B[0;37m[SPAM]: \u001B[0m" + message);
        }

        if (printLevel.getLevel() <= LogLevel.INFO.getLevel() && level == LogLevel.INFO) {
            System.out.println("\u001B[0;37m[INFO]: \u001B[0m" + message);
        }

        if (printLevel.getLevel() <= LogLevel.WARN.getLevel() && level == LogLevel.WARN) {
            System.out.println("\u001B[0;33m[WARNING]: \u001B[0m" + message);
        }

        if (printLevel.getLevel() <= LogLevel.ERROR.getLevel() && level == LogLevel.ERROR) {
            System.out.println("\u001B[0;31m[ERROR]: \u001B[0m" + message);
        }
    }

    public void spam(String message) {
        if (printLevel.getLevel() <= LogLevel.SPAM.getLevel()) {
            System.out.println("\u001B[0;37m[SPAM]: \u001B[0m" + message);
        }
    }

    public void info(String message) {
        if (printLevel.getLevel() <= LogLevel.INFO.getLevel()) {
            System.out.println("\u001B[0;37m[INFO]: \u001B[0m" + message);
        }
    }

    public void warn(String message) {
        if (printLevel.getLevel() <= LogLevel.WARN.getLevel()) {
            System.out.println("\u001B[0;33m[WARNING]: \u001B[0m" + message);
        }

        // The player broadcast below runs even when printLevel has suppressed the console line.
        if (Bukkit.getOnlinePlayers().isEmpty()) {
            return;
        }

        for (Player player : Bukkit.getOnlinePlayers()) {
            // Warnings reach players with either the builder or the admin permission; errors go to
            // admin only.
            if (player.hasPermission("Zombies.Builder") || player.hasPermission("Zombies.Admin")) {
                // The § codes are Minecraft colour formatting: §e yellow here, §c red for errors.
                player.sendMessage("§e[WARNING]: " + message);
            }
        }
    }

    public void error(String message) {
        if (printLevel.getLevel() <= LogLevel.ERROR.getLevel()) {
            System.out.println("\u001B[0;31m[ERROR]: \u001B[0m" + message);
        }

        if (Bukkit.getOnlinePlayers().isEmpty()) {
            return;
        }

        for (Player player : Bukkit.getOnlinePlayers()) {
            if (player.hasPermission("Zombies.Admin")) {
                player.sendMessage("§c[ERROR]: " + message);
            }
        }
    }
}
