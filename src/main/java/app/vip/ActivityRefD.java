package app.vip;

import androidx.appcompat.app.AppCompatActivity;

import org.kodein.di.TypeReference;

/**
 * AppCompatActivity provider for the ComplaintViewModel binding, paired with ActivityFactory.
 */
public final class ActivityRefD extends TypeReference<AppCompatActivity>{
}
