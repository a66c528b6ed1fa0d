package com.solvelia.jetpack.api.commands;

import java.util.List;

import org.bukkit.command.CommandSender;

/**
 * The interface and its methods are implicitly abstract and public; these modifiers change
 * nothing.
 */
public abstract interface Command
{
	abstract public String getLabel();
	abstract public String getArgTypes();
	abstract public String getDescription();
	abstract public String getPermissions();
	abstract public String getNoPermsMessage();
	
	
	abstract public boolean run(CommandSender sender, List<String> l);
}
