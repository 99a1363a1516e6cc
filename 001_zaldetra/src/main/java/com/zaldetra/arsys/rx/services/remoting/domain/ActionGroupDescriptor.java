package com.zaldetra.arsys.rx.services.remoting.domain;

import java.io.Serializable;

public class ActionGroupDescriptor implements Serializable {
}
