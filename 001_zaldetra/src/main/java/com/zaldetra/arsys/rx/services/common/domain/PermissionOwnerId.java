package com.zaldetra.arsys.rx.services.common.domain;

public class PermissionOwnerId {
}
