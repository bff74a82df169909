package ui

/**
 * What an error screen calls back when it closes; each screen's callback interface adds the
 * action it runs (continue or go back, retry the order, ...).
 */
interface Callback
