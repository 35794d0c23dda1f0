/*
 * Integer ID constants, one per name, listed in ASCII name order, where uppercase letters come
 * before '_' and '_' comes before lowercase letters. The values rise strictly along that order
 * while skipping numbers, so no two names share a value. Each name therefore resolves to exactly
 * one ID.
 */
package com.soltarex.album;

public final class R$id {
    public static final int accessModeView = 2131361850;
    public static final int addBtn = 2131361908;
    public static final int albumFolderAmountTv = 2131361911;
    public static final int albumFolderNameTv = 2131361912;
    public static final int albumMediaVP = 2131361913;
    public static final int albumNameTv = 2131361914;
    public static final int albumPopLayout = 2131361915;
    public static final int albumTipsView = 2131361916;
    public static final int allSelectedCountTv = 2131361920;
    /**
     * backBtn and backIv, like other pairs that share a stem, are separate IDs; a lookup with the
     * wrong one returns a different element.
     */
    public static final int backBtn = 2131361949;
    public static final int backIv = 2131361950;
    public static final int bottomContainer = 2131361968;
    public static final int bottomContainerV2 = 2131361969;
    /**
     * bottomContainer, bottomContainerV2, bottomGoNextView and bottomGoNextViewContainer are four
     * distinct IDs; the V2 and Container endings are part of each name, not variants of one value.
     */
    public static final int bottomGoNextView = 2131361972;
    public static final int bottomGoNextViewContainer = 2131361973;
    public static final int btn_close = 2131361988;
    public static final int btn_confirm = 2131361989;
    public static final int cancel_tv = 2131362019;
    /**
     * R$layout has a field with this same name but a different value, so the class qualifier
     * decides which resource is meant.
     */
    public static final int capa_local_video_player = 2131362021;
    public static final int chatPreviewBottomBar = 2131362038;
    public static final int circle_mask_view = 2131362045;
    public static final int colorDot = 2131362053;
    public static final int contentListView = 2131362071;
    public static final int coverView = 2131362081;
    public static final int cropText = 2131362083;
    public static final int dataContainer = 2131362094;
    public static final int deleteBtn = 2131362100;
    public static final int deleteIcon = 2131362101;
    public static final int downloadImageBtn = 2131362126;
    /**
     * durationTV and durationTv differ only in letter case and hold adjacent values; Java names
     * are case-sensitive, so each must be referenced exactly as written.
     */
    public static final int durationTV = 2131362137;
    public static final int durationTv = 2131362138;
    public static final int fragment_material_select = 2131362222;
    public static final int gifTag = 2131362229;
    public static final int goNextTvV2 = 2131362231;
    public static final int headerLayout = 2131362246;
    public static final int imageContainer = 2131362277;
    public static final int imageIV = 2131362278;
    public static final int imageView = 2131362279;
    public static final int indicatorIv = 2131362284;
    public static final int itemDisableReasonTv = 2131362295;
    public static final int itemEntranceBottom = 2131362296;
    public static final int itemIndex = 2131362298;
    public static final int itemRootView = 2131362299;
    public static final int itemSelectTipsTv = 2131362300;
    public static final int itemSelectedRv = 2131362301;
    public static final int itemSelectedTv = 2131362302;
    public static final int iv_capture = 2131362313;
    public static final int layoutNoVideo = 2131362346;
    public static final int livePhotoMuteImageIv = 2131362383;
    public static final int livePhotoStatus = 2131362384;
    public static final int livePhotoTag = 2131362385;
    public static final int livePhotoView = 2131362386;
    public static final int livePhotoViewContainer = 2131362387;
    /**
     * This name sorts before materialPermissionTipLayoutV2 because uppercase 'G' comes before
     * lowercase 'a' in ASCII.
     */
    public static final int mGlobalLoadingListenBackKeyPressEditText = 2131362450;
    public static final int materialPermissionTipLayoutV2 = 2131362479;
    public static final int materialSelectItem = 2131362480;
    public static final int material_select_container = 2131362494;
    public static final int mediaRv = 2131362503;
    public static final int numberTv = 2131362570;
    public static final int pageIndicator = 2131362601;
    public static final int permissionTip = 2131362622;
    public static final int photo_container = 2131362625;
    public static final int photo_view = 2131362626;
    public static final int popMaskView = 2131362634;
    public static final int previewItemRecyclerView = 2131362639;
    public static final int previewIv = 2131362640;
    public static final int previewRootView = 2131362641;
    public static final int progressBarLayout = 2131362645;
    public static final int progressLayout = 2131362646;
    public static final int progressTv = 2131362648;
    public static final int rect_mask_view = 2131362661;
    public static final int requestPermission = 2131362669;
    public static final int requestPermissionV2 = 2131362670;
    public static final int rl_virtual_go_next = 2131362683;
    public static final int sectionDur = 2131362743;
    public static final int selectBtn = 2131362751;
    public static final int selectGoNextTv = 2131362752;
    /**
     * selectGoNextTv_859 is its own ID, one above selectGoNextTv; the suffix is part of the name.
     */
    public static final int selectGoNextTv_859 = 2131362753;
    public static final int selectIcon = 2131362754;
    public static final int selectTv = 2131362755;
    public static final int selectableLayout = 2131362757;
    public static final int selectableView_fl = 2131362758;
    public static final int selectedIndexView = 2131362760;
    public static final int selectedLayout = 2131362764;
    public static final int shadeView = 2131362767;
    public static final int slotSelectRv = 2131362789;
    public static final int tabContainer = 2131362845;
    public static final int thumbnailIv = 2131362880;
    public static final int tipsText = 2131362883;
    public static final int titleLayout = 2131362887;
    public static final int videoCover = 2131363053;
    public static final int videoDurationTv = 2131363054;
    public static final int videoPlayBtn = 2131363055;
    public static final int videoProgress = 2131363056;
    public static final int videoStopImage = 2131363057;
    public static final int videoTemplateSelectList = 2131363058;
    public static final int videoView = 2131363059;
    /**
     * video_preview_surfaceview follows videoView because '_' sorts after 'V'.
     */
    public static final int video_preview_surfaceview = 2131363060;
    public static final int viewOriginalImageBtn = 2131363063;
    public static final int viewOriginalImageText = 2131363064;
    public static final int virtualImageGoNextTv = 2131363100;
    /**
     * virtualImageGoNextTv_859 is likewise a separate ID, one above virtualImageGoNextTv.
     */
    public static final int virtualImageGoNextTv_859 = 2131363101;
}
