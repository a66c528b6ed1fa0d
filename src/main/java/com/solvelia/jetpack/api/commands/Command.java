/*
 * Contract for a command: its label, argument types, description, permission, denial message and
 * handler.
 */
package com.solvelia.jetpack.api.commands;

import java.util.List;

import org.bukkit.command.CommandSender;

public interface Command
{
	String getLabel();
	String getArgTypes();
	String getDescription();
	String getPermissions();
	String getNoPermsMessage();
	
	
	boolean run(CommandSender sender, List<String> l);
}
