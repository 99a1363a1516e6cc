package com.zaldetra.arsys.rx.services.functionalrole.domain;

import com.zaldetra.arsys.rx.services.common.Identifiable;
import com.fasterxml.jackson.annotation.JsonIgnore;

public class FunctionalRole implements Identifiable<String> {

    private String name;

    @Override
    @JsonIgnore
    public String getId() {
        return name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
