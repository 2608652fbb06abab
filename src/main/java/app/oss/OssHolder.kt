package app.oss

import app.network.HostSetting
import com.alibaba.sdk.android.oss.ClientConfiguration
import com.alibaba.sdk.android.oss.OSS
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider
import com.pelvivel.app.cylador.CylaDorApp

/**
 * The Aliyun OSS client of the bucket that the segmentation and video merge read their inputs from.
 */
object OssHolder {
    /** 需从阿里云控制台申请后填入 */
    const val ACCESS_KEY_ID = "YOUR_OSS_ACCESS_KEY_ID"
    const val ACCESS_KEY_SECRET = "YOUR_OSS_ACCESS_KEY_SECRET"

    val client: OSS by lazy {
        OSSClient(
            CylaDorApp.getInstance(),
            HostSetting.url("https://oss-cn-shanghai.aliyuncs.com"),
            OSSPlainTextAKSKCredentialProvider(ACCESS_KEY_ID, ACCESS_KEY_SECRET),
            ClientConfiguration()
        )
    }
}
