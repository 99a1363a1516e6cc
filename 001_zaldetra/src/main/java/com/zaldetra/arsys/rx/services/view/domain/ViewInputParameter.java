package com.zaldetra.arsys.rx.services.view.domain;

public class ViewInputParameter {
}
