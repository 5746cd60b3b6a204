package app.vip;

import androidx.appcompat.app.AppCompatActivity;

import org.kodein.di.TypeReference;

/**
 * AppCompatActivity provider for the VipDetailViewModel binding, paired with VipDetailViewModelFactory.
 */
public final class VipDetailViewModelContextRef extends TypeReference<AppCompatActivity> {
}
