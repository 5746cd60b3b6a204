package com.fentanix.akbnysb.business.mine;

import app.login.SplashViewModel;

import o.c.a.f0;

public final class SettingsActivity$ViewModelToken extends f0<SplashViewModel> {}
