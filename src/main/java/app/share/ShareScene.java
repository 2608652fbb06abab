/*
 * Two fixed share targets, each holding the WeChat SDK scene constant that WeChatImageSharer
 * copies into a send request; the private constructor limits subclasses to the nested pair.
 */
package app.share;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

/**
 * 分享场景：好友会话、朋友圈
 */
public abstract class ShareScene {

	private ShareScene(int scene) {
        this.scene=scene;
    }

	/**
	 * Either SendMessageToWX.Req.WXSceneSession or WXSceneTimeline, set once by the subclass
	 * constructor.
	 */
	public final int scene;

	/** The two scenes under the names the share buttons use. */
	public static final ShareScene Session = SessionScene.INSTANCE != null ? SessionScene.INSTANCE : new SessionScene();
	public static final ShareScene Timeline = TimelineScene.INSTANCE != null ? TimelineScene.INSTANCE : new TimelineScene();


	static public final class TimelineScene extends ShareScene {
		static public final TimelineScene INSTANCE = ShareScene.Timeline != null ? (TimelineScene) ShareScene.Timeline : new TimelineScene();
		private TimelineScene() {
            super(SendMessageToWX.Req.WXSceneTimeline);

        }
    }

	static public final class SessionScene extends ShareScene {
		static public final SessionScene INSTANCE = ShareScene.Session != null ? (SessionScene) ShareScene.Session : new SessionScene();
		private SessionScene() {
            super(SendMessageToWX.Req.WXSceneSession);

        }
    }

}
