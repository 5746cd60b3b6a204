package app.vip;

import androidx.appcompat.app.AppCompatActivity;

import org.kodein.di.TypeReference;

/**
 * AppCompatActivity provider for the FeedbackViewModel binding, paired with ActivityFactory.
 */
public final class ActivityRefD extends TypeReference<AppCompatActivity>{
}
