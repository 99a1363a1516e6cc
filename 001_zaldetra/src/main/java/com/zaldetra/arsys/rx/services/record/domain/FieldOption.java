package com.zaldetra.arsys.rx.services.record.domain;

public enum FieldOption {
    REQUIRED, OPTIONAL
}
