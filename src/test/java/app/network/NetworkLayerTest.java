/*
 * Tests the network layer against the server set up before each test. It covers signed app
 * requests decoded into beans, which query parameters reach each host, how a server refusal or a
 * missing network reaches a ResourceUiState, and uploads that are read back whole. Suspend
 * functions are called from Java through await, which blocks the test thread in runBlocking. The
 * view-model test instead waits for errorState to be set. Every URL passes through HostSetting.url
 * before it is requested with the shared ApiFactory.client.
 */
package app.network;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.pelvivel.app.cylador.data.bean.ImageBean;
import com.pelvivel.app.cylador.data.bean.ImageDealBean;
import com.pelvivel.app.cylador.data.bean.ResponseBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import app.common.AppSettings;
import app.ext.AppExtKt;
import app.ext.OssExtKt;
import app.oss.OssHolder;
import app.remote.continuation.FetchPictureDetailKt;
import app.remote.continuation.ImageRepository;
import app.viewmodel.BaseViewModel;
import app.viewmodel.ResourceUiState;
import kotlin.Pair;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import testsupport.AppTestSupport;
import util.PathUtils;

@RunWith(RobolectricTestRunner.class)
public class NetworkLayerTest {

    /**
     * Sets up the server that answers every request made in this class.
     */
    @Before
    public void startServer() {
        AppTestSupport.server();
    }

    /**
     * Runs the suspend block to completion on the calling thread and returns its result. The
     * lambda receives the continuation c, which Java passes on as the last argument of the suspend
     * function it calls.
     */
    private static <T> T await(Function2<CoroutineScope, kotlin.coroutines.Continuation<? super T>, Object> block)
            throws InterruptedException {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, block);
    }

    // The home banner through the repository and ApiServices; the stand-in answers only a
    // request whose vc signs its tk, pkg, vn, lang and ts.
    @Test
    public void appRequestIsSignedAndComesBackAsBeans() throws Exception {
        // The bean's message is used as the assertion text, so a refused request shows the reason
        // it was refused.
        ResponseBean<List<ImageBean>> banners = await((scope, c) -> new ImageRepository().fetchBannerData(c));
        assertEquals(banners.getMessage(), 200, banners.getCode());
        assertEquals(2, banners.getResult().size());
        assertTrue(banners.getResult().get(0).getImageUrl().endsWith("/cylador-media/banner_red.jpg"));
    }

    // The device parameters go to the app's host only; Baidu gets its token, Aliyun its
    // signature, file URLs nothing.
    @Test
    public void deviceParamsOnlyOnAppHostRequests() throws Exception {
        // A network interceptor sees each request after any application interceptors have
        // rewritten it, so the recorded URL carries the parameters that were actually added.
        List<HttpUrl> sent = new ArrayList<>();
        OkHttpClient client = ApiFactory.client.newBuilder().addNetworkInterceptor(chain -> {
            sent.add(chain.request().url());
            return chain.proceed(chain.request());
        }).build();
        String[] urls = {
                HostSetting.url("http://images.example/api/v1/processImage/sourceData/banner?pkg=x"),
                HostSetting.url("https://aip.baidubce.com/rest/2.0/face/v3/detect"),
                HostSetting.url("https://imageseg.cn-shanghai.aliyuncs.com/?Action=SegmentBody&Version=2019-12-30"),
                HostSetting.url("https://files.example/cylador-media/banner_red.jpg")};
        for (String url : urls) {
            Request.Builder request = new Request.Builder().url(url);
            // The app API and the file host are fetched with GET. Baidu and Aliyun get an empty
            // POST body with no media type.
            if (!url.contains("/api/") && !url.contains("cylador-media")) {
                request.post(RequestBody.create(new byte[0], null));
            }
            client.newCall(request.build()).execute().close();
        }
        // The app request is read from the start of the list. The other three are counted back
        // from its end, with the file request last.
        HttpUrl app = sent.get(0), baidu = sent.get(sent.size() - 3), aliyun = sent.get(sent.size() - 2),
                file = sent.get(sent.size() - 1);
        assertEquals(RuntimeEnvironment.getApplication().getPackageName(), app.queryParameter("pkg"));
        // The app request must carry each of the five device parameters, and none of them may
        // reach the three outside hosts.
        for (String name : new String[] {"w", "model", "tk", "ts", "vc"}) {
            assertNotNull(name, app.queryParameter(name));
            assertNull(name, baidu.queryParameter(name));
            assertNull(name, aliyun.queryParameter(name));
            assertNull(name, file.queryParameter(name));
        }
        // The Baidu token is non-empty, so a matching access_token shows it was added and was not
        // merely missing on both sides.
        assertEquals(AppSettings.getBaiduToken(), baidu.queryParameter("access_token"));
        assertFalse(AppSettings.getBaiduToken().isEmpty());
        assertNotNull(aliyun.queryParameter("Signature"));
        assertNull(app.queryParameter("Signature"));
        // A query size of 0 means the file URL left with no query at all.
        assertEquals(0, file.querySize());
    }

    // A server refusal and a missing network reach the screen's state as code and message.
    @Test
    public void serverErrorAndNoNetworkBecomeTheErrorState() throws Exception {
        // launch reports a failure into the state's errorState as a Pair of code and message.
        BaseViewModel viewModel = new BaseViewModel();
        ResourceUiState<ImageDealBean> missing = new ResourceUiState<>();
        // The server has no resource with id 987654, so it answers 404 with that message.
        viewModel.launch(missing, (scope, c) -> FetchPictureDetailKt.fetchPictureDetail(scope, 987654L, c));
        AppTestSupport.idleUntil(() -> missing.errorState.getValue() != null);
        assertEquals(new Pair<>(404, "资源不存在"), missing.errorState.getValue());

        Context app = RuntimeEnvironment.getApplication();
        // With no active network, the same call ends in code -6 with the connection message, and
        // the state holds no value.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        ResourceUiState<ImageDealBean> offline = new ResourceUiState<>();
        viewModel.launch(offline, (scope, c) -> FetchPictureDetailKt.fetchPictureDetail(scope, 1L, c));
        AppTestSupport.idleUntil(() -> offline.errorState.getValue() != null);
        assertEquals(new Pair<>(-6, "网络连接失败,请打开网络连接!"), offline.errorState.getValue());
        assertNull(offline.getValue());
    }

    // A picture uploaded by the pre-signed PUT and one put into the bucket come back whole,
    // the first through the app's file download.
    @Test
    public void uploadsRoundTrip() throws Exception {
        // Copies a real JPEG into the app cache so the round trip compares known bytes. The source
        // path is relative to the directory the tests run from.
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "face.jpg");
        byte[] bytes = Files.readAllBytes(new File("stubs/server/stub/server/media/portrait.jpg").toPath());
        Files.write(picture.toPath(), bytes);

        // UploadCoroutine returns the play URL of the uploaded picture. downloadFile saves that
        // file under its own name in the download folder and returns the saved path.
        String playUrl = await((scope, c) -> new UploadCoroutine(picture).invoke(c));
        String dir = PathUtils.createDownloadPath(RuntimeEnvironment.getApplication());
        String downloaded = await((scope, c) -> AppExtKt.downloadFile(playUrl, dir, c));
        assertEquals(new File(dir, "face.jpg").getPath(), downloaded);
        assertArrayEquals(bytes, Files.readAllBytes(new File(downloaded).toPath()));

        // The second copy goes through the OSS client into bucket-cylador under
        // upload-file/face.jpg and is read back over HTTP from the file host.
        await((scope, c) -> OssExtKt.upload(OssHolder.INSTANCE.getClient(),
                new PutObjectRequest("bucket-cylador", "upload-file/face.jpg", picture.getPath()), c));
        try (Response stored = ApiFactory.client.newCall(new Request.Builder()
                .url(HostSetting.url("https://files.example/upload-file/face.jpg")).build()).execute()) {
            assertArrayEquals(bytes, stored.body().bytes());
        }
    }
}
