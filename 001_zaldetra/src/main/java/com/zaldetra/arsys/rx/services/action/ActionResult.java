package com.zaldetra.arsys.rx.services.action;

/**
 * The result of a custom action executed from a process.
 */
public class ActionResult {
}
