package com.common.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.KodeinContext
import org.kodein.di.android.closestKodein
import org.kodein.di.generic.kcontext

/**
 * Activity with a layout id and the closest Kodein container. onCreate calls initView,
 * observeData and loadData in that order.
 */
abstract class BaseActivity(layoutId: Int) : AppCompatActivity(layoutId), KodeinAware {

    override val kodein: Kodein by closestKodein()

    // Bindings scoped to the screen (view models) are looked up with the screen as context
    override val kodeinContext: KodeinContext<*> = kcontext<AppCompatActivity>(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView(savedInstanceState)
        observeData()
        loadData()
    }

    open fun initView(savedInstanceState: Bundle?) {}

    open fun observeData() {}

    open fun loadData() {}
}
