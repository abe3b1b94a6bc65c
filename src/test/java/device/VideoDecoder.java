// Stand-in for the device's video decoder (the native part of android.media.MediaMetadataRetriever): Robolectric's
// retriever answers frames by time only; a video registered here also says it has video and how many frames, and
// answers each frame asked by index with its one frame (no codec here draws a video's own pictures).
package device;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.util.Collections;
import java.util.List;

/**
 * Extends Robolectric's ShadowMediaMetadataRetriever, whose static addMetadata and addFrame record
 * data per data source path, so only the native frame-by-index call is replaced here.
 */
@Implements(MediaMetadataRetriever.class)
public class VideoDecoder extends ShadowMediaMetadataRetriever {

    private static final long AT = 10; // µs: the time its frame is kept at, the first a cover is asked for

    /** A video of that many frames, each showing frame, at path as the app passes it to setDataSource. */
    public static void addVideo(String path, long frames, Bitmap frame) {
        // Values are strings, as extractMetadata returns them: HAS_VIDEO reads yes and FRAME_COUNT
        // the given count, for example 120 when frames is 120.
        addMetadata(path, MediaMetadataRetriever.METADATA_KEY_HAS_VIDEO, "yes");
        addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_FRAME_COUNT, String.valueOf(frames));
        addFrame(path, AT, frame);
    }

    @Implementation
    protected List<Bitmap> _getFrameAtIndex(int frameIndex, int numFrames, MediaMetadataRetriever.BitmapParams params) {
        // frameIndex and params are ignored: any request gives numFrames copies of the one bitmap
        // kept at AT, so index 5 with numFrames 3 returns that bitmap three times.
        return Collections.nCopies(numFrames, getFrameAtTime(AT, MediaMetadataRetriever.OPTION_CLOSEST_SYNC));
    }
}
