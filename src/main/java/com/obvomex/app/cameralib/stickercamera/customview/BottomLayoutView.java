/*
 * Panel that lists the device's local albums and their photos, with a four-column photo grid and
 * an album list that take turns on screen. The constructor inflates the layout and loads albums
 * through AlbumLoader into the albumNames list and the albums map. It then wires the views, builds
 * both adapters and calls refreshPhotos, which checks storage permission and either shows a
 * permission prompt or reloads the albums and shows the first one. Tapping a photo hands it to
 * CameraManager, while dismiss and close taps go to an ActionListener the host must set.
 */
package com.obvomex.app.cameralib.stickercamera.customview;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.buding.common.util.Dog;
import cn.buding.common.util.QuickClickUtils;

import com.obvomex.app.cameralib.stickercamera.app.R;
import com.obvomex.app.cameralib.stickercamera.app.camera.CameraManager;
import com.obvomex.app.cameralib.stickercamera.app.camera.adapter.AlbumAdapter;
import com.obvomex.app.cameralib.stickercamera.app.camera.adapter.PhotoAdapter;
import com.obvomex.app.cameralib.stickercamera.app.camera.util.AlbumLoader;
import com.obvomex.app.cameralib.stickercamera.app.camera.util.MediaStoreHelper;
import com.obvomex.app.cameralib.stickercamera.app.camera.util.StringUtil;
import com.obvomex.app.cameralib.stickercamera.app.model.Album;
import com.obvomex.app.cameralib.stickercamera.app.model.PhotoItem;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.yanzhenjie.permission.Setting;
import com.yanzhenjie.recyclerview.OnItemClickListener;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.yanzhenjie.recyclerview.widget.DefaultItemDecoration;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 本地相册选择面板
 */
public class BottomLayoutView extends FrameLayout {
    //当前类标识
    private static final String TAG = "BottomLayoutView";

    /**
     * Album keys in display order; the first name picks the default album, and album-list
     * positions index into this list.
     */
    private List<String> albumNames;
    private Map<String, Album> albums;
    private PhotoAdapter photoAdapter;
    private AlbumAdapter typeAdapter;
    private TextView typeNameView;
    private SwipeRecyclerView photoRecyclerView;
    private SwipeRecyclerView typeRecyclerView;
    private LinearLayout permissionContainer;
    private ActionListener callback;
    /**
     * The construction context; photo taps cast it to Activity, so the panel must be created with
     * an Activity context.
     */
    private Context context;


    public BottomLayoutView(Context context) {
        this(context, null);
    }

    public BottomLayoutView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BottomLayoutView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Dog.d(TAG, "BottomLayoutView: ");
        this.context = context;
        // The layout is inflated without attaching and then added, so it becomes this
        // FrameLayout's child before findViewById runs in initViews.
        View v = LayoutInflater.from(context).inflate(R.layout.popupwindow_local_picture, this, false);
        addView(v);
        // Albums are loaded before initViews so that setDetailAdapter can fill the grid from the
        // first album.
        loadAlbums(context);
        initViews();
    }

    /**
     * 初始化控件并设置点击事件
     */
    private void initViews() {
        ImageView iv_local_picture_close = (ImageView) findViewById(R.id.iv_local_picture_close);
        ImageView iv_local_picture_take_photo = (ImageView) findViewById(R.id.iv_local_picture_take_photo);
        RelativeLayout rl_local_picture_dimiss_container = (RelativeLayout) findViewById(R.id.rl_local_picture_dimiss_container);
        typeNameView = (TextView) findViewById(R.id.tv_local_picture_type_name);
        LinearLayout ll_local_picture_type_container = (LinearLayout) findViewById(R.id.ll_local_picture_type_container);
        photoRecyclerView = (SwipeRecyclerView) findViewById(R.id.rv_local_photo_detail);
        typeRecyclerView = (SwipeRecyclerView) findViewById(R.id.rv_local_photo_type);
        Button btn_local_picture_permission = (Button) findViewById(R.id.btn_local_picture_permission);
        permissionContainer = (LinearLayout) findViewById(R.id.ll_picture_permission_container);

        ll_local_picture_type_container.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Toggles between the grid and the album list, so exactly one of the two is
                // visible after each tap.
                if (photoRecyclerView.getVisibility() == View.VISIBLE) {
                    photoRecyclerView.setVisibility(View.GONE);

                    typeRecyclerView.setVisibility(View.VISIBLE);
                } else {
                    photoRecyclerView.setVisibility(View.VISIBLE);
                    typeRecyclerView.setVisibility(View.GONE);
                }
            }
        });

        rl_local_picture_dimiss_container.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The callback must already have been set through setCallBackClickListener.
                callback.onDismiss();
            }
        });

        iv_local_picture_close.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                callback.onClose();
            }
        });

        btn_local_picture_permission.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Does nothing when storage access is already granted. A permanently denied
                // permission sends the user to system settings and refreshes on return; a normal
                // request refreshes only when granted and ignores a denial.
                if (!AndPermission.hasPermissions(context, Permission.Group.STORAGE)) {
                    if (AndPermission.hasAlwaysDeniedPermission(context, Permission.Group.STORAGE)) {
                        // 权限已被永久拒绝，跳转到系统设置页面，返回后刷新
                        new Setting(context).onComeback(new Setting.Action() {

                            @Override
                            public void onAction() {
                                refreshPhotos();
                            }

                        }).start();
                    } else {
                        AndPermission.with(context).runtime().permission(Permission.Group.STORAGE).onGranted(permissions -> {
                            // 权限申请成功回调。
                            refreshPhotos();
                        }).onDenied(permissions -> {
                            // 权限申请失败回调。
                        }).start();
                    }
                }
            }
        });

        // Both adapters are set up before refreshPhotos because it writes into photoAdapter and
        // rebuilds the album adapter.
        setDetailAdapter(context);

        setTypeAdapter(context);

        refreshPhotos();
    }


    /**
     * 刷新照片
     */
    public void refreshPhotos() {
        // With permission, hides the prompt, reloads the albums and, when a first album exists,
        // shows its photos and rebuilds the album list. Without permission, shows the prompt and
        // leaves the current lists as they are.
        if (AndPermission.hasPermissions(context, Permission.Group.STORAGE)) {
            if (permissionContainer != null) {
                permissionContainer.setVisibility(View.GONE);

                loadAlbums(context);

                // Covers the case of no albums, or a first name missing from the map; the grid
                // then keeps its previous photos.
                if (albumNames != null && albumNames.size() > 0 && albums != null && albums.get(albumNames.get(0)) != null) {
                    photoAdapter.setPhotos(albums.get(albumNames.get(0)).getPhotos());

                    setTypeAdapter(context);
                }
            }
        } else {
            permissionContainer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 加载本地相册
     *
     * @param context
     */
    private void loadAlbums(Context context) {
        // A new loader is made on each call, and both fields are replaced together with its
        // results.
        AlbumLoader albumLoader = new AlbumLoader(context);
        albums = albumLoader.getAlbums();
        albumNames = albumLoader.getAlbumNames();
    }


    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        Dog.d(TAG, "onFinishInflate: ");
    }

    public void setCallBackClickListener(ActionListener callback) {
        this.callback = callback;
    }


    public void setDetailAdapter(Context context) {
        photoRecyclerView.setVisibility(View.VISIBLE);
        typeNameView.setText(getResources().getString(R.string.local_photo_default_name));
        // Uses four columns with vertical scrolling; a white item decoration with 2 and 2 spacing
        // is added on every call.
        photoRecyclerView.setLayoutManager(new GridLayoutManager(this.context, 4, GridLayoutManager.VERTICAL, false));
        photoRecyclerView.addItemDecoration(new DefaultItemDecoration(getResources().getColor(R.color.white), 2, 2));
        // The adapter and its click listener are made only on the first call, from the first
        // album's photos or an empty list. Later calls only notify the existing adapter of
        // changes.
        if (photoRecyclerView.getAdapter() == null) {
            if (albumNames != null && albumNames.size() > 0 && albums != null && albums.get(albumNames.get(0)) != null) {
                photoAdapter = new PhotoAdapter(context, albums.get(albumNames.get(0)).getPhotos());
            } else {
                photoAdapter = new PhotoAdapter(context, new ArrayList<>());
            }

            photoRecyclerView.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(View itemView, int position) {
                    // Taps go through only when QuickClickUtils.isCanClick() allows them. The item
                    // is read from the adapter's current list, so it follows any album switch.
                    if (QuickClickUtils.isCanClick()) {
                        PhotoItem photoItem = photoAdapter.getPhotos().get(position);
                        CameraManager.getInst().processPhotoItem((Activity) context, photoItem, CameraManager.getInst().isNeedCrop());
                    }
                }
            });

            photoRecyclerView.setAdapter(photoAdapter);
        } else {
            photoAdapter.notifyDataSetChanged();
        }
    }

    public void setTypeAdapter(Context context) {
        typeRecyclerView.setVisibility(View.GONE);
        typeRecyclerView.setLayoutManager(new LinearLayoutManager(this.context, LinearLayoutManager.VERTICAL, false));
        // The decoration and the click listener are attached only while no adapter is set, that is
        // on the first call, so they do not pile up on rebuilds.
        if (typeRecyclerView.getAdapter() == null) {
            typeRecyclerView.addItemDecoration(new DefaultItemDecoration(getResources().getColor(R.color.white), 14, 14));
        }
        // A new adapter is built on every call from the current albums and albumNames, which is
        // how refreshPhotos shows reloaded albums.
        typeAdapter = new AlbumAdapter(context, albums, albumNames);
        if (typeRecyclerView.getAdapter() == null) {
            typeRecyclerView.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(View itemView, int position) {
                    // The listener reads the albums and albumNames fields at tap time, so it sees
                    // data reloaded after it was attached. The modulo wraps the position into
                    // range: for example, position 4 with 3 albums gives index 1.
                    int index = position % albumNames.size();
                    Album album = albums.get(albumNames.get(index));
                    String volumeName = MediaStoreHelper.getInstance().getVolumeName();
                    String typeName;
                    // An album whose URI matches, by StringUtil.matches, the volume name that
                    // MediaStoreHelper reports is shown under the default local-photo label
                    // instead of its title.
                    if (StringUtil.matches(volumeName, album.getAlbumUri())) {
                        typeName = getResources().getString(R.string.local_photo_default_name);
                    } else {
                        // Titles longer than 13 characters are cut to their first 11 plus an
                        // ellipsis, so a 15-character title becomes 11 characters and "..."; a
                        // 13-character title stays whole.
                        typeName = album.getTitle().length() > 13 ? album.getTitle().substring(0, 11) + "..." : album.getTitle();
                    }
                    typeNameView.setText(typeName);
                    photoRecyclerView.setVisibility(View.VISIBLE);
                    typeRecyclerView.setVisibility(View.GONE);

                    photoAdapter.setPhotos(albums.get(albumNames.get(position)).getPhotos());
                }
            });
        }
        typeRecyclerView.setAdapter(typeAdapter);
    }

    public interface ActionListener {
        void onDismiss();

        void onClose();
    }
}
