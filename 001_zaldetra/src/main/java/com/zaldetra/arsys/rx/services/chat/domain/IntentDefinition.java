package com.zaldetra.arsys.rx.services.chat.domain;

public class IntentDefinition {
}
