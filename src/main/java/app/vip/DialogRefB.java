package app.vip;

import o.c.a.f0;

/**
 * VipDetailViewModel type given to x together with DialogFactory.
 */
public final class DialogRefB extends f0<VipDetailViewModel> {
}
