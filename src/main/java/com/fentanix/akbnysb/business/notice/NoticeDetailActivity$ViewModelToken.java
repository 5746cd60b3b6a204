package com.fentanix.akbnysb.business.notice;

import app.notice.ui.NoticeDetailViewModel;

import org.kodein.di.TypeReference;

public final class NoticeDetailActivity$ViewModelToken extends TypeReference<NoticeDetailViewModel> {}
