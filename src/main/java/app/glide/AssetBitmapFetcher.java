/*
 * Loads a Bitmap for Glide from a named file in the app's assets. All the work is done
 * synchronously inside loadData.
 */
package app.glide;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.data.DataFetcher;

import java.io.InputStream;

public class AssetBitmapFetcher implements DataFetcher<Bitmap> {
    public final AssetManager assets;

    public final String fileName;

    public AssetBitmapFetcher(AssetManager assetManager, String fileName) {
        this.assets = assetManager;
        this.fileName = fileName;
    }

    public DataSource getDataSource() {
        return DataSource.LOCAL;
    }

    public Class<Bitmap> getDataClass() {
        return Bitmap.class;
    }

    /**
     * cleanup and cancel do nothing. loadData opens and closes its stream before it returns, so no
     * load is left running to stop.
     */
    public void cleanup() {
    }

    public void cancel() {
    }

    public void loadData(Priority priority, DataFetcher.DataCallback<? super Bitmap> callback) {
        try {
            InputStream open = this.assets.open(this.fileName);
            Bitmap decodeStream = BitmapFactory.decodeStream(open);
            open.close();
            // The decoded bitmap is converted by d.p.a.i and then recycled, so only the converted
            // bitmap reaches Glide.
            Bitmap converted = d.p.a.i(decodeStream);
            decodeStream.recycle();
            callback.onDataReady(converted);
        } catch (Exception exception) {
            callback.onLoadFailed(exception);
        }
    }
}
