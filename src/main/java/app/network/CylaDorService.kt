package app.network

import com.pelvivel.app.cylador.data.bean.GetUploadInfo
import com.pelvivel.app.cylador.data.bean.ImageBean
import com.pelvivel.app.cylador.data.bean.ImageDealBean
import com.pelvivel.app.cylador.data.bean.ImageTagBean
import com.pelvivel.app.cylador.data.bean.MemberDetailBean
import com.pelvivel.app.cylador.data.bean.PayOrderBean
import com.pelvivel.app.cylador.data.bean.PayResultBean
import com.pelvivel.app.cylador.data.bean.ResponseBean
import com.pelvivel.app.cylador.data.bean.TagBean
import com.pelvivel.app.cylador.data.bean.UserBean
import com.pelvivel.app.cylador.data.bean.VideoDetail

import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Streaming
import retrofit2.http.Url

/**
 * Retrofit definitions of the app server's calls: login, templates, tags, banners, picture and
 * video details, VIP plans and payment, and upload info. There are also download, upload and
 * action calls that take a full URL. Each method is suspend, so it must be called from a
 * coroutine. All methods but downloadFile, uploadToUrl and postAction wrap their payload in
 * ResponseBean. The user and payment calls pass accessToken as a header.
 */
interface CylaDorService {
    /**
     * The leading slash makes the path replace any path of the base URL, keeping only its scheme
     * and host.
     */
    @GET("/api/v1/processImage/user/login")
    suspend fun login(@Query("code") code: String, @Query("type") type: String): ResponseBean<Map<String, String>>

    @GET
    @Streaming
    suspend fun downloadFile(@Url downloadUrl: String): ResponseBody

    /**
     * Returns a page of pictures related to sourceId within a tag. pageIndex and pageSize are
     * passed on unchecked.
     */
    @GET("/api/v1/processImage/sourceData/otherPictureData")
    suspend fun getOtherPictures(@Query("pkg") packageName: String, @Query("tagId") tagId: Long,
            @Query("pageIndex") pageIndex: Int, @Query("pageSize") pageSize: Int,
            @Query("sourceId") imageId: Long): ResponseBean<List<ImageDealBean>>

    @GET("/api/v1/processImage/vip/vipMessageList")
    suspend fun getVipMessages(): ResponseBean<List<MemberDetailBean>>

    /**
     * The categoryType query is filled from packageId. getFilteredTagList hits the same path but
     * reads TagBean items.
     */
    @GET("/api/v1/processImage/sourceData/tagList")
    suspend fun getTagList(@Query("categoryType") packageId: Int, @Query("pkg") packageName: String): ResponseBean<List<ImageTagBean>>

    /**
     * The token travels in the accessToken header, not in the query.
     */
    @GET("/api/v1/processImage/user/detail")
    suspend fun getUserDetail(@Header("accessToken") accessToken: String): ResponseBean<UserBean>

    @GET("/api/v1/processImage/sourceData/videoDetail")
    suspend fun getVideoDetail(@Query("id") id: Long): ResponseBean<VideoDetail>

    /**
     * PUTs the raw body to a full URL with exactly the given headers. The returned ResponseBody
     * must be closed by the caller.
     */
    @PUT
    suspend fun uploadToUrl(@Url uploadUrl: String, @HeaderMap headers: Map<String, String>,
            @Body requestBody: RequestBody): ResponseBody

    /**
     * Action and Version land in the query, which is what AliyunSignInterceptor looks for before
     * signing. params join that same query and are covered by the signature.
     */
    @POST
    suspend fun postAction(@Url url: String, @Query("Action") action: String,
            @Query("Version") version: String, @QueryMap params: Map<String, String>): ResponseBody

    /**
     * 购买 VIP
     *
     * @param vipId       VIP 档位 id
     * @param channel     支付渠道
     * @param accessToken 用户访问凭证
     * @return PayOrderBean
     */
    @FormUrlEncoded
    @POST("/api/v1/processImage/vip/buyVip")
    suspend fun buyVip(@Field("vipId") vipId: Int,
            @Field("channel") channel: Int,
            @Header("accessToken") accessToken: String): ResponseBean<PayOrderBean>

    /**
     * @param tagId     标签id
     * @param pageIndex 页码
     * @param pageSize  每页数量
     * @param pkg       包名
     * @return List<ImageBean>
     */
    @GET("/api/v1/processImage/sourceData")
    suspend fun getSourceData(@Query("tagId") tagId: Long, @Query("pageIndex") pageIndex: Int,
            @Query("pageSize") pageSize: Int, @Query("pkg") pkg: String): ResponseBean<List<ImageBean>>

    /**
     * banner
     *
     * @param pkg 包名
     * @return List<ImageBean>
     */
    @GET("/api/v1/processImage/sourceData/banner")
    suspend fun getBanner(@Query("pkg") pkg: String): ResponseBean<List<ImageBean>>

    /**
     * 获取上传信息
     *
     * @param contentType MIME 媒体类型
     * @param objectName  文件名
     * @return GetUploadInfo
     */
    @GET("/api/v1/processImage/upload")
    suspend fun getUploadInfo(@Query("contentType") contentType: String,
            @Query("objectName") objectName: String): ResponseBean<GetUploadInfo>


    /**
     * With no leading slash, this path resolves against the base URL's path, unlike the other
     * fixed paths here.
     */
    @GET("api/v1/processImage/vip/payInfo")
    suspend fun getPayInfo(@Query("payOrderId") payOrderId: Long, @Header("accessToken") accessToken: String): ResponseBean<PayResultBean>

    /**
     * @param tagId  标签id
     * @param categoryType  分类类型
     * @param pageIndex  页码
     * @param pageSize   每页数量
     * @param pkg   包名
     * @return List<ImageBean>
     */
    @GET("/api/v1/processImage/sourceData/sourceDataList")
    suspend fun getSourceDataList(@Query("tagId") tagId: Long, @Query("categoryType") categoryType: Int,
                      @Query("pageIndex") pageIndex: Int,
                      @Query("pageSize") pageSize: Int, @Query("pkg") pkg: String): ResponseBean<List<ImageBean>>

    /**
     * 获取图片详情
     * @param id  图片id
     * @return ImageDealBean
     */
    @GET("/api/v1/processImage/sourceData/pictureDetail")
    suspend fun getPictureDetail(@Query("id") id: Long): ResponseBean<ImageDealBean>

    /**
     * @param sourceId  原图id
     * @param tagId  标签id
     * @return List<VideoDetail>
     */
    @GET("/api/v1/processImage/sourceData/aiList")
    suspend fun getAiList(@Query("sourceId") sourceId: Long, @Query("tagId") tagId: Long, @Query("type") type: Int, @Query("pageSize") pageSize: Int,
                     @Query("pkg") pkg: String): ResponseBean<List<VideoDetail>>

    /**
     * The whole query comes from the map. Retrofit rejects a null map, key or value when the call
     * is made.
     */
    @GET("/api/v1/processImage/sourceData/tagList")
    suspend fun getFilteredTagList(@QueryMap query: Map<String?, String?>?): ResponseBean<List<TagBean>>
}
