package com.calnovo.services.model

/** The introductory offer a subscription comes with. */
enum class PromotionType {
    FreeTrialOffer,
    SinglePaymentIntroductoryOffer,
    RecurrentPaymentIntroductoryOffer,
    NoPromotion
}
