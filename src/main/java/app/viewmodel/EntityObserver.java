package app.viewmodel;

import androidx.lifecycle.LiveData;

import com.elviria.cutegirls.data.entities.DataEntity;

import app.data.repository.DataRepository;

import d.s.j;
import d.s.q;

import java.util.List;

/**
 * Observer for a list of DataEntity; it passes every entity to DataRepository.update before
 * calling the callback.
 */
public final class EntityObserver<T> implements q<T> {
    public final LiveData liveData;
    public final DetailViewModel viewModel;
    public final f.n.a.a callback;
    public final j lifecycleOwner;

    // Raises each entity's counters by random amounts, stores it, then stops observing.
    @Override
    public final void a(T t) {
        // The list is cast unchecked, so an element that is not a DataEntity fails here. An empty
        // list updates nothing but still reaches the callback.
        for (DataEntity dataEntity : (List<DataEntity>) (List) t) {
            DataRepository dataRepository = this.viewModel.repository;
            f.o.c_2.a random = f.o.c_2.b;
            // The bounds are shifted by 10 and 100: views of 50 pass 60 and 110.
            dataEntity.setViews(random.c(dataEntity.getViews() + 10, dataEntity.getViews() + 100));
            // Favorites and downloads pass the current value and the current value plus 10: 7
            // gives 7 and 17.
            dataEntity.setFavorites(random.c(dataEntity.getFavorites(), dataEntity.getFavorites() + 10));
            dataEntity.setDownloads(random.c(dataEntity.getDownloads(), dataEntity.getDownloads() + 10));
            dataRepository.update(dataEntity);
        }
        // This runs only after every entity has been handed to update.
        this.callback.a();
        this.liveData.i(this.lifecycleOwner);
    }

    public EntityObserver(LiveData liveData, DetailViewModel viewModel, j lifecycleOwner, f.n.a.a callback) {
        this.liveData = liveData;
        this.viewModel = viewModel;
        this.lifecycleOwner = lifecycleOwner;
        this.callback = callback;
    }
}
