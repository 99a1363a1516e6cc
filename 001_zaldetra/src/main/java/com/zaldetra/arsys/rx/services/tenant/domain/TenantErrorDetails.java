package com.zaldetra.arsys.rx.services.tenant.domain;

public class TenantErrorDetails {
}
