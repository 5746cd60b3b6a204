package com.fentanix.akbnysb.business.mine;

import app.login.SplashViewModel;

import org.kodein.di.TypeReference;

public final class SettingsActivity$ViewModelToken extends TypeReference<SplashViewModel> {}
