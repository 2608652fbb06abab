/*
 * Retrofit suspend calls for Baidu face detection and face attribute editing. The paths are
 * relative, so the Retrofit base URL decides the host.
 */
package app.network

import com.pelvivel.app.cylador.data.bean.baidu.BaiduResult
import com.pelvivel.app.cylador.data.bean.baidu.EditAttrReq
import com.pelvivel.app.cylador.data.bean.baidu.EditAttrRsp
import com.pelvivel.app.cylador.data.bean.baidu.FaceDetectReq
import com.pelvivel.app.cylador.data.bean.baidu.FaceDetectRsp

import retrofit2.http.Body
import retrofit2.http.POST

interface BaiduService {
    @POST("rest/2.0/face/v3/detect")
    suspend fun detectFace(@Body req: FaceDetectReq): BaiduResult<FaceDetectRsp>

    @POST("rest/2.0/face/v1/editattr")
    suspend fun editAttr(@Body req: EditAttrReq): BaiduResult<EditAttrRsp>
}
