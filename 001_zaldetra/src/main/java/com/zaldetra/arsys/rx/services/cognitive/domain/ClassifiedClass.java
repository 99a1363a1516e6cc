package com.zaldetra.arsys.rx.services.cognitive.domain;

public class ClassifiedClass {
}
