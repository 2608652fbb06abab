package app.remote.continuation

/**
 * The VIP requests: the plans, a purchase and its payment state.
 */
class MemberRepository {
    suspend fun getVipDetail() = fetchVipDetail()

    suspend fun buyVip(vipId: Int, payType: Int) = app.remote.continuation.buyVip(vipId, payType)

    suspend fun getPayResult(orderId: Long) = fetchPayInfo(orderId)
}
