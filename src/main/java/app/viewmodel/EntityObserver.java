/*
 * Handles the first list of entities a LiveData emits. It bumps each entity's counters, saves each
 * one through the view model's repository, runs the callback, and then detaches. The emitted value
 * must be a List of DataEntity.
 */
package app.viewmodel;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.elviria.cutegirls.data.entities.DataEntity;

import app.data.repository.DataRepository;

import kotlin.jvm.functions.Function0;
import kotlin.random.Random;

import java.util.List;

public final class EntityObserver<T> implements Observer<T> {
    public final LiveData liveData;
    public final DetailViewModel viewModel;
    public final Function0 callback;
    public final LifecycleOwner lifecycleOwner;

    // Raises each entity's counters by random amounts, stores it, then stops observing.
    @Override
    public final void onChanged(T t) {
        for (DataEntity dataEntity : (List<DataEntity>) (List) t) {
            DataRepository dataRepository = this.viewModel.repository;
            Random random = Random.Default;
            // Kotlin's nextInt(from, until) includes from and excludes until. For views of 50 this
            // gives 60 to 149, and for favorites or downloads of 5 it gives 5 to 14. A counter
            // within 100 of Int.MAX_VALUE wraps the upper bound, and nextInt then throws.
            dataEntity.setViews(random.nextInt(dataEntity.getViews() + 10, dataEntity.getViews() + 100));
            dataEntity.setFavorites(random.nextInt(dataEntity.getFavorites(), dataEntity.getFavorites() + 10));
            dataEntity.setDownloads(random.nextInt(dataEntity.getDownloads(), dataEntity.getDownloads() + 10));
            dataRepository.update(dataEntity);
        }
        this.callback.invoke();
        // This removes every observer this owner has on the LiveData, not only this one, so later
        // emissions are not handled.
        this.liveData.removeObservers(this.lifecycleOwner);
    }

    public EntityObserver(LiveData liveData, DetailViewModel viewModel, LifecycleOwner lifecycleOwner, Function0 callback) {
        this.liveData = liveData;
        this.viewModel = viewModel;
        this.lifecycleOwner = lifecycleOwner;
        this.callback = callback;
    }
}
