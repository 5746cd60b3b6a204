package com.fentanix.akbnysb.business.plan;

import app.plan.PlanViewModel;

import org.kodein.di.TypeReference;

/**
 * Keeps the generic type so Kodein can match the PlanViewModel binding.
 */
public final class PlanActivity$ViewModelTypeToken extends TypeReference<PlanViewModel> {
}
