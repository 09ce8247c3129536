/*
 * Declares five observable list reads over DataEntity rows and one write; observers of the lists
 * can pick up changes made through update.
 */
package app.data;

import androidx.lifecycle.LiveData;

import com.elviria.cutegirls.data.entities.DataEntity;

import java.util.List;

public interface DataDao {
    LiveData<List<DataEntity>> getAll();

    LiveData<List<DataEntity>> getOrderedByViews();

    LiveData<List<DataEntity>> getOrderedByDownloads();

    LiveData<List<DataEntity>> getFavorites();

    LiveData<List<DataEntity>> getOrderedByFavorites();

    public void update(DataEntity entry);
}
