package com.zaldetra.arsys.rx.services.process.domain;

public class Artifact {
}
