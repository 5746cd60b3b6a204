package com.fentanix.akbnysb.business.plan;

import app.plan.PlanViewModel;

import org.kodein.di.TypeReference;

/**
 * Type token for looking up the PlanViewModel instance in PlanSendActivity's constructor.
 */
public final class PlanViewModelTypeToken extends TypeReference<PlanViewModel> {}
