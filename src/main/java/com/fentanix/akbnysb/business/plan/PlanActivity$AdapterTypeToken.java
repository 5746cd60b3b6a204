package com.fentanix.akbnysb.business.plan;

import app.shared.core.feature.plan.PlanAdapter;

import org.kodein.di.TypeReference;

/**
 * Keeps the generic type so Kodein can match the PlanAdapter binding.
 */
public final class PlanActivity$AdapterTypeToken extends TypeReference<PlanAdapter> {
}
