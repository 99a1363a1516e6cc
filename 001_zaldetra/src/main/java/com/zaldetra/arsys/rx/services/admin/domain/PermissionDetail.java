package com.zaldetra.arsys.rx.services.admin.domain;

public class PermissionDetail {
}
