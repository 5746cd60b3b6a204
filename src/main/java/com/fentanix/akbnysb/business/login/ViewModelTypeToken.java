package com.fentanix.akbnysb.business.login;

import o.c.a.f0;

/**
 * Concrete subclass, so LoginViewModel stays readable as the superclass type argument despite
 * erasure.
 */
public final class ViewModelTypeToken extends f0<LoginViewModel> {

}
