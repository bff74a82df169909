/*
 * Holds the default EventBus, fetched at construction, under the name logger.
 */
package app.config

class LogHolder {

    val logger = org.greenrobot.eventbus.EventBus.getDefault()
}
