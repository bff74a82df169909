/*
 * Empty class; CacheAndServiceProvider's kind 0 constructor takes an instance of it.
 */
package app.di

class ImageModule
