/*
 * Answers Baidu face and Aliyun vision calls with results computed locally, keeping issued Baidu
 * tokens and queued merge jobs in memory until reset clears them.
 */
package stub.server;

// Stands in for the cloud APIs the app calls besides its own backend, inside StubServer:
// - Baidu face API (https://aip.baidubce.com/): oauth/2.0/token (client_credentials),
//   rest/2.0/face/v3/detect and rest/2.0/face/v1/editattr, each needing a token it issued;
// - Aliyun RPC (imageseg / videoenhan .cn-shanghai.aliyuncs.com, POST / with Action and Version):
//   SegmentBody, MergeVideoFace (an async job run with Debian's ffmpeg) and GetAsyncJobResult.

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.stream.Stream;
import javax.imageio.ImageIO;

final class VendorApis {
    private static final long TOKEN_SECONDS = 2_592_000;
    private final StubServer server;
    private final Map<String, Long> baiduTokens = new ConcurrentHashMap<>();
    private final Map<String, Job> jobs = new ConcurrentHashMap<>();

    private static final class Job {
        final Future<String> result;
        int polls;

        Job(Future<String> result) {
            this.result = result;
        }
    }

    /** A refusal of the Baidu API: error_code and error_msg. */
    private static final class BaiduError extends Exception {
        final int code;

        BaiduError(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    VendorApis(StubServer server) {
        this.server = server;
    }

    /** Tokens handed out and merge jobs go; a merge still running is stopped. */
    void reset() {
        baiduTokens.clear();
        for (Job job : jobs.values()) {
            job.result.cancel(true);
        }
        jobs.clear();
    }

    // ---- Baidu

    void baidu(StubServer.Call call) throws IOException {
        if (call.path.equals("/oauth/2.0/token")) {
            token(call);
            return;
        }
        Map<String, Object> reply = StubServer.map("error_code", 0, "error_msg", "SUCCESS",
                "log_id", System.nanoTime(), "timestamp", System.currentTimeMillis() / 1000, "cached", 0);
        try {
            reply.put("result", face(call));
        } catch (BaiduError e) {
            reply.put("error_code", e.code);
            reply.put("error_msg", e.getMessage());
        }
        server.json(call.ex, 200, reply);
    }

    private void token(StubServer.Call call) throws IOException {
        String id = call.param("client_id"), secret = call.param("client_secret");
        if (!"client_credentials".equals(call.param("grant_type"))) {
            server.json(call.ex, 400, StubServer.map("error", "unsupported_grant_type",
                    "error_description", "The authorization grant type is not supported"));
        } else if (id == null || id.isEmpty() || secret == null || secret.isEmpty()) {
            // Any non-empty client_id and client_secret pair gets a token here, whereas Baidu
            // issues tokens only for the credentials of a registered application and refuses
            // others with invalid_client.
            server.json(call.ex, 401, StubServer.map("error", "invalid_client", "error_description", "unknown client id"));
        } else {
            String token = "24." + server.random() + "." + TOKEN_SECONDS + "." + System.currentTimeMillis() / 1000;
            baiduTokens.put(token, System.currentTimeMillis() + TOKEN_SECONDS * 1000);
            server.json(call.ex, 200, StubServer.map("access_token", token, "expires_in", TOKEN_SECONDS,
                    "refresh_token", "25." + server.random(), "scope", "public brain_all_scope", "session_key", server.random()));
        }
    }

    private Object face(StubServer.Call call) throws BaiduError {
        Long expiry = baiduTokens.get(String.valueOf(call.query.get("access_token")));
        if (expiry == null) throw new BaiduError(110, "Access token invalid or no longer valid");
        if (expiry < System.currentTimeMillis()) throw new BaiduError(111, "Access token expired");
        boolean detect = call.path.equals("/rest/2.0/face/v3/detect");
        if (!detect && !call.path.equals("/rest/2.0/face/v1/editattr")) throw new BaiduError(3, "Unsupported openapi method");
        JsonObject req;
        try {
            req = JsonParser.parseString(new String(call.body, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (RuntimeException e) {
            throw new BaiduError(222200, "request body should be json format");
        }
        if (!req.has("image") || req.get("image").getAsString().isEmpty()) throw new BaiduError(216101, "not enough param");
        if (req.has("image_type") && !"BASE64".equals(req.get("image_type").getAsString())) {
            throw new BaiduError(216100, "invalid param");
        }
        BufferedImage img;
        try {
            img = ImageOps.read(Base64.getDecoder().decode(req.get("image").getAsString()));
        } catch (IOException | IllegalArgumentException e) {
            throw new BaiduError(222203, "image check fail");
        }
        if (detect) {
            int max = req.has("max_face_num") ? Math.max(1, Math.min(10, req.get("max_face_num").getAsInt())) : 1;
            String fields = req.has("face_field") ? req.get("face_field").getAsString() : "";
            List<ImageOps.Face> faces = ImageOps.faces(img, max);
            if (faces.isEmpty()) throw new BaiduError(222202, "pic not has face");
            List<Object> list = new ArrayList<>();
            for (ImageOps.Face f : faces) {
                // Rotation and the yaw, pitch and roll angles are always 0 here, while Baidu
                // reports the measured pose of each face.
                Map<String, Object> info = StubServer.map("face_token", StubServer.md5((req.get("image").getAsString()
                                + f.left + "," + f.top).getBytes(StandardCharsets.UTF_8)),
                        "location", StubServer.map("left", f.left, "top", f.top, "width", f.width, "height", f.height, "rotation", 0),
                        "face_probability", f.probability(), "angle", StubServer.map("yaw", 0, "pitch", 0, "roll", 0));
                if (fields.contains("age")) info.put("age", f.age());
                // The gender probability is a fixed 0.9, not a per-face confidence as Baidu
                // returns.
                if (fields.contains("gender")) info.put("gender", StubServer.map("type", f.gender(), "probability", 0.9));
                list.add(info);
            }
            return StubServer.map("face_num", faces.size(), "face_list", list);
        }
        String action = req.has("action_type") ? req.get("action_type").getAsString() : "";
        int target = req.has("target") ? req.get("target").getAsInt() : -1;
        boolean valid = action.equals("V2_AGE") ? target >= 1 && target <= 100 : action.equals("V2_GENDER") && (target == 0 || target == 1);
        if (!valid) throw new BaiduError(216100, "invalid param");
        int[] box;
        if (req.has("face_location") && !req.get("face_location").isJsonNull()) {
            try {
                JsonObject loc = JsonParser.parseString(req.get("face_location").getAsString()).getAsJsonObject();
                box = new int[] {loc.get("left").getAsInt(), loc.get("top").getAsInt(), loc.get("width").getAsInt(), loc.get("height").getAsInt()};
            } catch (RuntimeException e) {
                throw new BaiduError(216100, "invalid param");
            }
        } else {
            List<ImageOps.Face> faces = ImageOps.faces(img, 1);
            if (faces.isEmpty()) throw new BaiduError(222202, "pic not has face");
            ImageOps.Face f = faces.get(0);
            box = new int[] {f.left, f.top, f.width, f.height};
        }
        try {
            byte[] edited = ImageOps.write(ImageOps.edit(img, box, action, target), "jpg");
            return StubServer.map("image", Base64.getEncoder().encodeToString(edited));
        } catch (IOException e) {
            throw new BaiduError(222203, "image check fail");
        }
    }

    // ---- Aliyun RPC

    void aliyun(StubServer.Call call) throws IOException {
        String action = call.param("Action"), version = call.param("Version"), id = server.random().toUpperCase();
        String expected = "SegmentBody".equals(action) ? "2019-12-30"
                : "MergeVideoFace".equals(action) || "GetAsyncJobResult".equals(action) ? "2020-03-20" : null;
        if (action == null) {
            aliyunError(call, 400, id, "MissingAction", "Action is mandatory for this request.");
        } else if (expected == null || !expected.equals(version)) {
            aliyunError(call, 404, id, "InvalidAction.NotFound", "Specified api is not found, please check your url and method.");
        } else if (call.param("Signature") == null && call.header("Authorization") == null) {
            aliyunError(call, 400, id, "MissingSignature", "Signature is mandatory for this request.");
        } else if (action.equals("SegmentBody")) {
            String url = call.param("ImageURL");
            if (url == null || url.isEmpty()) {
                aliyunError(call, 400, id, "InvalidParameter", "ImageURL is mandatory for this action.");
                return;
            }
            BufferedImage img;
            try {
                img = ImageOps.read(server.fetch(url));
            } catch (IOException e) {
                aliyunError(call, 400, id, "InvalidFile.Download", "The image could not be read: " + e.getMessage());
                return;
            }
            server.objects.put("viapi-result/" + id + ".png", new StubServer.Stored(ImageOps.write(ImageOps.cutOut(img), "png"), "image/png"));
            server.json(call.ex, 200, StubServer.map("RequestId", id,
                    "Data", StubServer.map("ImageURL", server.base + "viapi-result/" + id + ".png")));
        } else if (action.equals("MergeVideoFace")) {
            String video = call.param("VideoURL"), reference = call.param("ReferenceURL");
            if (video == null || video.isEmpty() || reference == null || reference.isEmpty()) {
                aliyunError(call, 400, id, "InvalidParameter", "VideoURL and ReferenceURL are mandatory for this action.");
                return;
            }
            jobs.put(id, new Job(server.pool.submit(() -> merge(id, video, reference))));
            server.json(call.ex, 200, StubServer.map("RequestId", id,
                    "Message", "The job is queued: ask GetAsyncJobResult with JobId = RequestId."));
        } else {
            String jobId = call.param("JobId");
            Job job = jobId == null ? null : jobs.get(jobId);
            if (job == null) {
                aliyunError(call, 400, id, "InvalidParameter.JobId", "The job does not exist.");
                return;
            }
            Map<String, Object> data = StubServer.map("JobId", jobId);
            synchronized (job) {
                job.polls++;
                // The first poll of each job reports QUEUING even when the merge has already
                // finished, so a client needs at least two polls to see a result; the Aliyun
                // service reports the job's actual state.
                if (job.polls == 1) {
                    data.put("Status", "QUEUING");
                } else if (!job.result.isDone()) {
                    data.put("Status", "PROCESSING");
                } else {
                    try {
                        String url = job.result.get();
                        data.put("Status", "PROCESS_SUCCESS");
                        // the service names the key VideoUrl; the app's VideoResult bean reads videoUrl
                        data.put("Result", server.gson.toJson(StubServer.map("VideoUrl", url, "videoUrl", url)));
                    } catch (Exception e) {
                        data.put("Status", "PROCESS_FAILED");
                        data.put("ErrorCode", "MergeFailed");
                        data.put("ErrorMessage", String.valueOf(e.getCause() != null ? e.getCause().getMessage() : e));
                    }
                }
            }
            server.json(call.ex, 200, StubServer.map("RequestId", id, "Data", data));
        }
    }

    private void aliyunError(StubServer.Call call, int status, String id, String code, String message) throws IOException {
        server.json(call.ex, status, StubServer.map("RequestId", id, "HostId", "127.0.0.1", "Code", code, "Message", message));
    }

    /** The reference's face, cut out as an ellipse, laid over the face of the template video's first frame. */
    private String merge(String id, String videoUrl, String referenceUrl) throws Exception {
        byte[] video = server.fetch(videoUrl);
        BufferedImage reference = ImageOps.read(server.fetch(referenceUrl));
        List<ImageOps.Face> faces = ImageOps.faces(reference, 1);
        if (faces.isEmpty()) throw new IOException("no face in the reference image");
        Path dir = Files.createTempDirectory("stub-merge");
        try {
            Path in = dir.resolve("in.mp4"), frame = dir.resolve("frame.png"), face = dir.resolve("face.png"), out = dir.resolve("out.mp4");
            Files.write(in, video);
            ffmpeg("-i", in.toString(), "-frames:v", "1", frame.toString());
            List<ImageOps.Face> slots = ImageOps.faces(ImageIO.read(frame.toFile()), 1);
            if (slots.isEmpty()) throw new IOException("no face in the template video");
            ImageOps.Face slot = slots.get(0);
            BufferedImage crop = ImageOps.scale(ImageOps.faceCrop(reference, faces.get(0)), slot.width, slot.height);
            Files.write(face, ImageOps.write(crop, "png"));
            ffmpeg("-i", in.toString(), "-i", face.toString(), "-filter_complex", "[0:v][1:v]overlay=" + slot.left + ":" + slot.top + "[v]",
                    "-map", "[v]", "-map", "0:a?", "-c:v", "libx264", "-pix_fmt", "yuv420p", "-c:a", "copy", out.toString());
            server.objects.put("viapi-result/" + id + ".mp4", new StubServer.Stored(Files.readAllBytes(out), "video/mp4"));
            return server.base + "viapi-result/" + id + ".mp4";
        } finally {
            try (Stream<Path> files = Files.walk(dir)) {
                files.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
            }
        }
    }

    private static void ffmpeg(String... args) throws IOException, InterruptedException {
        List<String> command = new ArrayList<>(List.of("ffmpeg", "-hide_banner", "-loglevel", "error", "-y"));
        command.addAll(List.of(args));
        Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
        byte[] output = process.getInputStream().readAllBytes();
        if (!process.waitFor(60, TimeUnit.SECONDS) || process.exitValue() != 0) {
            process.destroy();
            throw new IOException("ffmpeg failed: " + new String(output, StandardCharsets.UTF_8));
        }
    }
}
