/*
 * Declares two JSON POST calls as Kotlin suspend functions; the Continuation parameter is how
 * Retrofit recognises suspend. Bodies go out through the Gson converter, and the paths have no
 * leading slash, so they resolve under the base URL's path.
 */
package app.network;

import com.pelvivel.app.cylador.data.bean.baidu.BaiduResult;
import com.pelvivel.app.cylador.data.bean.baidu.EditAttrReq;
import com.pelvivel.app.cylador.data.bean.baidu.EditAttrRsp;
import com.pelvivel.app.cylador.data.bean.baidu.FaceDetectReq;
import com.pelvivel.app.cylador.data.bean.baidu.FaceDetectRsp;

import kotlin.coroutines.Continuation;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface BaiduService {
    @POST("rest/2.0/face/v3/detect")
    Object detectFace(@Body FaceDetectReq req,
            Continuation<? super BaiduResult<FaceDetectRsp>> continuation);

    @POST("rest/2.0/face/v1/editattr")
    Object editAttr(@Body EditAttrReq req,
            Continuation<? super BaiduResult<EditAttrRsp>> continuation);
}
