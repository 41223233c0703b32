/*
 * Sends user feedback in two requests: the images are encoded and uploaded first, and the screen
 * adds the returned addresses to the text it later passes to submitFeedback. The upload is one Rx
 * chain that builds its parameters inside fromCallable. The file reading and base64 work therefore
 * run when BasePresenter subscribes, on the io scheduler, not on the caller's thread.
 */
package unnamed;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;
import com.lizao.mymvp.base.BaseApplication;
import com.luck.picture.lib.entity.LocalMedia;
import io.reactivex.Observable;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Sends feedback, with its images uploaded first.
 */
public class FeedBackPresenter extends BasePresenter<FeedBackView> {

    public FeedBackPresenter(FeedBackView view) {
        super(view);
    }

    /**
     * Uploads the picked images (entries without a path are the empty add tiles) and hands the
     * screen the text to append to the feedback: a line per image address.
     */
    public void uploadImages(List<LocalMedia> images) {
        Observable<ApiResponse<Map<String, List<String>>>> upload = Observable.fromCallable(() -> {
            List<String> keyValues = new ArrayList<>();
            for (LocalMedia media : images) {
                if (!TextUtils.isEmpty(media.getPath())) {
                    // The list holds key and value in turn, so size / 2 is the number of images
                    // already added. Keys run image0, image1 and so on, with no gaps for skipped
                    // tiles.
                    keyValues.add("image" + keyValues.size() / 2);
                    // An IOException here ends the chain with an error, so no upload request is
                    // made.
                    keyValues.add(encode(media.getPath()));
                }
            }
            return ApiService.params(keyValues.toArray(new String[0]));
        }).flatMap(params -> ApiManager.INSTANCE.getService(ApiConfig.baseUrl).uploadFeedbackImages(params));
        subscribe(upload, new ViewCallback(view) {
            @Override
            public void onSuccess(ApiResponse response) {
                List<String> urls = ((Map<String, List<String>>) response.getData()).get("urls");
                if (view != null) {
                    // Two addresses a and b give a newline, a, a newline, b, so each address
                    // starts its own line after the existing text.
                    view.onImagesUploaded("\n" + TextUtils.join("\n", urls));
                }
            }

            @Override
            public void onFailure(String message) {
                if (view != null) {
                    view.onUploadFailed(message);
                }
            }
        });
    }

    /** The bytes of the image at the path (a file or a content uri), base64. */
    private static String encode(String path) throws IOException {
        // Paths starting with content: are already uris; others are taken as file paths, and the
        // content resolver opens both kinds.
        Uri uri = path.startsWith("content:") ? Uri.parse(path) : Uri.fromFile(new File(path));
        try (InputStream in = BaseApplication.getInstance().getContentResolver().openInputStream(uri)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            // NO_WRAP keeps the base64 on one line with no inserted breaks.
            return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
        }
    }

    public void submitFeedback(String content) {
        subscribe(ApiManager.INSTANCE.getService(ApiConfig.baseUrl).submitFeedback(ApiService.params("content", content)), new ViewCallback(view) {
            @Override
            public void onSuccess(ApiResponse response) {
                if (view != null) {
                    view.onFeedbackSuccess(response);
                }
            }
        });
    }
}
