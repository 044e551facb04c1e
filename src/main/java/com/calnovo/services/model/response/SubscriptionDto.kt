package com.calnovo.services.model.response

import com.calnovo.services.model.PromotionType

/** A subscription product as the newsstand service sends it. */
data class SubscriptionDto(
    val product: ProductDto,
    val prices: List<PriceDto>?,
    val promotionType: PromotionType?
)

/** [type]: 2 count, 3 time, 4 access, others single issue; [credits]: the issues it gives. */
data class ProductDto(val name: String, val type: Int, val credits: Int?)

data class PriceDto(val couponDto: CouponDto?)

data class CouponDto(val campaignCode: String?)
