package com.fentanix.akbnysb.business.plan;

import app.plan.PlanSendAdapter;

import o.c.a.f0;

/**
 * Type token for looking up the PlanSendAdapter instance in PlanSendActivity's constructor.
 */
public final class AdapterProvider extends f0<PlanSendAdapter> {}
