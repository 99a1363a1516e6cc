package com.zaldetra.arsys.rx.services.record.domain;

public class IndexDefinition {
}
