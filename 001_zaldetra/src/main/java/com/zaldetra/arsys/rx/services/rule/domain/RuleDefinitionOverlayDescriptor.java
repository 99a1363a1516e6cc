package com.zaldetra.arsys.rx.services.rule.domain;

import com.zaldetra.arsys.rx.services.common.domain.OverlayDescriptor;

/**
 * Rule definition overlay descriptor.
 */
public class RuleDefinitionOverlayDescriptor extends OverlayDescriptor {
}
