package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.manager.RequestManagerRetriever;
import com.elviria.cutegirls.data.entities.DataEntity;

import java.util.Collections;
import java.util.Set;

import app.glide.AppRequestManager;
import app.glide.EntityImageLoader;

/**
 * The app's Glide module, written by hand where Glide's annotation processor would generate it.
 * Glide finds it by name: it loads DataEntity models through EntityImageLoader and makes
 * AppRequestManager the request manager.
 */
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
    GeneratedAppGlideModuleImpl(Context context) {
    }

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        registry.prepend(DataEntity.class, Bitmap.class, new EntityImageLoader.EntityImageLoaderFactory(context));
    }

    @Override
    public boolean isManifestParsingEnabled() {
        return false;
    }

    @Override
    Set<Class<?>> getExcludedModuleClasses() {
        return Collections.emptySet();
    }

    @Override
    RequestManagerRetriever.RequestManagerFactory getRequestManagerFactory() {
        return AppRequestManager::new;
    }
}
