package com.fentanix.akbnysb.business.plan;

import app.plan.PlanViewModel;

import o.c.a.f0;

/**
 * Type token for looking up the PlanViewModel instance in PlanSendActivity's constructor.
 */
public final class ViewModelProvider extends f0<PlanViewModel> {}
