package app.vip;

import androidx.appcompat.app.AppCompatActivity;

import org.kodein.di.TypeReference;

/**
 * AppCompatActivity provider for the ComplaintViewModel binding, paired with ComplaintViewModelFactory.
 */
public final class ComplaintViewModelContextRef extends TypeReference<AppCompatActivity>{
}
