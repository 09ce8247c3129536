package app.glide;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import e.b.a.g;
import e.b.a.n.t.d_2;

import java.io.InputStream;

public class AssetBitmapFetcher implements d_2<Bitmap> {
    public final AssetManager assets;

    public final String fileName;

    public AssetBitmapFetcher(AssetManager assetManager, String fileName) {
        this.assets = assetManager;
        this.fileName = fileName;
    }

    /**
     * Images come from the app's assets, so the data source is reported as LOCAL.
     */
    public e.b.a.n.a e() {
        return e.b.a.n.a.LOCAL;
    }

    public Class<Bitmap> a() {
        return Bitmap.class;
    }

    /**
     * The whole load runs inside f, so there is nothing to release or interrupt.
     */
    public void b() {
    }

    public void cancel() {
    }

    /**
     * The load is synchronous. Any exception, including IOException for a missing asset, goes to
     * callback.c instead of the success path.
     */
    public void f(g priority, d_2.a<? super Bitmap> callback) {
        try {
            InputStream open = this.assets.open(this.fileName);
            Bitmap decodeStream = BitmapFactory.decodeStream(open);
            Bitmap converted = d.p.a.i(decodeStream);
            // The decoded bitmap is recycled once converted, and only the converted one is
            // delivered.
            decodeStream.recycle();
            callback.d(converted);
        } catch (Exception exception) {
            callback.c(exception);
        }
    }
}
