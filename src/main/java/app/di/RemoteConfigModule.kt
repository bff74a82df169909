/*
 * Empty class; createRemoteConfig and RemoteConfigProvider's kind 1 take an instance of it.
 */
package app.di

class RemoteConfigModule
