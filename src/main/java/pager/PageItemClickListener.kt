package pager

/**
 * Listener type that LcePagerContainer.setPageItemClickListener takes; the container keeps no
 * listener, so nothing is called on it.
 */
interface PageItemClickListener
