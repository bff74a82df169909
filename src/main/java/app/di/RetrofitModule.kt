/*
 * Empty class; LceMobileServiceProvider synchronizes on its instance during service creation.
 */
package app.di

class RetrofitModule
