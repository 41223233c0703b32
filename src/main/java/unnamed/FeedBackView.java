package unnamed;

/**
 * View of {@link FeedBackPresenter}.
 */
public interface FeedBackView extends BaseView {

    /** The images were uploaded; info is the text to append to the feedback. */
    void onImagesUploaded(String info);

    /** The upload failed. */
    void onUploadFailed(String message);

    /** The feedback was stored. */
    void onFeedbackSuccess(ApiResponse<Object> response);
}
