/*
 * Clears the order repository coupon's deep link message when a coupon exists.
 */
package deeplink

class ClearOrderAction(private val viewModel: DeepLinkDependencies) : () -> Unit {
    override fun invoke() {
        viewModel.orderRepository.couponInfo?.deepLinkMessage = null
    }
}
