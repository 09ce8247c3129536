/*
 * Home screen view model that builds its own DataRepository from the application and keeps it for
 * its lifetime, separate from DetailViewModel's.
 */
package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import app.data.repository.DataRepository;

import kotlin.jvm.internal.Intrinsics;

public final class HomeViewModel extends AndroidViewModel {
    public final DataRepository repository;

    public HomeViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        this.repository = new DataRepository(application);
    }
}
