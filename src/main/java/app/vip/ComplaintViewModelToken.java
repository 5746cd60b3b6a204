package app.vip;

import org.kodein.di.TypeReference;

/**
 * Type key under which ComplaintViewModel is bound, passed to TypesKt.TT.
 */
public final class ComplaintViewModelToken extends TypeReference<ComplaintViewModel> {
}
