package com.fentanix.akbnysb.business.vip;

import o.c.a.f0;

/**
 * The subclass fixes VipDetailViewModel as the type argument, so the type stays readable at
 * runtime despite erasure.
 */
public final class ViewModelTypeToken extends f0<VipDetailViewModel> {
}
