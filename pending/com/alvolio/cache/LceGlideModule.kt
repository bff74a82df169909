package com.alvolio.cache

import android.content.Context

import com.bumptech.glide.Registry
import com.bumptech.glide.c
import com.bumptech.glide.integration.okhttp3.b_2

import glidemodule.BaseGlideModule

import http.HttpClient

/**
 * Registers a URL model loader with Glide that is backed by a newly built HTTP client.
 */
class LceGlideModule : BaseGlideModule() {
  override fun registerComponents(context: Context, glide: c, registry: Registry) {
    // Image loads use a client built here from a default builder, not an existing instance.
    registry.i(b_2.a_2(HttpClient(HttpClient.Builder())))
  }
}
