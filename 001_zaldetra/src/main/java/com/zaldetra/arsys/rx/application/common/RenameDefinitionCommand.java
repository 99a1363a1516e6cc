package com.zaldetra.arsys.rx.application.common;

import com.zaldetra.arsys.rx.services.common.Command;

/**
 * Base of the commands that rename a definition from {@code name} to {@code newName}.
 */
public abstract class RenameDefinitionCommand extends Command {

    protected String name;

    protected String newName;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNewName() {
        return newName;
    }

    public void setNewName(String newName) {
        this.newName = newName;
    }
}
