package com.bumptech.glide;

import android.content.Context;
import java.util.Collections;
import java.util.Set;
import taxo.base.firebase.BaseGlideModule;

/**
 * The class Glide looks up by this name to reach the app's @GlideModule. Glide's annotation
 * processor writes it in a build that runs the processor; this build doesn't, so it is written
 * here, handing every call to BaseGlideModule (which registers the Firebase Storage loader).
 */
@SuppressWarnings("deprecation")
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
  private final BaseGlideModule appGlideModule = new BaseGlideModule();

  public GeneratedAppGlideModuleImpl(Context context) {
  }

  @Override
  public void applyOptions(Context context, GlideBuilder builder) {
    appGlideModule.applyOptions(context, builder);
  }

  @Override
  public void registerComponents(Context context, Glide glide, Registry registry) {
    appGlideModule.registerComponents(context, glide, registry);
  }

  @Override
  public boolean isManifestParsingEnabled() {
    return appGlideModule.isManifestParsingEnabled();
  }

  @Override
  Set<Class<?>> getExcludedModuleClasses() {
    return Collections.emptySet();
  }
}
