/*
 * Captures the VipDetailViewModel type as a token so Kodein can look up its binding by type.
 */
package com.fentanix.akbnysb.business.vip;

import app.vip.VipDetailViewModel;

import org.kodein.di.TypeReference;

public final class ViewModelTypeToken extends TypeReference<VipDetailViewModel> {
}
