/*
 * Maps each card type to its cardTypeName as a plain function.
 */
package app.device

import com.alvolio.util.CardType

object CardTypeNameMapper : (CardType) -> String {
    override fun invoke(cardType: CardType) = cardType.cardTypeName
}
