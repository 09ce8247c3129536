/*
 * Glide model loader that turns a DataEntity into an asset-backed Bitmap load. The factory builds
 * a loader around the application's context. Each loader maps an entity's file name to an
 * AssetBitmapFetcher. The same file name is the cache key, so two entities with equal file names
 * share cached results.
 */
package app.glide;

import android.content.Context;
import android.graphics.Bitmap;

import com.elviria.cutegirls.data.entities.DataEntity;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.signature.ObjectKey;

public class EntityImageLoader implements ModelLoader {
    public final Context context;

    public EntityImageLoader(Context context) {
        this.context = context;
    }

    public boolean handles(Object obj) {
        // Claims every model. The cast throws ClassCastException for a model that is not a
        // DataEntity.
        DataEntity dataEntity = (DataEntity) obj;
        return true;
    }

    public ModelLoader.LoadData buildLoadData(Object obj, int width, int height, Options options) {
        DataEntity dataEntity = (DataEntity) obj;
        // Width, height and options are ignored; the asset is decoded at its stored size, whatever
        // the target.
        return new ModelLoader.LoadData(new ObjectKey(dataEntity.getFileName()), new AssetBitmapFetcher(this.context.getAssets(), dataEntity.getFileName()));
    }

    public static class EntityImageLoaderFactory implements ModelLoaderFactory<DataEntity, Bitmap> {
        public final Context context;

        public EntityImageLoaderFactory(Context context) {
            this.context = context;
        }

        public ModelLoader<DataEntity, Bitmap> build(MultiModelLoaderFactory multiFactory) {
            return new EntityImageLoader(this.context);
        }

        /**
         * The loaders hold nothing beyond the context, so there is nothing to release.
         */
        public void teardown() {
        }
    }
}
