package app.deals

import ca.a_2

/**
 * getInAppDeals reads the stored list's type from an instance of this class.
 */
class DealTypeToken : a_2<List<DealsPage>?>()
