package app.vip;

import androidx.appcompat.app.AppCompatActivity;

import org.kodein.di.TypeReference;

/**
 * AppCompatActivity provider for the second VipViewModel binding, paired with ViewModelFactoryB.
 */
public final class ActivityRefB extends TypeReference<AppCompatActivity> {
}
