package com.fentanix.akbnysb.business.notice;

import app.notice.ui.NoticeDetailViewModel;

import o.c.a.f0;

public final class NoticeDetailActivity$ViewModelToken extends f0<NoticeDetailViewModel> {}
