/*
 * Feedback form with text and up to three images. The image grid keeps a trailing LocalMedia with
 * no path as the add slot; tapping any cell opens the picker, and getSelectedMedia and hasImages
 * skip entries without a path. Submitting with images asks the presenter to upload them first, and
 * onImagesUploaded then sends the text with the returned info appended. Without images the text is
 * sent at once. The loading indicator shown on submit is hidden on success, upload failure or
 * error, and success closes the screen.
 */
package com.dorbefen.app.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lizao.mymvp.base.BaseActivity;
import com.lizao.mymvp.base.BaseApplication;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.dorbefen.app.R;
import com.dorbefen.app.ui.adapter.FeedBackImageAdapter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.ApiResponse;
import unnamed.FeedBackPresenter;
import unnamed.FeedBackView;
import unnamed.ImageLoaderEngine;
import unnamed.ItemClickListener;
import unnamed.ToastUtils;
import unnamed.StatusBarUtils;

/**
 * 反馈界面
 */
public class FeedBackActivity extends BaseActivity<FeedBackPresenter> implements FeedBackView {
    @BindView(R.id.et_content)
    public EditText et_content;
    @BindView(R.id.rv_images)
    public RecyclerView rv_images;
    @BindView(R.id.post)
    public Button post;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    public FeedBackImageAdapter imageAdapter;

    @Override
    public FeedBackPresenter createPresenter() {
        return new FeedBackPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    public boolean useDefaultStatusBar() {
        return false;
    }

    @Override
    public void initView() {
        setSupportActionBar(toolbar);
        toolbar.setTitle("");
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        StatusBarUtils.setTranslucentForView(this,0,toolbar);
        StatusBarUtils.setDarkMode(this);

        GridLayoutManager layoutManager = new GridLayoutManager(this,3);
        rv_images.setLayoutManager(layoutManager);
        imageAdapter = new FeedBackImageAdapter(this, R.layout.item_feedback_image);
        rv_images.setAdapter(imageAdapter);
        // Starts the grid with only the empty add slot, so the first tap opens the picker.
        imageAdapter.addData(new LocalMedia());

        imageAdapter.setOnItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Every cell opens the picker, not just the add slot, and the images already
                // chosen are passed in as the current selection.
                openGallery2();
            }
        });

        post.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String contentString = et_content.getText().toString().trim();
                // Emptiness is judged on the trimmed text, so a message of only spaces is rejected
                // before any loading or request starts.
                if (TextUtils.isEmpty(contentString)) {
                    ToastUtils.show(BaseApplication.getInstance().getString(R.string.input_empty_tip));
                    return;
                }
                showLoading();
                // 有图片
                if (hasImages()) {
                    presenter.uploadImages(imageAdapter.getData());
                } else {
                    presenter.submitFeedback(et_content.getText().toString().trim());
                }
            }
        });

    }

    public void openGallery2() {
        PictureSelector.create(this).openGallery(SelectMimeType.ofImage())
                .setMaxSelectNum(3)
                .setSelectedData(getSelectedMedia())
                .setImageEngine(ImageLoaderEngine.getInstance())
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // An empty result leaves the current images as they are. Otherwise the
                        // list is replaced, and an add slot is appended only if room remains: 2
                        // picked gives 3 cells with the slot, 3 picked gives 3 cells and no slot.
                        if (result.size() > 0) {
                            imageAdapter.setList(result);
                            if (imageAdapter.getData().size() < 3) {
                                imageAdapter.addData(new LocalMedia());
                            }
                        }
                    }

                    @Override
                    public void onCancel() {}
                });
    }

    /**
     * 获取已经选择图片列表
     */
    public final List<LocalMedia> getSelectedMedia() {
        List<LocalMedia> mediaList = new ArrayList<>();
        // Works on a separate list, so removing the pathless add slot does not change the
        // adapter's own list.
        mediaList.addAll(imageAdapter.getData());
        Iterator<LocalMedia> iterator = mediaList.iterator();
        while (iterator.hasNext()) {
            LocalMedia media = iterator.next();
            if (TextUtils.isEmpty(media.getPath())) {
                iterator.remove();
            }
        }
        return mediaList;
    }

    /**
     * 是否有图片
     */
    public final boolean hasImages() {
        // Returns true at the first entry that has a path; a list holding only the add slot gives
        // false.
        for (LocalMedia media : imageAdapter.getData()) {
            if (!TextUtils.isEmpty(media.getPath())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onFeedbackSuccess(ApiResponse<Object> resp) {
        // 反馈成功
        hideLoading();
        ToastUtils.show(BaseApplication.getInstance().getString(R.string.submit_feedback_success));
        // Closes the form once the submission has succeeded.
        finish();
    }

    @Override
    public void onUploadFailed(String info) {
        hideLoading();
    }

    @Override
    public void onError(String actionName) {
        // The base error handling runs first, then the loading indicator shown on submit is
        // removed.
        super.onError(actionName);
        hideLoading();
    }

    @Override
    public void onImagesUploaded(String info) {
        // The upload result is appended directly to the trimmed text. When it is empty, no
        // feedback is submitted.
        if (!TextUtils.isEmpty(info)) {
            presenter.submitFeedback(et_content.getText().toString().trim() + info);
        }
    }
}
