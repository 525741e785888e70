// Stands in for the Bukkit API.
package org.bukkit.command;

public class Command {

	final String name, usage;
	CommandExecutor executor;

	public Command(String name, String usage) {
		this.name = name;
		this.usage = usage;
	}

	public String getName() {
		return name;
	}

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}

	public void execute(CommandSender sender, String[] args) {
		// Usage is sent unaltered, without Bukkit's <command> substitution.
		if(!executor.onCommand(sender, this, name, args)){
			sender.sendMessage(usage);
		}
	}

}
