/*
 * Declares the app's HTTP endpoints as a Retrofit service interface, which
 * RetrofitManager.createReq turns into a proxy whose methods each return an unstarted Call for the
 * caller to execute or enqueue. Every path is an absolute URL, so Retrofit uses it in place of the
 * manager's base URL. The endpoints group by port, each port serving its own path prefixes:
 * userfast on 7002, taskfast and mycraft on 7003, fistpage and personal on 7004, community and
 * notice on 7005, plus an admin host. Most methods take one dataString query parameter, and
 * several share one URL, differing only in the bean that Gson decodes the reply into.
 */
package com.torsalio.wallpaper.net;

import com.torsalio.wallpaper.bean.AdRecieveGoldBean;
import com.torsalio.wallpaper.bean.AgentContentBean;
import com.torsalio.wallpaper.bean.AllCountBean;
import com.torsalio.wallpaper.bean.ApkAdBanner;
import com.torsalio.wallpaper.bean.ApkAdBean;
import com.torsalio.wallpaper.bean.AuthorBean;
import com.torsalio.wallpaper.bean.AuthorLabelBean;
import com.torsalio.wallpaper.bean.BlackBean;
import com.torsalio.wallpaper.bean.BlendRankFixBean;
import com.torsalio.wallpaper.bean.CheckCodeBean;
import com.torsalio.wallpaper.bean.CodeBean;
import com.torsalio.wallpaper.bean.CollectHeadBean;
import com.torsalio.wallpaper.bean.ColletPaperBean;
import com.torsalio.wallpaper.bean.CommentDetailBean;
import com.torsalio.wallpaper.bean.CommentReplylBean;
import com.torsalio.wallpaper.bean.CommunityBean;
import com.torsalio.wallpaper.bean.FansBean;
import com.torsalio.wallpaper.bean.FollowedBean;
import com.torsalio.wallpaper.bean.GoldListBean;
import com.torsalio.wallpaper.bean.HelperBean;
import com.torsalio.wallpaper.bean.HomeApkId;
import com.torsalio.wallpaper.bean.HomeDyTagBean;
import com.torsalio.wallpaper.bean.HomeEmojiListBean;
import com.torsalio.wallpaper.bean.HomeHeadListBean;
import com.torsalio.wallpaper.bean.HomeListBean;
import com.torsalio.wallpaper.bean.HomeTypeBean;
import com.torsalio.wallpaper.bean.InfoAdBean;
import com.torsalio.wallpaper.bean.InviteTaskBean;
import com.torsalio.wallpaper.bean.LikeBean;
import com.torsalio.wallpaper.bean.LookMeBean;
import com.torsalio.wallpaper.bean.MePhotoBean;
import com.torsalio.wallpaper.bean.NoticeCommentBean;
import com.torsalio.wallpaper.bean.NoticeTitleBean;
import com.torsalio.wallpaper.bean.OriginalBean;
import com.torsalio.wallpaper.bean.OringinalHeadBean;
import com.torsalio.wallpaper.bean.OringinalRankBean;
import com.torsalio.wallpaper.bean.OssBean;
import com.torsalio.wallpaper.bean.OtherPersonBean;
import com.torsalio.wallpaper.bean.PersonInfoBean;
import com.torsalio.wallpaper.bean.PicPaperBean;
import com.torsalio.wallpaper.bean.QrCodeBean;
import com.torsalio.wallpaper.bean.RankBean;
import com.torsalio.wallpaper.bean.RankRecordBean;
import com.torsalio.wallpaper.bean.RankTodayBean;
import com.torsalio.wallpaper.bean.SearchAuthorBean;
import com.torsalio.wallpaper.bean.SearchShowRankBean;
import com.torsalio.wallpaper.bean.ShopTopBean;
import com.torsalio.wallpaper.bean.ShowDataBean;
import com.torsalio.wallpaper.bean.ShowRankBean;
import com.torsalio.wallpaper.bean.TaskErrorBean;
import com.torsalio.wallpaper.bean.UpdateVerBean;
import com.torsalio.wallpaper.bean.UpvoteBean;
import com.torsalio.wallpaper.bean.UserAttentionBean;
import com.torsalio.wallpaper.bean.UserBean;
import com.torsalio.wallpaper.bean.UserRewardBean;
import com.torsalio.wallpaper.bean.UserSigBean;
import com.torsalio.wallpaper.bean.VideoSecondBean;
import com.torsalio.wallpaper.bean.VipShowBean;
import com.torsalio.wallpaper.bean.WorksHeadBean;
import com.torsalio.wallpaper.bean.WorksPaperBean;
import com.torsalio.wallpaper.bean.WxLoginBean;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface RequestApi {

    /**
     * 发送短信验证码
     */
    @POST("https://api.example:7002/userfast/sendsms")
    Call<CodeBean> getSendSms(@Query("dataString") String dataString);


    /**
     * Posts dataString to the uploadfast/updateversion path on port 7002 and decodes the reply
     * into UpdateVerBean. It shares the port with the userfast account endpoints even though its
     * path prefix differs, which matters if the hosts behind the ports are ever split or moved.
     */
    @POST("https://api.example:7002/uploadfast/updateversion")
    Call<UpdateVerBean> getVersion(@Query("dataString") String dataString);

    /**
     * 快捷登陆
     */
    @POST("https://api.example:7002/userfast/login")
    Call<UserBean> getLogin(@Query("dataString") String dataString);

    /**
     * 注册
     */
    @POST("https://api.example:7002/userfast/registerbyphone")
    Call<CodeBean> getRegister(@Query("dataString") String dataString);

    /**
     * Goes to the taskfast path on port 7003, next to the task and reward endpoints further down,
     * and yields an AgentContentBean. Like the other dataString methods, the server gets only the
     * string the caller builds, so any header fields must already be inside it.
     */
    @POST("https://api.example:7003/taskfast/getAgentContent")
    Call<AgentContentBean> getAgentContent(@Query("dataString") String dataString);

    /**
     * Takes no arguments, so this GET to the admin host carries no dataString and none of the
     * common header fields that RetrofitManager.addPublicParams builds. Whatever the server needs
     * must come from the URL alone.
     */
    @GET("https://admin.api.example/admin.php/game/community/getCode")
    Call<CheckCodeBean> getCode();

    /**
     * 微信登录
     */
    @POST("https://api.example:7002/userfast/login")
    Call<WxLoginBean> getWxLogin(@Query("dataString") String dataString);

    /**
     * 绑定微信
     */
    @POST("https://api.example:7002/userfast/bindWx")
    Call<CodeBean> getBindWx(@Query("dataString") String dataString);

    /**
     * 解绑微信
     */
    @POST("https://api.example:7002/userfast/unbindWx")
    Call<CodeBean> getUnBindWx(@Query("dataString") String dataString);


    /**
     * 绑定电话
     */
    @POST("https://api.example:7002/userfast/bindphone")
    Call<UserBean> getBindPhone(@Query("dataString") String dataString);

    /**
     * 修改密码
     */
    @POST("https://api.example:7002/userfast/updatepassword")
    Call<CodeBean> getUpdatePwd(@Query("dataString") String dataString);

    /**
     * 修改个人资料
     */
    @POST("https://api.example:7002/userfast/editProfile")
    Call<CodeBean> getEditInfo(@Query("dataString") String dataString);

    /**
     * VIP展示
     */
    @POST("https://api.example:7005/vip/showVipInfo")
    Call<VipShowBean> getVip(@Query("dataString") String dataString);

    /**
     * 中奖榜
     */
    @POST("https://api.example:7003/mycraft/showrankawardnew")
    Call<ShowRankBean> getShowRank(@Query("dataString") String dataString);

    /**
     * Reads share/showxiaomiao on the content service, port 7004, and decodes the reply into
     * HelperBean. It shares the share/ prefix with showlabel, showXinXiAd, showBlendRank and
     * showauthorLabel, all on the same port.
     */
    @POST("https://api.example:7004/share/showxiaomiao")
    Call<HelperBean> getShowMiao(@Query("dataString") String dataString);

    /**
     * 电商兑换
     */
    @POST("https://api.example:7003/exchangefast/bonusexchange")
    Call<CodeBean> getBonusexchange(@Query("dataString") String dataString);

    /**
     * 搜索作者
     */
    @POST("https://api.example:7005/search/gosearch")
    Call<SearchAuthorBean> getGoSearchAuthor(@Query("dataString") String dataString);


    /**
     * 搜索头像
     */
    @POST("https://api.example:7005/search/gosearch")
    Call<HomeHeadListBean> getGoSearchHead(@Query("dataString") String dataString);

    /**
     * 搜索壁纸
     */
    @POST("https://api.example:7005/search/gosearch")
    Call<CommunityBean> getGoSearchEmoji(@Query("dataString") String dataString);

    /**
     * 版块分类
     */
    @POST("https://api.example:7004/wallpapper/showImagePlateList")
    Call<HomeTypeBean> getShowLateList(@Query("dataString") String dataString);

    /**
     * 新消息
     */
    @POST("https://api.example:7005/notice/title")
    Call<NoticeTitleBean> getTitle(@Query("dataString") String dataString);

    /**
     * 版块查看
     */
    @POST("https://api.example:7004/share/showlabel")
    Call<HomeDyTagBean> getShowlabel(@Query("dataString") String dataString);

    /**
     * 绑定支付宝
     */
    @POST("https://api.example:7002/userfast/bindzfbaccount2")
    Call<CodeBean> getBind(@Query("dataString") String dataString);

    /**
     * 签到
     */
    @POST("https://api.example:7003/taskfast/getBonusReward")
    Call<CodeBean> getBonusReward(@Query("dataString") String dataString);

    /**
     * 用户信息
     */
    @POST("https://api.example:7004/personal/showOtherHomePage")
    Call<OtherPersonBean> getShowOther(@Query("dataString") String dataString);

    /**
     * 获取金豆商品列表
     */
    @POST("https://api.example:7003/privilegefast/showbusinessinfo")
    Call<GoldListBean> getShowbusinessInfo(@Query("dataString") String dataString);

    /**
     * 获取每日排行
     */
    @POST("https://api.example:7003/mycraft/showdailyuser")
    Call<RankTodayBean> getShowdailyuser(@Query("dataString") String dataString);

    /**
     * 获取领取审核记录
     */
    @POST("https://api.example:7003/mycraft/dailyrankrecordnew")
    Call<RankRecordBean> getDailyRankRecordNew(@Query("dataString") String dataString);


    /**
     * 领取排行奖励
     */
    @POST("https://api.example:7003/mycraft/claimrankawardnew")
    Call<RankBean> getClaimRank(@Query("dataString") String dataString);

    /**
     * 获取排行奖励榜
     */
    @POST("https://api.example:7003/mycraft/dailyranknew")
    Call<RankBean> getDialyranknnew(@Query("dataString") String dataString);

    /**
     * First of three methods bound to the same showimage2 URL. getShowEmojiImage and
     * getShowHeadImage follow with HomeEmojiListBean and HomeHeadListBean. The request is
     * identical apart from dataString, so the caller must pick the method whose bean matches the
     * reply shape its dataString asks for; a mismatched pick leaves Gson fields unset rather than
     * failing.
     */
    @POST("https://api.example:7004/fistpage/showimage2")
    Call<HomeListBean> getShowImage(@Query("dataString") String dataString);

    /**
     * 表情包
     */
    @POST("https://api.example:7004/fistpage/showimage2")
    Call<HomeEmojiListBean> getShowEmojiImage(@Query("dataString") String dataString);

    //头像
    @POST("https://api.example:7004/fistpage/showimage2")
    Call<HomeHeadListBean> getShowHeadImage(@Query("dataString") String dataString);

    /**
     * 视频二级页面
     */
    @POST("https://api.example:7005/imageupload/showVideoUpdate")
    Call<VideoSecondBean> getShowVideoUpdate(@Query("dataString") String dataString);

    //作者排行
    @POST("https://api.example:7004/fistpage/authorrank")
    Call<AuthorBean> getAuthorRank(@Query("dataString") String dataString);

    //查看个人主页
    @POST("https://api.example:7004/fistpage/mypersonal")
    Call<PersonInfoBean> getMyPersonal(@Query("dataString") String dataString);

    //修改个人背景
    @POST("https://api.example:7005/user/editBackground")
    Call<CodeBean> getUodateBackground(@Query("dataString") String dataString);

    //修改个人头像
    @POST("https://api.example:7005/communityLike/updateHead")
    Call<CodeBean> getUodateHead(@Query("dataString") String dataString);

    /**
     * Reads communityLike/showUpvote on port 7005 into UpvoteBean. It sits beside
     * communityLike/upvote, which getCommunituUpvote posts to and which yields only a LikeBean.
     */
    @POST("https://api.example:7005/communityLike/showUpvote")
    Call<UpvoteBean> showUpvote(@Query("dataString") String dataString);

    //获取用户签名
    @POST("https://api.example:7005/im/getUserSig")
    Call<UserSigBean> getUserSig(@Query("dataString") String dataString);

    //查询我的收藏页面
    @POST("https://api.example:7004/fistpage/showmyresource")
    Call<ColletPaperBean> getColletPaper(@Query("dataString") String dataString);

    /**
     * getDownloadPaper shares the showmyresource URL with five other methods in this block, five
     * bean types across six methods. With the path identical, dataString is the only per-call
     * input, so it alone must steer which listing comes back and therefore which bean fits.
     */
    @POST("https://api.example:7004/fistpage/showmyresource")
    Call<WorksPaperBean> getDownloadPaper(@Query("dataString") String dataString);

    /**
     * Same showmyresource URL, decoded as WorksHeadBean. Choosing this method versus
     * getDownloadPaper only changes the Gson target type, not the request that is sent.
     */
    @POST("https://api.example:7004/fistpage/showmyresource")
    Call<WorksHeadBean> getDownloadHead(@Query("dataString") String dataString);

    //查询我的收藏页面
    @POST("https://api.example:7004/fistpage/showmyresource")
    Call<HomeHeadListBean> getColletHead(@Query("dataString") String dataString);

    /**
     * Same showmyresource URL again, here decoded as CollectHeadBean, while getColletHead just
     * above decodes the identical request as HomeHeadListBean. Changing one of them does not
     * affect the other's parsing.
     */
    @POST("https://api.example:7004/fistpage/showmyresource")
    Call<CollectHeadBean> getColletHeadList(@Query("dataString") String dataString);

    //查询我的收藏页面
    @POST("https://api.example:7004/fistpage/showmyresource")
    Call<CommunityBean> getColletDy(@Query("dataString") String dataString);

    /**
     * Posts to notice/readMessage on port 7005 and returns only a CodeBean status. getShowMsgList
     * right below reads the same notice service, so calls here can change what that list later
     * reports.
     */
    @POST("https://api.example:7005/notice/readMessage")
    Call<CodeBean> getReadMessage(@Query("dataString") String dataString);

    //  查询获取已读不读总和接口
    @POST("https://api.example:7005/notice/showMessageList")
    Call<NoticeCommentBean> getShowMsgList(@Query("dataString") String dataString);

    //  评论回复展示接口
    @POST("https://api.example:7005/community/showCommentReply")
    Call<CommentReplylBean> getShowCommentRelpy(@Query("dataString") String dataString);

    //  保存评论回复接口
    @POST("https://api.example:7005/community/saveCommentReply")
    Call<CodeBean> saveCommentReply(@Query("dataString") String dataString);

    //收集分类接口
    @POST("https://api.example:7004/wallpapper/collect")
    Call<LikeBean> getCollect(@Query("dataString") String dataString);

    /**
     * Posts to wallpapper/install on port 7004 and gets a CodeBean back, unlike getCollect on the
     * same wallpapper prefix, which yields a LikeBean.
     */
    @POST("https://api.example:7004/wallpapper/install")
    Call<CodeBean> getInstall(@Query("dataString") String dataString);

    /**
     * Reads fistpage/showCircle into PicPaperBean. The fistpage prefix on port 7004 also serves
     * showimage2, authorrank, mypersonal, showmyresource and originalpage.
     */
    @POST("https://api.example:7004/fistpage/showCircle")
    Call<PicPaperBean> showCircle(@Query("dataString") String dataString);

    //原创界面
    @POST("https://api.example:7003/taskfast/originalclaimpage")
    Call<OriginalBean> getOriginal(@Query("dataString") String dataString);

    //原创界面
    @POST("https://api.example:7004/fistpage/originalpage")
    Call<OringinalHeadBean> getOriginalpageHead(@Query("dataString") String dataString);

    /**
     * Second binding of fistpage/originalpage. getOriginalpageHead above decodes the same request
     * as OringinalHeadBean and this one as OringinalRankBean, so the two differ only by what
     * dataString requests. getOriginal, by contrast, hits taskfast/originalclaimpage on port 7003.
     */
    @POST("https://api.example:7004/fistpage/originalpage")
    Call<OringinalRankBean> getOriginalpage(@Query("dataString") String dataString);

    //上报浏览记录信息
    @POST("https://api.example:7005/community/browse")
    Call<CodeBean> getBrowse(@Query("dataString") String dataString);

    /**
     * 上传
     */
    @POST("https://api.example:7005/imageupload/postingupdatescommon")
    Call<CodeBean> getUploadImage(@Query("file") String file,@Query("phone") String phone,
                                  @Query("onlyId") String onlyId,@Query("imagePlate") String imagePlate,
                                  @Query("content") String content,@Query("address") String address,
                                  @Query("openType") int openType, @Query("name") String name,
                                  @Query("headImg") String headImg, @Query("authorName") String authorName,
                                  @Query("latitude") double latitude, @Query("longitude") double longitude,
                                  @Query("apkId") int apkId);

    //    媒体二级页面喜欢接口
    @POST("https://api.example:7005/community/like")
    Call<LikeBean> getCommunituLike(@Query("dataString") String dataString);

    //    媒体二级页面评论点赞接口
    @POST("https://api.example:7005/community/commentLike")
    Call<LikeBean> getCommentLike(@Query("dataString") String dataString);

    //    媒体一级页面接口
    @POST("https://api.example:7005/community/showCommunity")
    Call<CommunityBean> getShowCommunity(@Query("dataString") String dataString);

    //    详情内评论展示接口
    @POST("https://api.example:7005/community/showComment")
    Call<CommentDetailBean> getShowComment(@Query("dataString") String dataString);

    //    详情内发送评论接口
    @POST("https://api.example:7005/community/saveComment")
    Call<CodeBean> getSendComment(@Query("dataString") String dataString);

//    all统计
    @POST("https://admin.api.example/admin.php/game/community/getUserAllCount")
    Call<AllCountBean> getAllCount(@Query("only_id") String onlyId);

//    领取奖励
    @GET("https://admin.api.example/admin.php/game/community/getUserReward")
    Call<UserRewardBean> getUserReward(@Query("only_id") String onlyId);

//    关注
    @POST("https://api.example:7005/community/attention")
    Call<UserAttentionBean> getAttention(@Query("dataString") String dataString);

//    黑名单拉黑/解黑
    @POST("https://api.example:7004/personal/blackUser")
    Call<CodeBean> getBlackUser(@Query("dataString") String dataString);

//    显示拉黑信息
    @POST("https://api.example:7004/personal/showBlack")
    Call<BlackBean> showBlack(@Query("dataString") String dataString);

//    查询粉丝
    @POST("https://api.example:7004/personal/showAttention")
    Call<FansBean> showAttention(@Query("dataString") String dataString);

    //    查询关注
    @POST("https://api.example:7004/personal/showFollowed")
    Call<FollowedBean> showFollowed(@Query("dataString") String dataString);

//    谁看过我
    @POST("https://api.example:7004/personal/lookMe")
    Call<LookMeBean> getLookMe(@Query("dataString") String dataString);

//    谁看过我
    @POST("https://api.example:7004/personal/showLookMe")
    Call<LookMeBean> showLookMe(@Query("dataString") String dataString);

//    排名信息查询
    @POST("https://api.example:7005/communityLike/showSomeData")
    Call<ShowDataBean> getShowSomeData(@Query("dataString") String dataString);

//    投票排名页面
    @POST("https://api.example:7005/communityLike/showRank")
    Call<SearchShowRankBean> getComShowRank(@Query("dataString") String dataString);

    //    转发
    @POST("https://api.example:7005/community/transmit")
    Call<CodeBean> getTransMit(@Query("dataString") String dataString);

    //   获取自己的作品
    @POST("https://api.example:7005/communityLike/myPhotoShop")
    Call<MePhotoBean> getMyPhotoShop(@Query("dataString") String dataString);

    //    投票
    @POST("https://api.example:7005/communityLike/upvote")
    Call<LikeBean> getCommunituUpvote(@Query("dataString") String dataString);

    //    等级投票
    @POST("https://api.example:7005/communityLike/gradeCircle")
    Call<LikeBean> getGradeCircle(@Query("dataString") String dataString);

//    修改手机号
    @POST("https://api.example:7002/userfast/changephonenum")
    Call<CodeBean> getChangePhome(@Query("dataString") String dataString);


    /**
     * GET to sts/doSts on port 7005 with no parameters, decoded into OssBean. Having no
     * dataString, it sends none of the common header fields, so the request carries no session or
     * user identity.
     */
    @GET("https://api.example:7005/sts/doSts")
    Call<OssBean> getDoSts();

    /**
     * Posts to community/removeCommunity and returns a CodeBean. It belongs to the same community
     * path group as showCommunity and hiderecord, so a success here is reported only through the
     * status bean, with no updated listing in the reply.
     */
    @POST("https://api.example:7005/community/removeCommunity")
    Call<CodeBean> getRemoveCom(@Query("dataString") String dataString);

//    媒体一级搜索界面
    @POST("https://api.example:7005/community/showTopSearch")
    Call<ShopTopBean> getShowTopSearch(@Query("dataString") String dataString);


//    媒体一级搜索保存接口
    @POST("https://api.example:7005/community/saveTopSearch")
    Call<CodeBean> getSaveTopSearch(@Query("dataString") String dataString);

//    举报信息
    @POST("https://api.example:7005/community/complaintCommunity")
    Call<CodeBean> getReport(@Query("dataString") String dataString);

//    隐藏壁纸操作
    @POST("https://api.example:7005/community/hiderecord")
    Call<CodeBean> getHide(@Query("dataString") String dataString);

//  注销账号
    @POST("https://api.example:7002/userfast/logoff")
    Call<CodeBean> getLogOff(@Query("dataString") String dataString);

//  领取新人任务奖励
    @POST("https://api.example:7003/taskfast/claimaward")
    Call<CodeBean> getClaim(@Query("dataString") String dataString);

//  批量领取任务奖励
    @POST("https://api.example:7003/taskfast/claimawardbatch")
    Call<CodeBean> getClaimAward(@Query("dataString") String dataString);

//  批量领取原创奖励
    @POST("https://api.example:7003/taskfast/claimoriginalawardbatch")
    Call<CodeBean> getClaimOriginal(@Query("dataString") String dataString);

    /**
     * Posts to rewardfast/getreward on port 7003 and returns a CodeBean. The rewardfast prefix
     * also backs getShowRewardApk, which instead returns an AdRecieveGoldBean.
     */
    @POST("https://api.example:7003/rewardfast/getreward")
    Call<CodeBean> getReward(@Query("dataString") String dataString);

    /**
     * Posts to taskfast/getAllBonusReward, the sibling of getBonusReward above on the same
     * taskfast path. Both return only a CodeBean, so any amounts have to be fetched through
     * another endpoint.
     */
    @POST("https://api.example:7003/taskfast/getAllBonusReward")
    Call<CodeBean> getAllBonusReward(@Query("dataString") String dataString);

//    获取任务错误提示
    @POST("https://api.example:7003/taskfast/getErrorContent")
    Call<TaskErrorBean> getErrorContent(@Query("dataString") String dataString);

//    视频上报接口
    @POST("https://api.example:7003/rewardfast/showrewardapk")
    Call<AdRecieveGoldBean> getShowRewardApk(@Query("dataString") String dataString);

//    新人任务接口
    @POST("https://api.example:7003/taskfast/taskinfopage")
    Call<InviteTaskBean> getTaskInfo(@Query("dataString") String dataString);

//    获取二维码
    @POST("https://api.example:7002/uploadfast/getqrcode")
    Call<QrCodeBean> getQrCode(@Query("dataString") String dataString);

//  广告配置接口
    @POST("https://api.example:7004/share/showXinXiAd")
    Call<InfoAdBean> showXinXiAd(@Query("dataString") String dataString);

    /**
     * Reads share/showBlendRank on port 7004 into BlendRankFixBean. It sits apart from the mycraft
     * rank endpoints on port 7003, which use RankBean, RankTodayBean and ShowRankBean.
     */
    @POST("https://api.example:7004/share/showBlendRank")
    Call<BlendRankFixBean> getShowBlendRank(@Query("dataString") String dataString);

    /**
     * GET to the admin host with apkId and type as plain int query parameters instead of
     * dataString. The caller must supply apkId itself: nothing here copies the fixed 9001 that
     * addPublicParams puts in its header object.
     */
    @GET("https://admin.api.example/admin.php/game/Community/getFreeAd")
    Call<ApkAdBanner> getFreeAd(@Query("apkId") int apkId, @Query("type") int type);

    /**
     * Reads share/showauthorLabel into AuthorLabelBean. The path mixes upper and lower case, so it
     * must be kept exactly as written if servers match paths case-sensitively.
     */
    @POST("https://api.example:7004/share/showauthorLabel")
    Call<AuthorLabelBean> getShowAuthorLabel(@Query("dataString") String dataString);

//获取apkid
    @POST("https://api.example:7002/gamedetailfast/getapkid")
    Call<HomeApkId> getAPKID(@Query("dataString") String dataString);

//    获取应用管理配置的广告
    @POST("https://api.example:7003/advertisementfast/getadapk")
    Call<ApkAdBean> getAdapk(@Query("dataString") String dataString);

//    广告展示
    @POST("https://api.example:7003/advertisementfast/adshow")
    Call<ShowRankBean> getAdShow(@Query("dataString") String dataString);

}
