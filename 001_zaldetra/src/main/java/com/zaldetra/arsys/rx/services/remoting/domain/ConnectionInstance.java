package com.zaldetra.arsys.rx.services.remoting.domain;

public class ConnectionInstance {
}
