/*
 * Empty class with no members, accepted by several factory constructors.
 */
package app.di

class AppModule
