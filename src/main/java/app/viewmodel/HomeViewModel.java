package app.viewmodel;

import android.app.Application;

import app.data.repository.DataRepository;

import f.n.b.g;

/**
 * Each instance builds its own DataRepository from the Application it receives.
 */
public final class HomeViewModel extends d.s.a {
    public final DataRepository repository;

    public HomeViewModel(Application application) {
        super(application);
        g.f(application, "application");
        this.repository = new DataRepository(application);
    }
}
