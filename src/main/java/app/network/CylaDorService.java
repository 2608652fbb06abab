/*
 * Declares the app's backend calls as Kotlin suspend functions for Retrofit, each ending in the
 * Continuation that carries its result. Most calls return a ResponseBean wrapper decoded by Gson.
 * The three calls that take @Url ignore the base URL and return a raw ResponseBody for the caller
 * to read. Access tokens are passed per call as an accessToken header argument.
 */
package app.network;

import com.pelvivel.app.cylador.data.bean.GetUploadInfo;
import com.pelvivel.app.cylador.data.bean.ImageBean;
import com.pelvivel.app.cylador.data.bean.ImageDealBean;
import com.pelvivel.app.cylador.data.bean.ImageTagBean;
import com.pelvivel.app.cylador.data.bean.MemberDetailBean;
import com.pelvivel.app.cylador.data.bean.PayOrderBean;
import com.pelvivel.app.cylador.data.bean.PayResultBean;
import com.pelvivel.app.cylador.data.bean.ResponseBean;
import com.pelvivel.app.cylador.data.bean.TagBean;
import com.pelvivel.app.cylador.data.bean.UserBean;
import com.pelvivel.app.cylador.data.bean.VideoDetail;

import java.util.List;
import java.util.Map;

import kotlin.coroutines.Continuation;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface CylaDorService {
    /**
     * Paths that begin with a slash replace any path in the base URL and keep only its scheme and
     * host.
     */
    @GET("/api/v1/processImage/user/login")
    Object login(@Query("code") String code, @Query("type") String type,
            Continuation<? super ResponseBean<Map<String, String>>> continuation);

    @GET
    @Streaming
    Object downloadFile(@Url String downloadUrl, Continuation<? super ResponseBody> continuation);

    /**
     * Primitive query values are always sent, 0 included; Retrofit drops a null packageName from
     * the query string.
     */
    @GET("/api/v1/processImage/sourceData/otherPictureData")
    Object getOtherPictures(@Query("pkg") String packageName, @Query("tagId") long tagId,
            @Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize,
            @Query("sourceId") long imageId,
            Continuation<? super ResponseBean<List<ImageDealBean>>> continuation);

    /**
     * Takes no parameters, so the request carries only what the client's interceptors add.
     */
    @GET("/api/v1/processImage/vip/vipMessageList")
    Object getVipMessages(Continuation<? super ResponseBean<List<MemberDetailBean>>> continuation);

    /**
     * Same endpoint as getFilteredTagList, but with fixed categoryType and pkg parameters and
     * entries decoded as ImageTagBean.
     */
    @GET("/api/v1/processImage/sourceData/tagList")
    Object getTagList(@Query("categoryType") int categoryType, @Query("pkg") String pkg,
            Continuation<? super ResponseBean<List<ImageTagBean>>> continuation);

    /**
     * Retrofit leaves the header out when accessToken is null.
     */
    @GET("/api/v1/processImage/user/detail")
    Object getUserDetail(@Header("accessToken") String accessToken,
            Continuation<? super ResponseBean<UserBean>> continuation);

    @GET("/api/v1/processImage/sourceData/videoDetail")
    Object getVideoDetail(@Query("id") long id, Continuation<? super ResponseBean<VideoDetail>> continuation);

    /**
     * Sends requestBody by PUT to a full upload URL with the supplied headers added; the base URL
     * is not used.
     */
    @PUT
    Object uploadToUrl(@Url String uploadUrl, @HeaderMap Map<String, String> headers,
            @Body RequestBody requestBody,
            Continuation<? super ResponseBody> continuation);

    @POST
    Object postAction(@Url String url, @Query("Action") String action,
            @Query("Version") String version, @QueryMap Map<String, String> params,
            Continuation<? super ResponseBody> continuation);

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
    Object buyVip(@Field("vipId") int vipId,
            @Field("channel") int channel,
            @Header("accessToken") String accessToken,
            Continuation<? super ResponseBean<PayOrderBean>> continuation);

    /**
     * @param tagId     标签id
     * @param pageIndex 页码
     * @param pageSize  每页数量
     * @param pkg       包名
     * @return List<ImageBean>
     */
    @GET("/api/v1/processImage/sourceData")
    Object getSourceData(@Query("tagId") long tagId, @Query("pageIndex") int pageIndex,
            @Query("pageSize") int pageSize, @Query("pkg") String pkg,
            Continuation<? super ResponseBean<List<ImageBean>>> continuation);

    /**
     * banner
     *
     * @param pkg 包名
     * @return List<ImageBean>
     */
    @GET("/api/v1/processImage/sourceData/banner")
    Object getBanner(@Query("pkg") String pkg,
            Continuation<? super ResponseBean<List<ImageBean>>> continuation);

    /**
     * 获取上传信息
     *
     * @param contentType MIME 媒体类型
     * @param objectName  文件名
     * @return GetUploadInfo
     */
    @GET("/api/v1/processImage/upload")
    Object getUploadInfo(@Query("contentType") String contentType,
            @Query("objectName") String objectName,
            Continuation<? super ResponseBean<GetUploadInfo>> continuation);


    /**
     * This path has no leading slash, so unlike every other path here it resolves under the base
     * URL's path. With a root base URL, both forms give the same address.
     */
    @GET("api/v1/processImage/vip/payInfo")
    Object getPayInfo(@Query("payOrderId") long payOrderId, @Header("accessToken") String accessToken,
                      Continuation<? super ResponseBean<PayResultBean>> continuation);

    /**
     * @param tagId  标签id
     * @param categoryType  分类类型
     * @param pageIndex  页码
     * @param pageSize   每页数量
     * @param pkg   包名
     * @return List<ImageBean>
     */
    @GET("/api/v1/processImage/sourceData/sourceDataList")
    Object getSourceDataList(@Query("tagId") long tagId,@Query("categoryType")int categoryType,
                      @Query("pageIndex") int pageIndex,
                      @Query("pageSize") int pageSize, @Query("pkg") String pkg,
                      Continuation<? super ResponseBean<List<ImageBean>>> continuation);

    /**
     * 获取图片详情
     * @param id  图片id
     * @return ImageDealBean
     */
    @GET("/api/v1/processImage/sourceData/pictureDetail")
    Object  getPictureDetail(@Query("id") long id,
                      Continuation<? super ResponseBean<ImageDealBean>> continuation);

    /**
     * @param sourceId  原图id
     * @param tagId  标签id
     * @return List<VideoDetail>
     */
    @GET("/api/v1/processImage/sourceData/aiList")
    Object getAiList(@Query("sourceId") long sourceId,@Query("tagId") long tagId,@Query("type") int type,@Query("pageSize") int pageSize,
                     @Query("pkg") String pkg,Continuation<? super ResponseBean<List<VideoDetail>>> continuation);

    /**
     * Hits the same tagList endpoint as getTagList, takes every query parameter from the map, and
     * decodes entries as TagBean.
     */
    @GET("/api/v1/processImage/sourceData/tagList")
    Object getFilteredTagList(@QueryMap Map<String, String> query,
            Continuation<? super ResponseBean<List<TagBean>>> continuation);
}
