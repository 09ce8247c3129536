package app.glide;

import android.content.Context;
import android.graphics.Bitmap;

import com.elviria.cutegirls.data.entities.DataEntity;

import e.b.a.n.o;
import e.b.a.n.v.n;
import e.b.a.n.v.r;
import e.b.a.s.b_2;

public class EntityImageLoader implements n {
    public final Context context;

    public EntityImageLoader(Context context) {
        this.context = context;
    }

    /**
     * Every model is accepted. A model that is not a DataEntity fails on the cast.
     */
    public boolean b(Object obj) {
        DataEntity dataEntity = (DataEntity) obj;
        return true;
    }

    public n.a a(Object obj, int width, int height, o options) {
        DataEntity dataEntity = (DataEntity) obj;
        // The file name goes into both arguments, so entities with equal file names resolve to the
        // same asset.
        return new n.a(new b_2(dataEntity.getFileName()), new AssetBitmapFetcher(this.context.getAssets(), dataEntity.getFileName()));
    }

    public static class EntityImageLoaderFactory implements e.b.a.n.v.o<DataEntity, Bitmap> {
        public final Context context;

        public EntityImageLoaderFactory(Context context) {
            this.context = context;
        }

        /**
         * Each call returns a new loader bound to the stored context.
         */
        public n<DataEntity, Bitmap> b(r multiFactory) {
            return new EntityImageLoader(this.context);
        }
    }
}
