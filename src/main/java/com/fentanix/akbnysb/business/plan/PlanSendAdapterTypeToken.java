package com.fentanix.akbnysb.business.plan;

import app.plan.PlanSendAdapter;

import org.kodein.di.TypeReference;

/**
 * Type token for looking up the PlanSendAdapter instance in PlanSendActivity's constructor.
 */
public final class PlanSendAdapterTypeToken extends TypeReference<PlanSendAdapter> {}
