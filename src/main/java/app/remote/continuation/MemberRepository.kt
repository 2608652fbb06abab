package app.remote.continuation

/**
 * The plan, order and payment calls of the member screens, over the calls beside it.
 */
class MemberRepository {
    suspend fun getVipDetail() = fetchVipDetail()

    suspend fun buyVip(vipId: Int, channel: Int) = app.remote.continuation.buyVip(vipId, channel)

    suspend fun getPayResult(orderId: Long) = fetchPayInfo(orderId)
}
