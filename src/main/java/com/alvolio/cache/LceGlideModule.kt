package com.alvolio.cache

import android.content.Context

import com.bumptech.glide.Glide
import com.bumptech.glide.Registry
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import com.bumptech.glide.load.model.GlideUrl

import com.bumptech.glide.module.AppGlideModule

import okhttp3.OkHttpClient
import java.io.InputStream

/**
 * Registers a URL model loader with Glide that is backed by a newly built HTTP client.
 */
class LceGlideModule : AppGlideModule() {
  override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
    // Image loads use a client built here from a default builder, not an existing instance.
    registry.replace(GlideUrl::class.java, InputStream::class.java, OkHttpUrlLoader.Factory(OkHttpClient.Builder().build()))
  }
}
