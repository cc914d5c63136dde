/*
 * Gives the app one object for its server requests: account, messages, comments, the game
 * catalogue, coupons and content links. The constructor builds the UserApi endpoints from the
 * HttpApi singleton and the SdkApiS endpoints from the SdkApi singleton. Each public method then
 * forwards its arguments to one interface method and passes the Observable through
 * BaseResponse.observe. Where the endpoint declares a payload type, the method maps the envelope
 * to that payload: BaseResponse::sdkunwrap for SdkApiS calls and BaseResponse::unwrap for UserApi
 * calls. Methods typed Observable<BaseResponse> return the whole envelope instead. The avatar
 * upload is the exception: it builds its own Retrofit client and sets its own threads.
 */
package com.elrobex.zhbox.http.api;

import android.util.Log;

import com.elrobex.zhbox.base.BaseResponse;
import com.elrobex.zhbox.bean.ActivityDetailsBean;
import com.elrobex.zhbox.bean.ApiWelfareBean;
import com.elrobex.zhbox.bean.CheckSmscode;
import com.elrobex.zhbox.bean.CheckVersionBean;
import com.elrobex.zhbox.bean.ChongZhiBean;
import com.elrobex.zhbox.bean.ClassInfoBean;
import com.elrobex.zhbox.bean.ClassifyBean;
import com.elrobex.zhbox.bean.CommentLikeBean;
import com.elrobex.zhbox.bean.CouponBean;
import com.elrobex.zhbox.bean.CouponCoreBean;
import com.elrobex.zhbox.bean.CouponStatusCountBean;
import com.elrobex.zhbox.bean.DiscountBean;
import com.elrobex.zhbox.bean.EarnmoneyBean;
import com.elrobex.zhbox.bean.FictionBean;
import com.elrobex.zhbox.bean.FistBean;
import com.elrobex.zhbox.bean.GameActivityBean;
import com.elrobex.zhbox.bean.GameBean;
import com.elrobex.zhbox.bean.GameComment;
import com.elrobex.zhbox.bean.GameCouponCoreBean;
import com.elrobex.zhbox.bean.GameInfo;
import com.elrobex.zhbox.bean.GameInfoCommentBean;
import com.elrobex.zhbox.bean.GameListBean;
import com.elrobex.zhbox.bean.GameOpenServerBean;
import com.elrobex.zhbox.bean.GameRankListBean;
import com.elrobex.zhbox.bean.GetImage;
import com.elrobex.zhbox.bean.GiftBean;
import com.elrobex.zhbox.bean.H5GameListBean;
import com.elrobex.zhbox.bean.HomeBean;
import com.elrobex.zhbox.bean.HomeGameListBean;
import com.elrobex.zhbox.bean.HomeImgBean;
import com.elrobex.zhbox.bean.HostSreach;
import com.elrobex.zhbox.bean.ImageBean;
import com.elrobex.zhbox.bean.InItAppBean;
import com.elrobex.zhbox.bean.IntegralBean;
import com.elrobex.zhbox.bean.LikeBean;
import com.elrobex.zhbox.bean.MessageDetailsBean;
import com.elrobex.zhbox.bean.MessageListBean;
import com.elrobex.zhbox.bean.MyCollectBean;
import com.elrobex.zhbox.bean.MyInfoBean;
import com.elrobex.zhbox.bean.MyTaskCouponBean;
import com.elrobex.zhbox.bean.NewApkUrlBean;
import com.elrobex.zhbox.bean.NewGameBean;
import com.elrobex.zhbox.bean.NoticeDetailBean;
import com.elrobex.zhbox.bean.NoticeListBean;
import com.elrobex.zhbox.bean.OpenServiceBean;
import com.elrobex.zhbox.bean.PagingBean;
import com.elrobex.zhbox.bean.ProductsBean;
import com.elrobex.zhbox.bean.RechargeRebateBean;
import com.elrobex.zhbox.bean.RegisterBean;
import com.elrobex.zhbox.bean.TopRecommentBean;
import com.elrobex.zhbox.bean.TrumpetBean;
import com.elrobex.zhbox.bean.VideoBean;
import com.elrobex.zhbox.bean.XiaoFeiBean;
import com.elrobex.zhbox.http.HttpApi;
import com.elrobex.zhbox.http.MyService;
import com.elrobex.zhbox.http.SdkApi;
import com.elrobex.zhbox.http.response.UserLogin;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Holds only the two endpoint proxies and no per-request state, so one instance can serve any
 * number of calls. Every new UserService calls create again on the shared HttpApi and SdkApi
 * singletons.
 */
public class UserService {

    /**
     * Proxy for the game-box endpoints in UserApi. Every wrapper that maps with
     * BaseResponse::unwrap goes through it. It is assigned once, in the constructor.
     */
    protected UserApi mUserApi;

    /**
     * Proxy for the account, message and comment endpoints in SdkApiS. Its typed wrappers map with
     * BaseResponse::sdkunwrap instead of unwrap, so the two proxies must not be swapped between
     * wrappers.
     */
    protected SdkApiS sdkApi;

    /**
     * Both proxies are built eagerly here, so HttpApi.getInstance and SdkApi.getInstance must be
     * usable before the first UserService is constructed.
     */
    public UserService() {
        // Base URL, client and converters for UserApi all come from this shared singleton; nothing
        // about them is set in this class.
        HttpApi httpApi = HttpApi.getInstance();
        mUserApi = httpApi.create(UserApi.class);
        // This local has the same name as the sdkApi field and hides it for the rest of the
        // constructor.
        SdkApi sdkApi = SdkApi.getInstance();
        // The this. qualifier sends the SdkApiS result to the field rather than to the SdkApi
        // local of the same name.
        this.sdkApi = sdkApi.create(SdkApiS.class);
    }

    /**
     * 登录
     **/
    public Observable<UserLogin> userLogin(String username, String password, String
            channel, String random, String system, String machineCode, String sign) {
        // The action is passed as three @Query values ("api", "userbox", "login") on the bare
        // index.php path, so the URL becomes index.php?g=api&m=userbox&a=login. The other seven
        // arguments become form fields in this order: username, password, channel, random, system,
        // machine_code, sign. They are all Strings, so the compiler cannot catch a swapped pair;
        // keep the order in step with SdkApiS.login.
        return BaseResponse.observe(sdkApi.login("api", "userbox", "login",
                username, password, channel, random, system, machineCode,
                sign)).map(BaseResponse::sdkunwrap);
    }

    /**
     * 注册
     *
     * @param type
     * @param maker
     * @param mobile_model
     * @param machine_code
     * @param system_version
     */
    public Observable<RegisterBean> register(String channel, String system, String type, String maker,
                                              String mobile_model, String machine_code, String system_version,
                                              String username, String password, String mobile, String code, String sign) {
        // The twelve string arguments map by position to the form keys channel, system, type,
        // maker, mobile_model, machine_code, system_version, username, password, mobile, code and
        // sign. They go to the /index.php register action and come back unwrapped as RegisterBean.
        // Swapping two arguments still compiles, so this order is the wire contract.
        return BaseResponse.observe(sdkApi.register(channel, system, type, maker, mobile_model,
                machine_code, system_version, username, password, mobile, code, sign)).map(BaseResponse::sdkunwrap);
    }

    /**
     * 发送短信验证码
     *
     * @param client
     */
    public Observable<BaseResponse> send_message(String mobile, String type, String client, String sign) {
        // Returns the raw envelope without unwrapping, because SdkApiS.send_message declares a
        // bare BaseResponse with no payload type. Callers read the outcome from the envelope. The
        // fields sent are mobile, type, client and sign.
        return BaseResponse.observe(sdkApi.send_message(mobile, type, client, sign));
    }

    /**
     * 我的
     */
    public Observable<MyInfoBean> user_center_box(String uid, String channel) {
        // Posts uid and channel to the userbox user_center_box action and maps the envelope to
        // MyInfoBean with sdkunwrap.
        return BaseResponse.observe(sdkApi.user_center_box(uid, channel)).map(BaseResponse::sdkunwrap);
    }

    /**
     * 忘记密码
     */
    public Observable<BaseResponse> forget_password(String id, String password, String token, String sign) {
        // Sends id, password, token and sign as form fields and returns the envelope whole.
        // Retrofit leaves out a field whose argument is null, so a null token is absent from the
        // body rather than sent as an empty value.
        return BaseResponse.observe(sdkApi.forget_password(id, password, token, sign));
    }

    /**
     * 检验短信是否过期 正确
     */
    public Observable<CheckSmscode> check_smscode(String mobile, String code, String sign) {
        // Unlike send_message, this endpoint declares a CheckSmscode payload, so the envelope is
        // unwrapped. The fields are mobile, code and sign.
        return BaseResponse.observe(sdkApi.check_smscode(mobile, code, sign)).map(BaseResponse::sdkunwrap);
    }

    /**
     * 用户实名认证
     */
    public Observable<BaseResponse> idcard_verify(String uid, String real_name, String idcard) {
        // Sends only uid, real_name and idcard, with no sign field, and returns the untyped
        // envelope.
        return BaseResponse.observe(sdkApi.idcard_verify(uid, real_name, idcard));
    }

    /**
     * 修改密码
     */
    public Observable<BaseResponse> modify_password(String id, String password, String newpassword) {
        // The old and new passwords travel as separate fields, password and newpassword, keyed by
        // id. No sign field is sent, and the envelope comes back whole.
        return BaseResponse.observe(sdkApi.modify_password(id, password, newpassword));
    }

    /**
     * 绑定手机号
     *
     * @param uid     用户ID
     * @param mobile  手机号码
     * @param code    短信验证码
     */

    public Observable<BaseResponse> bind_mobile(String uid,String mobile,String code) {

        // Targets the m=user module rather than m=userbox, as do consumptionDetail's pay_box_user
        // call. It sends uid, mobile and the SMS code, and returns the envelope whole.
        return BaseResponse.observe(sdkApi.bind_mobile(uid,mobile,code));
    }

    /**
     * 初始化api
     *
     * @param system
     * @param channel        渠道
     * @param version
     * @param maker
     * @param machine_code
     * @param mobile_model
     * @param system_version
     * @param mac
     * @param is_first_boot
     * @param ext
     * @param uid
     * @param sign
     */
    public Observable<InItAppBean> do_init(String system, String channel, String version, String maker, String machine_code, String mobile_model, String system_version, String mac, String is_first_boot, String ext, String uid, String sign) {
        // Sends twelve device and channel fields to the do_init_v2 action and unwraps the result
        // to InItAppBean. is_first_boot and ext are plain strings, so their format is whatever the
        // caller builds. The path has no leading slash, so Retrofit appends it to the base URL's
        // own path.
        return BaseResponse.observe(sdkApi.do_init(system, channel, version, maker, machine_code, mobile_model
                , system_version, mac, is_first_boot, ext, uid, sign)).map(BaseResponse::sdkunwrap);
    }

    /**
     * 上传头像
     */
    public Observable<ImageBean> uploadImage(File mFile, String channel, String uid){
        // Logs only a fixed marker under the tag tagImageBean; the file, channel and uid are not
        // written to logcat.
        Log.i("tagImageBean", "uploadImage: ");
        // Builds a new Retrofit instance and MyService proxy on every upload, with a fixed base
        // URL, a Gson converter and an RxJava2 call adapter. No OkHttpClient is supplied, so none
        // of the client settings behind the HttpApi or SdkApi singletons apply here. The
        // annotation only silences an IDE nullness warning on this local.
        @SuppressWarnings("ConstantConditions")
        MyService myService= new Retrofit.Builder().baseUrl("https://sdk.example/")
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build().create(MyService.class);
       // Wraps the whole file as an application/octet-stream body. OkHttp reads a file-backed body
       // when the request is written, not now. So the file must still exist when the returned
       // Observable is subscribed, and a file deleted in between fails at send time.
       RequestBody rb =  RequestBody.create(MediaType.parse("application/octet-stream"), mFile);
        // Sends three multipart parts: icon_url carrying the file under its own name, plus channel
        // and uid as text parts. RxJava2CallAdapterFactory.create() yields synchronous
        // Observables, so subscribeOn(Schedulers.io()) is what moves the blocking call off the
        // subscribing thread. Without it, subscribing from the Android main thread would throw
        // NetworkOnMainThreadException. observeOn then delivers the ImageBean on the main thread,
        // exactly as Gson parsed it, with no BaseResponse.observe or unwrap step.
        return myService.uploadImage(MultipartBody.Part.createFormData("icon_url",mFile.getName(),rb),
                MultipartBody.Part.createFormData("channel",channel), MultipartBody.Part.createFormData("uid",uid))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
    /**
     * 上传头像
     */
    public Observable<ImageBean> uploadImages(File file, String channel, String uid){
        // Alias for uploadImage with the same arguments, so both names produce the same multipart
        // request and the same scheduling.
        return uploadImage(file,channel,uid);

    }
    /**
     * 积分明细
     **/
    public Observable<IntegralBean> integralDetail(String channel, String uid, String page, String sign) {
        // Sends channel, uid, page and sign to the m=coin&a=log action and unwraps the result to
        // IntegralBean. page is a String, so callers format the page number themselves.
        return BaseResponse.observe(sdkApi.integralDetail(channel, uid, page, sign)).map(BaseResponse::sdkunwrap);
    }

    /**
     * 消费明细
     **/
  public Observable<XiaoFeiBean> consumptionDetail(String channel, String uid, String page, String appid) {
        // Sends channel, uid, page and appid, with no sign, to the user module's pay_box_user
        // action, and unwraps the result to XiaoFeiBean.
        return BaseResponse.observe(sdkApi.consumptionDetail(channel, uid, page, appid)).map(BaseResponse::sdkunwrap);
    }

    /**
     * 喇叭列表
     **/
    public Observable<TrumpetBean> trumpetlist(String channel, String uid, String page) {
        // Posts channel, uid and page to the userbox trumpetlist action and unwraps the result to
        // TrumpetBean.
        return BaseResponse.observe(sdkApi.trumpetlist(channel, uid, page)).map(BaseResponse::sdkunwrap);
    }

    /**
     * 设置昵称和签名
     **/
    public Observable<XiaoFeiBean> set_handimage(String channel, String uid, String nickName, String autograph) {
        // The request goes to the userbox modify_edit action. nickName is sent under the key
        // nick_name and autograph under autograph, and the payload is read as XiaoFeiBean.
        return BaseResponse.observe(sdkApi.set_handimage(channel, uid, nickName, autograph)).map(BaseResponse::sdkunwrap);
    }

    /**
     * 消息列表
     **/

    public Observable<ArrayList<MessageListBean>> message_list(String channel, String uid, String sign) {
        // The endpoint's payload is a JSON list, so unwrapping yields an ArrayList of
        // MessageListBean. The fields sent are channel, uid and sign.
        return BaseResponse.observe(sdkApi.message_list(channel, uid, sign)).map(BaseResponse::sdkunwrap);
    }

    /**
     * Takes channel before uid, while SdkApiS.unread_counts takes uid first. The call below
     * reorders them, so each value still lands under its own key: unread_counts("c1", "42", s)
     * sends uid=42 and channel=c1.
     */
    public Observable<BaseResponse> unread_counts(String channel, String uid, String sign){
        // Returns the raw envelope, because the endpoint declares no payload type. Whatever the
        // server reports has to be read from the BaseResponse itself.
        return BaseResponse.observe(sdkApi.unread_counts(uid,channel,sign));
    }


    /**
     * 消息详情
     **/

    public Observable<MessageDetailsBean> message_info(String channel, String uid,String userMessageId, String sign) {
        // Like unread_counts, this swaps channel and uid to match the interface's uid-first order.
        // userMessageId is sent as user_message_id, and the result is unwrapped to
        // MessageDetailsBean.
        return BaseResponse.observe(sdkApi.message_info(uid, channel, userMessageId, sign)).map(BaseResponse::sdkunwrap);
    }

    /**
     * 评论列表
     *
     */
    public Observable<GameInfoCommentBean> gameInfo_comment_list(String uid,  String channel, String commentType,String dynamicsId,String type,String system,String page,String pageSize,String sign) {
        // Passes the nine arguments to comment_list_v2 in the order they arrive. commentType,
        // dynamicsId and pageSize go out as comment_type, dynamics_id and page_size, while page
        // keeps its name.
        return BaseResponse.observe(sdkApi.gameInfo_comment_list(uid,  channel, commentType, dynamicsId, type, system, page, pageSize, sign)).map(BaseResponse::sdkunwrap);
    }
    /**
     * 评论点赞
     * @param uid
     * @param channel
     * @param commentId
     * @param type
     * @param sign
     */
    public Observable<CommentLikeBean> comment_like(String uid, String channel, String commentId, String type, String sign) {
        // Posts uid, channel, comment_id, type and sign to likeinfo/comment_like and unwraps the
        // result to CommentLikeBean.
        return BaseResponse.observe(sdkApi.comment_like(uid, channel, commentId, type, sign)).map(BaseResponse::sdkunwrap);
    }
    /**
     * 取消评论点赞
     * @param uid
     * @param channel
     * @param commentId
     * @param type
     * @param sign
     */
    public Observable<CommentLikeBean> cancel_comment_like(String uid, String channel, String commentId, String type, String sign) {
        // Sends the same five fields as comment_like but to the cancel_comment_like action, so the
        // two requests differ only in their a= value. Both unwrap to CommentLikeBean.
        return BaseResponse.observe(sdkApi.cancel_comment_like(uid, channel, commentId, type, sign)).map(BaseResponse::sdkunwrap);
    }
    /**
     * 新增评论
     * @param uid             用户ID
     * @param toUid           被评论人ID
     * @param channel         渠道
     * @param dynamicsId      游戏动态ID
     * @param content         评论内容
     * @param commentType     评论类型
     * @param isGameId        是否游戏评论
     * @param parent          用户评论ID
     * @param score           游戏评分
     * @param system          系统类型

     */
    public Observable<BaseResponse> addComment(String uid, String toUid, String channel, String dynamicsId, String content, String commentType, String isGameId, String parent, String score, String system) {

        // Forwards to SdkApiS.addGameComment on do_comment_v2 with ten fields. toUid, dynamicsId,
        // commentType and isGameId go out as to_uid, dynamics_id, comment_type and is_game_id.
        // Every value is a String, so score and the flags are sent exactly as the caller formats
        // them, and the envelope is returned whole.
        return BaseResponse.observe(sdkApi.addGameComment(uid, toUid, channel, dynamicsId, content, commentType, isGameId,parent,score,system));
    }




    /**
     * 首页列表
     *
     * @param channel  渠道
     * @param system   系统标示
     * @param platform 渠道标示
     * @param page     当前页数
     */
    public Observable<HomeBean> homeInfo(String channel, String system, String platform, String page) {
        // The interface method is homeInfos. It posts channel, system, platform and page to the
        // api game newIndex action, and this UserApi envelope is unwrapped with unwrap, not
        // sdkunwrap.
        return BaseResponse.observe(mUserApi.homeInfos(channel, system, platform, page)).map(BaseResponse::unwrap);
    }

    /**
     * 精品专区列表
     *
     * @param channel  渠道
     * @param system   系统标示
     * @param platform 渠道标示
     * @param page     当前页数
     */
    public Observable<ProductsBean> products(String channel, String system, String platform, String page) {
        // Uses the BoutiWelDisGame controller's apiBoutique action, the same controller that
        // apiWelfare and apiDiscount use, with the four fields channel, system, platform and page.
        return BaseResponse.observe(mUserApi.products(channel, system, platform, page)).map(BaseResponse::unwrap);
    }

    /**
     * 最新分类
     *
     * @param channel  渠道
     * @param system   系统标示
     * @param platform 渠道标示
     * @param page     当前页数
     */
    public Observable<HomeGameListBean> newstype(String channel, String system, String platform, String page) {
        // Same four fields as homeInfo, sent to the newstype action; the result is unwrapped to
        // HomeGameListBean.
        return BaseResponse.observe(mUserApi.newstype(channel, system, platform, page)).map(BaseResponse::unwrap);
    }

    /**
     * 最新分类游戏
     *
     * @param channel  渠道
     * @param system   系统标示
     * @param platform 渠道标示
     * @param page     当前页数
     */
    public Observable<NewGameBean> newsgame(String channel, String system, String platform, String page) {
        // Same four fields again, sent to the newsgame action; the result is unwrapped to
        // NewGameBean.
        return BaseResponse.observe(mUserApi.newsgame(channel, system, platform, page)).map(BaseResponse::unwrap);
    }

    /**
     * 游戏列表
     *
     * @param channel      渠道
     * @param system       系统标示
     * @param platform     渠道标示
     * @param page         当前页数
     * @param gamelisttype 分类
     */
    public Observable<GameListBean> gamelist(String channel, String system, String platform, String page, String gamelisttype) {
        // The interface method is spelled Gamelist. It adds a fifth field, gamelisttype, to the
        // usual four and posts to the index_type action.
        return BaseResponse.observe(mUserApi.Gamelist(channel, system, platform, page, gamelisttype)).map(BaseResponse::unwrap);
    }

    /**
     * 热点搜索
     *
     * @param channel 渠道
     * @param system  系统标示
     */
    public Observable<ArrayList<HostSreach.DataBean>> hostReach(String channel, String system) {
        // This and the next four catalogue calls use paths of the form /api-game-..., which start
        // with a slash. Retrofit resolves such a path from the host root of the base URL and drops
        // any path the base URL has, whereas index.php?... paths are appended to it. The payload
        // here is a list of HostSreach.DataBean.
        return BaseResponse.observe(mUserApi.hostReach(channel, system)).map(BaseResponse::unwrap);
    }

    /**
     * 游戏搜索列表
     *
     * @param keyword
     * @param channel 渠道
     * @param system  系统标示
     */
    public Observable<ArrayList<GameBean>> gameSearchList(String keyword, String channel, String system) {
        // Sends keyword, channel and system to /api-game-gameSearchList. The unwrapped payload is
        // a plain list of GameBean with no paging wrapper.
        return BaseResponse.observe(mUserApi.gameSearchList(keyword, channel, system)).map(BaseResponse::unwrap);
    }

    /**
     * 游戏分类
     */
    public Observable<ClassifyBean> classify(String channel, String system) {
        // Posts channel and system to /api-game-gameClass and unwraps the result to ClassifyBean.
        return BaseResponse.observe(mUserApi.classify(channel, system)).map(BaseResponse::unwrap);
    }

    /**
     * 游戏分类详情
     *
     * @param classId
     * @param channel
     * @param system
     * @param page
     */
    public Observable<ArrayList<ClassInfoBean>> gameClassInfo(String classId, String channel, String system, String page) {
        // Sends classId under the key classId, along with channel, system and page, and unwraps
        // the result to a list of ClassInfoBean.
        return BaseResponse.observe(mUserApi.gameClassInfo(classId, channel, system, page)).map(BaseResponse::unwrap);
    }

    /**
     * 开服
     */
    public Observable<ArrayList<OpenServiceBean>> openServer(String type, String channel, String system, String page) {
        // The interface names its first parameter classId, but the form key is type, so this
        // method's type argument is what the server receives as type.
        return BaseResponse.observe(mUserApi.openServer(type, channel, system, page)).map(BaseResponse::unwrap);
    }

    /**
     * 我的收藏
     *
     * @param uid
     * @param channel
     * @param system
     * @param page
     */
    public Observable<ArrayList<MyCollectBean>> myCollect(String uid, String page, String channel, String system) {
        // The argument order is uid, page, channel, system, which matches the interface. The
        // javadoc above lists the parameters in a different order, so go by the signature when
        // calling.
        return BaseResponse.observe(mUserApi.myCollect(uid, page, channel, system)).map(BaseResponse::unwrap);
    }

    /**
     * 游戏详情
     */
    public Observable<GameInfo> gameInfo(String gid, String uid, String system, String channel) {
        // The path api-game-gameInfo has no leading slash, unlike the /api-game-... paths above,
        // so it resolves against the base URL's path rather than its host root.
        return BaseResponse.observe(mUserApi.gameInfo(gid, uid, system, channel)).map(BaseResponse::unwrap);
    }

    /**
     * 游戏列表
     */
    public Observable<GameRankListBean> gameRankList(String system, String type, String channel, String page) {
        // Posts system, type, channel and page to the api game typeList action and unwraps the
        // result to GameRankListBean.
        return BaseResponse.observe(mUserApi.gameRankList(system, type, channel, page)).map(BaseResponse::unwrap);
    }

    /**
     * H5游戏列表
     */
    public Observable<H5GameListBean> getH5(String page, String channel, String system) {
        // Sends page, channel and system to getH5 and unwraps the result to H5GameListBean.
        return BaseResponse.observe(mUserApi.getH5(page, channel, system)).map(BaseResponse::unwrap);
    }

    /**
     * 游戏收藏
     *
     * @param gid
     * @param uid
     * @param type
     * @param channel
     */
    public Observable<BaseResponse> collect(String gid, String uid, String type, String channel) {
        // Posts gid, uid, type and channel to the collect action and returns the envelope whole.
        // videoLike below posts to the same action path without a channel field.
        return BaseResponse.observe(mUserApi.collect(gid, uid, type, channel));
    }

    /**
     * 游戏开服列表
     * @param gid
     */
    public Observable<ArrayList<GameOpenServerBean>> gameOpenServer(String gid) {
        // Sends only gid and unwraps the result to a list of GameOpenServerBean.
        return BaseResponse.observe(mUserApi.gameOpenServer(gid)).map(BaseResponse::unwrap);
    }

    /*
    获取图片
     */
    public Observable<GetImage> getImg(String type) {
        // Sends type alone to getImg and unwraps the result to GetImage.
        return BaseResponse.observe(mUserApi.getImg(type)).map(BaseResponse::unwrap);
    }

    /**
     * Posts only system to the chick_version action.
     */
    public Observable<CheckVersionBean> chick_version(String system) {
        return BaseResponse.observe(mUserApi.chick_version(system)).map(BaseResponse::unwrap);
    }

    /**
     * Posts type and channel to the update action and unwraps the result to NewApkUrlBean.
     */
    public Observable<NewApkUrlBean> updateUrl(String type, String channel) {
        return BaseResponse.observe(mUserApi.updateUrl(type, channel)).map(BaseResponse::unwrap);
    }

    /**
     * pageSize is sent under the lowercase key pagesize, not page_size as in
     * gameInfo_comment_list. The result is a list of NoticeListBean.
     */
    public Observable<ArrayList<NoticeListBean>> getNotice(String page, String pageSize) {
        return BaseResponse.observe(mUserApi.getNotice(page, pageSize)).map(BaseResponse::unwrap);
    }

    /**
     * Sends the notice id to noticeInfo and unwraps the result to NoticeDetailBean.
     */
    public Observable<NoticeDetailBean> noticeInfo(String id) {
        return BaseResponse.observe(mUserApi.noticeInfo(id)).map(BaseResponse::unwrap);
    }

    /**
     * 游戏的礼包
     *
     * @param uid
     * @param channel_id
     * @param username
     * @param device_id
     * @param game_id
     */
    public Observable<GiftBean> get_list_by_game(String uid,
                                                  String channel_id,
                                                  String username,
                                                  String device_id,
                                                  String game_id) {
        // The gift-pack list uses the packs module and the keys channel_id, device_id and game_id,
        // rather than the channel and system keys used by the game calls.
        return BaseResponse.observe(mUserApi.get_list_by_game(uid, channel_id, username, device_id, game_id)).map(BaseResponse::unwrap);
    }

    /**
     * 礼包领取
     *
     * @param channel_id  渠道
     * @param username    用户名
     * @param device_id   机器码
     * @param pid         礼包ID
     * @param uid         用户ID
     */

    public Observable<BaseResponse> get_pack(String channel_id,String username,String
            device_id,String pid, String uid) {
        // Sends pid together with channel_id, username, device_id and uid, in the interface's
        // field order, to the packs get_pack action. It returns the envelope whole.
        return BaseResponse.observe(mUserApi.get_pack(channel_id,username,device_id,pid, uid));
    }
  /*
     * 下载量
     */
    public Observable<BaseResponse> gamedowns(String tag, String channel, String system) {
        // Posts tag, channel and system to the gamedown action; the interface method is named
        // gamedown, without the s.
        return BaseResponse.observe(mUserApi.gamedown(tag, channel, system));
    }

    /**
     * 短视频列表
     *
     * @param uid
     * @param page
     * @param size
     */
    public Observable<PagingBean<VideoBean>> getShortVideoList(String uid, int type, int page, int size) {
        // type, page and size are ints here. Retrofit turns each into its decimal string for the
        // form, so page 2 with size 20 sends page=2 and size=20. The request goes to getMovie and
        // is unwrapped to PagingBean<VideoBean>.
        return BaseResponse.observe(mUserApi.getShortVideo(uid, type, page, size)).map(BaseResponse::unwrap);
    }

    /**
     * 获取评论列表
     *
     * @param uid
     * @param gid
     * @param page
     * @param size
     */
    public Observable<PagingBean<GameComment>> getVideoCommentList(String uid, String gid, int page, int size) {
        // Uses the api game module's comment action, which is separate from
        // SdkApiS.comment_list_v2. page and size are ints turned into strings as above, and the
        // result unwraps to PagingBean<GameComment>.
        return BaseResponse.observe(mUserApi.getVideoComment(uid, gid, page, size)).map(BaseResponse::unwrap);
    }

    /**
     * 发布评论
     */
    public Observable<BaseResponse> postComment(String uid, String gid, String text) {
        // Sends uid, gid and text to postComment. This differs from addComment, which goes through
        // SdkApiS with ten fields.
        return BaseResponse.observe(mUserApi.postComment(uid, gid, text));
    }

    /**
     * 评论点赞
     *
     * @param uid
     * @param cid
     * @param type
     */
    public Observable<BaseResponse> likeComment(String uid, String cid, String type) {
        // Sends uid, cid and type to the commentLike action; type is passed through unchanged as a
        // String, and the envelope comes back whole.
        return BaseResponse.observe(mUserApi.commentLike(uid, cid, type));
    }

    /**
     * 视频点赞
     *
     * @param uid
     * @param gid
     * @param type
     */
    public Observable<BaseResponse> videoLike(String uid, String gid, String type) {
        // Uses the same collect action as collect() but sends only uid, gid and type, so no
        // channel field is in the body.
        return BaseResponse.observe(mUserApi.likeVideo(uid, gid, type));
    }

    /**
     * 首服
     *
     * @param page
     */
    public Observable<FistBean> fist(String page) {
        // Posts page to the GameBox index launchToday action. fist, popularityList, firstCharge
        // and sendVip all take only page and all unwrap to FistBean.
        return BaseResponse.observe(mUserApi.fist(page)).map(BaseResponse::unwrap);
    }

    /**
     * 人气
     *
     * @param page
     */
    public Observable<FistBean> popularityList(String page) {
        // Same shape as fist, sent to the popularityList action.
        return BaseResponse.observe(mUserApi.popularityList(page)).map(BaseResponse::unwrap);
    }


    /**
     * 首充
     *
     * @param page
     */
    public Observable<FistBean> firstCharge(String page) {
        // Same shape as fist, sent to the firstCharge action.
        return BaseResponse.observe(mUserApi.firstCharge(page)).map(BaseResponse::unwrap);
    }

    /**
     * 会员
     *
     * @param page
     */
    public Observable<FistBean> sendVip(String page) {
        // Same shape as fist, sent to the sendVip action.
        return BaseResponse.observe(mUserApi.sendVip(page)).map(BaseResponse::unwrap);
    }

    /**
     * 充值返利
     *
     * @param page
     */
    public Observable<RechargeRebateBean> rechargeRebate(String page) {
        // Posts page to rechargeRebate. rebateActivities below shares the RechargeRebateBean
        // payload type.
        return BaseResponse.observe(mUserApi.rechargeRebate(page)).map(BaseResponse::unwrap);
    }

    /**
     * 返利活动
     *
     * @param page
     */
    public Observable<RechargeRebateBean> rebateActivities(String page) {
        // Same page-only request as rechargeRebate, sent to the rebateActivities action.
        return BaseResponse.observe(mUserApi.rebateActivities(page)).map(BaseResponse::unwrap);
    }

    /**
     * 首页广告图
     */
    public Observable<HomeImgBean> homeBanner() {
        // homeBanner and topRecomment take no arguments, so their interface methods carry no
        // @FormUrlEncoded and send a POST with no form body. Retrofit rejects a form-encoded
        // method that has no @Field, so adding a parameter here also means adding that annotation.
        return BaseResponse.observe(mUserApi.homeBanner()).map(BaseResponse::unwrap);
    }
    /**
     * 首页推荐
     */
    public Observable<TopRecommentBean> topRecomment(){
        // Argument-less POST to topRecomment, unwrapped to TopRecommentBean.
        return BaseResponse.observe(mUserApi.topRecomment()).map(BaseResponse::unwrap);
    }

    /**
     *
     * @param type
     * @param uid
     */
    public Observable<CouponBean> couponDisplay(String type, String uid){
        // Sends type and uid to the Coupon couponDisplay action and unwraps the result to
        // CouponBean.
        return BaseResponse.observe(mUserApi.couponDisplay(type, uid)).map(BaseResponse::unwrap);
    }

    /**
     *
     * @param type
     * @param page
     * @param gamename
     */
    public Observable<GameCouponCoreBean> gameCoupon(String type, String page, String gamename){
        // Sends type, page and gamename to the Coupon gameCoupon action and unwraps the result to
        // GameCouponCoreBean.
        return BaseResponse.observe(mUserApi.gameCoupon(type, page, gamename)).map(BaseResponse::unwrap);
    }
    /**
     * Sends type, uid, appid and page to the Coupon couponCore action and unwraps the result to
     * CouponCoreBean.
     */
    public Observable<CouponCoreBean> couponCore(String type,String uid,String appid,String page){
        return BaseResponse.observe(mUserApi.couponCore(type,uid,appid,page)).map(BaseResponse::unwrap);

    }
    /**
     * typepon is sent under the key typepon, with uid, channel and page, to the myTaskCoupon
     * action.
     */
    public Observable<MyTaskCouponBean> myTaskCoupon(String uid, String channel, String typepon, String page){
        return BaseResponse.observe(mUserApi.myTaskCoupon(uid, channel, typepon, page)).map(BaseResponse::unwrap);
    }
    /**
     * Posts uid and channel to couponStatusCount and unwraps the result to CouponStatusCountBean.
     */
    public Observable<CouponStatusCountBean> couponStatusCount(String uid,String channel){
        return BaseResponse.observe(mUserApi.couponStatusCount(uid, channel)).map(BaseResponse::unwrap);

    }
    /**
     * Sends page and system to the BoutiWelDisGame apiWelfare action and unwraps the result to
     * ApiWelfareBean.
     */
    public Observable<ApiWelfareBean> apiWelfare(String page,String system){
        return BaseResponse.observe(mUserApi.apiWelfare(page, system)).map(BaseResponse::unwrap);

    }
    /**
     * Sends uid, channel and coupid to the Coupon receive action and returns the envelope whole,
     * since the endpoint declares no payload.
     */
    public Observable<BaseResponse> receive(String uid,String channel,String coupid){

        return BaseResponse.observe(mUserApi.receive(uid, channel, coupid));

    }
    /**
     * Sends page and system to the BoutiWelDisGame apiDiscount action and unwraps the result to
     * DiscountBean.
     */
    public Observable<DiscountBean> apiDiscount(String page, String system){
        return BaseResponse.observe(mUserApi.apiDiscount(page, system)).map(BaseResponse::unwrap);

    }

    /**
     * Sends gid and page to the GameBox index activity action and unwraps the result to
     * GameActivityBean.
     */
    public Observable<GameActivityBean> gameActivity(String gid,String page){
        return BaseResponse.observe(mUserApi.gameActivity(gid, page)).map(BaseResponse::unwrap);

    }

    /**
     * Sends only aid to activityDetails and unwraps the result to ActivityDetailsBean.
     */
    public Observable<ActivityDetailsBean> activityDetails(String aid){
        return BaseResponse.observe(mUserApi.activityDetails(aid)).map(BaseResponse::unwrap);

    }


    /**
     * Sends page and gamename to the earnmoney action and unwraps the result to EarnmoneyBean.
     */
    public Observable<EarnmoneyBean> earnmoney(String page,String gamename){
        return BaseResponse.observe(mUserApi.earnmoney(page, gamename)).map(BaseResponse::unwrap);

    }
    /**
     * Sends only system to the like action and unwraps the result to LikeBean.
     */
    public Observable<LikeBean> like(String system){
        return BaseResponse.observe(mUserApi.like(system)).map(BaseResponse::unwrap);

    }
    /**
     * page is an int here. The path starts with /index.php, so it resolves from the host root of
     * the HttpApi base URL, unlike the other Coupon calls, whose index.php paths have no slash.
     */
    public Observable<ChongZhiBean> player_coupon_block(String channel, String uid, int page){
        return BaseResponse.observe(mUserApi.player_coupon_block(channel, uid, page)).map(BaseResponse::unwrap);

    }
    /**
     * Calls the interface method getFcitionUrl, which posts channel to the novel_address action
     * and unwraps the result to FictionBean.
     */
    public  Observable<FictionBean> getFictionUrl(String channel){
        return BaseResponse.observe(mUserApi.getFcitionUrl(channel)).map(BaseResponse::unwrap);

    }


    public interface UserApi {
        /**
         * 首页 轮播
         */
        @POST("index.php?g=GameBox&m=index&a=homeBanner")
        Observable<BaseResponse<HomeImgBean>> homeBanner();
        /**
         * 首页 推荐
         */
        @POST("index.php?g=GameBox&m=index&a=topRecomment")
        Observable<BaseResponse<TopRecommentBean>> topRecomment();

        /**
         * 首页列表
         *
         * @param channel  渠道
         * @param system   系统标示
         * @param platform 渠道标示
         * @param page     当前页数
         */
        @FormUrlEncoded
        @POST("index.php?g=api&m=game&a=newIndex")
        Observable<BaseResponse<HomeBean>> homeInfos(@Field("channel") String channel,
                                                      @Field("system") String system,
                                                      @Field("platform") String platform,
                                                      @Field("page") String page);

        /**
         * 精品专区列表
         *
         * @param channel  渠道
         * @param system   系统标示
         * @param platform 渠道标示
         * @param page     当前页数
         */
        @FormUrlEncoded
        @POST("index.php?g=GameBox&m=BoutiWelDisGame&a=apiBoutique")
        Observable<BaseResponse<ProductsBean>> products(@Field("channel") String channel,
                                                         @Field("system") String system,
                                                         @Field("platform") String platform,
                                                         @Field("page") String page);


        /**
         * 最新分类
         *
         * @param channel  渠道
         * @param system   系统标示
         * @param platform 渠道标示
         * @param page     当前页数
         */
        @FormUrlEncoded
        @POST("index.php?g=api&m=game&a=newstype")
        Observable<BaseResponse<HomeGameListBean>> newstype(@Field("channel") String channel,
                                                             @Field("system") String system,
                                                             @Field("platform") String platform,
                                                             @Field("page") String page);

        /**
         * 最新分类游戏
         *
         * @param channel  渠道
         * @param system   系统标示
         * @param platform 渠道标示
         * @param page     当前页数
         */
        @FormUrlEncoded
        @POST("index.php?g=api&m=game&a=newsgame")
        Observable<BaseResponse<NewGameBean>> newsgame(@Field("channel") String channel,
                                                        @Field("system") String system,
                                                        @Field("platform") String platform,
                                                        @Field("page") String page);

        /**
         * 游戏列表
         *
         * @param channel      渠道
         * @param system       系统标示
         * @param platform     渠道标示
         * @param page         当前页数
         * @param gamelisttype 分类
         */
        @FormUrlEncoded
        @POST("index.php?g=api&m=game&a=index_type")
        Observable<BaseResponse<GameListBean>> Gamelist(@Field("channel") String channel,
                                                         @Field("system") String system,
                                                         @Field("platform") String platform,
                                                         @Field("page") String page,
                                                         @Field("gamelisttype") String gamelisttype);

        /**
         * 热点搜索
         *
         * @param channel 渠道
         * @param system  系统标示
         */
        @FormUrlEncoded
        @POST("/api-game-hotGameSearch")
        Observable<BaseResponse<ArrayList<HostSreach.DataBean>>> hostReach(@Field("channel") String channel,
                                                                            @Field("system") String system);

        /**
         * 游戏搜索列表
         *
         * @param keyword
         * @param channel 渠道
         * @param system  系统标示
         */
        @FormUrlEncoded
        @POST("/api-game-gameSearchList")
        Observable<BaseResponse<ArrayList<GameBean>>> gameSearchList(@Field("keyword") String keyword,
                                                                      @Field("channel") String channel,
                                                                      @Field("system") String system);

        /**
         * 游戏分类
         */
        @FormUrlEncoded
        @POST("/api-game-gameClass")
        Observable<BaseResponse<ClassifyBean>> classify(@Field("channel") String channel, @Field("system") String system);

        /**
         * 游戏分类详情
         *
         * @param classId
         * @param channel
         * @param system
         * @param page
         */
        @FormUrlEncoded
        @POST("/api-game-gameClassInfo")
        Observable<BaseResponse<ArrayList<ClassInfoBean>>> gameClassInfo(@Field("classId") String classId,
                                                                          @Field("channel") String channel,
                                                                          @Field("system") String system,
                                                                          @Field("page") String page);

        /**
         * 开服列表
         *
         * @param channel
         * @param system
         * @param page
         */
        @FormUrlEncoded
        @POST("/api-game-openServer")
        Observable<BaseResponse<ArrayList<OpenServiceBean>>> openServer(@Field("type") String classId,
                                                                         @Field("channel") String channel,
                                                                         @Field("system") String system,
                                                                         @Field("page") String page);

        /**
         * 我的收藏列表
         *
         * @param uid
         * @param page
         */
        @FormUrlEncoded
        @POST("index.php?g=api&m=game&a=myCollect")
        Observable<BaseResponse<ArrayList<MyCollectBean>>> myCollect(@Field("uid") String uid,
                                                                      @Field("page") String page,
                                                                      @Field("channel") String channel,
                                                                      @Field("system") String system);

        /**
         * 游戏详情
         *
         * @param gid
         * @param uid
         */
        @FormUrlEncoded
        @POST("api-game-gameInfo")
        Observable<BaseResponse<GameInfo>> gameInfo(@Field("gid") String gid,
                                                     @Field("uid") String uid,
                                                     @Field("system") String system,
                                                     @Field("channel") String channel);

        /**
         * 游戏排行列表
         *
         * @param system
         * @param type
         * @param channel
         * @param page
         */
        @FormUrlEncoded
        @POST("index.php?g=api&m=game&a=typeList")
        Observable<BaseResponse<GameRankListBean>> gameRankList(@Field("system") String system,
                                                                 @Field("type") String type,
                                                                 @Field("channel") String channel,
                                                                 @Field("page") String page);

        /**
         * H5游戏列表
         *
         * @param channel
         * @param page
         * @param system
         */
        @FormUrlEncoded
        @POST("index.php?g=api&m=game&a=getH5")
        Observable<BaseResponse<H5GameListBean>> getH5(@Field("page") String page,
                                                        @Field("channel") String channel,
                                                        @Field("system") String system);

        /**
         * 游戏收藏
         *
         * @param gid
         * @param uid
         * @param type
         * @param channel
         */
        @FormUrlEncoded
        @POST("index.php?g=api&m=game&a=collect")
        Observable<BaseResponse> collect(@Field("gid") String gid,
                                          @Field("uid") String uid,
                                          @Field("type") String type,
                                          @Field("channel") String channel);

        /**
         * 游戏开服列表
         * @param gid
         */
        @FormUrlEncoded
        @POST("index.php?g=api&m=game&a=gameOpenServer")
        Observable<BaseResponse<ArrayList<GameOpenServerBean>>> gameOpenServer(@Field("gid") String gid);

        /*
            获取图片
         */
        @FormUrlEncoded
        @POST("index.php?g=api&m=game&a=getImg")
        Observable<BaseResponse<GetImage>> getImg(@Field("type") String type);

        // 检测更新
        @FormUrlEncoded
        @POST("index.php?g=api&m=game&a=chick_version")
        Observable<BaseResponse<CheckVersionBean>> chick_version(@Field("system") String system);

        /**
         * 更新
         *
         * @param type
         * @param channel
         */
        @FormUrlEncoded
        @POST("index.php?g=api&m=game&a=update")
        Observable<BaseResponse<NewApkUrlBean>> updateUrl(@Field("type") String type, @Field("channel") String channel);
        // 公告列表
        @FormUrlEncoded
        @POST("index.php?g=api&m=game&a=getNotice")
        Observable<BaseResponse<ArrayList<NoticeListBean>>> getNotice(@Field("page") String page,
                                                                       @Field("pagesize") String pageSize);
        // 公告详情
        @FormUrlEncoded
        @POST("index.php?g=api&m=game&a=noticeInfo")
        Observable<BaseResponse<NoticeDetailBean>> noticeInfo(@Field("id") String id);

        /**
         * 获取游戏的礼包
         *
         * @param uid
         * @param channel_id
         * @param username
         * @param device_id
         * @param game_id
         */
        @FormUrlEncoded
        @POST("index.php?g=api&m=packs&a=get_list_by_game")
        Observable<BaseResponse<GiftBean>> get_list_by_game(@Field("uid") String uid,
                                                             @Field("channel_id") String channel_id,
                                                             @Field("username") String username,
                                                             @Field("device_id") String device_id,
                                                             @Field("game_id") String game_id);
        /**
         * 礼包领取
         *
         * @param channel_id  渠道
         * @param username    用户名
         * @param device_id   机器码
         * @param pid         礼包ID
         * @param uid         用户ID
         */

        @FormUrlEncoded
        @POST("index.php?g=api&m=packs&a=get_pack")
        Observable<BaseResponse> get_pack(@Field("channel_id") String channel_id,
                                           @Field("username") String username,
                                           @Field("device_id") String device_id,
                                           @Field("pid") String pid,
                                           @Field("uid") String uid);
        /*
       * 下载量
       */
        @FormUrlEncoded
        @POST("index.php?g=api&m=game&a=gamedown")
        Observable<BaseResponse> gamedown(@Field("tag") String tag,
                                           @Field("channel") String channel,
                                           @Field("system") String system);

        /**
         * 视频列表
         *
         * @param uid
         */
        @FormUrlEncoded
        @POST("index.php?g=api&m=game&a=getMovie")
        Observable<BaseResponse<PagingBean<VideoBean>>> getShortVideo(@Field("uid") String uid,
                                                                       @Field("type") int type,
                                                                       @Field("page") int page,
                                                                       @Field("size") int size);

        /**
         * 视频评论列表
         *
         * @param uid
         * @param gid
         */
        @FormUrlEncoded
        @POST("index.php?g=api&m=game&a=comment")
        Observable<BaseResponse<PagingBean<GameComment>>> getVideoComment(@Field("uid") String uid,
                                                                           @Field("gid") String gid,
                                                                           @Field("page") int page,
                                                                           @Field("size") int size);

        /**
         * 评论点赞
         *
         * @param uid
         * @param cid
         * @param type
         */
        @FormUrlEncoded
        @POST("index.php?g=api&m=game&a=commentLike")
        Observable<BaseResponse> commentLike(@Field("uid") String uid,
                                              @Field("cid") String cid,
                                              @Field("type") String type);

        /**
         * 视频点赞
         *
         * @param uid
         * @param gid
         * @param type
         */
        @FormUrlEncoded
        @POST("index.php?g=api&m=game&a=collect")
        Observable<BaseResponse> likeVideo(@Field("uid") String uid,
                                            @Field("gid") String gid,
                                            @Field("type") String type);

        /**
         * 评论发布
         *
         * @param uid
         * @param gid
         * @param text
         */
        @FormUrlEncoded
        @POST("index.php?g=api&m=game&a=postComment")
        Observable<BaseResponse> postComment(@Field("uid") String uid,
                                              @Field("gid") String gid,
                                              @Field("text") String text);

        /**
         * 新开首服
         *
         * @param page
         */
        @FormUrlEncoded
        @POST("index.php?g=GameBox&m=index&a=launchToday")
        Observable<BaseResponse<FistBean>> fist(@Field("page") String page);

        /**
         * 游戏人气
         *
         * @param page
         */
        @FormUrlEncoded
        @POST("index.php?g=GameBox&m=index&a=popularityList")
        Observable<BaseResponse<FistBean>> popularityList(@Field("page") String page);

        /**
         * 首充覆盖
         *
         * @param page
         */
        @FormUrlEncoded
        @POST("index.php?g=GameBox&m=index&a=firstCharge")
        Observable<BaseResponse<FistBean>> firstCharge(@Field("page") String page);


        /**
         * 会员优惠
         *
         * @param page
         */
        @FormUrlEncoded
        @POST("index.php?g=GameBox&m=index&a=sendVip")
        Observable<BaseResponse<FistBean>> sendVip(@Field("page") String page);

        /**
         * 充值返利
         *
         * @param page
         */
        @FormUrlEncoded
        @POST("index.php?g=GameBox&m=index&a=rechargeRebate")
        Observable<BaseResponse<RechargeRebateBean>> rechargeRebate(@Field("page") String page);

        /**
         * 返利活动
         *
         * @param page
         */
        @FormUrlEncoded
        @POST("index.php?g=GameBox&m=index&a=rebateActivities")
        Observable<BaseResponse<RechargeRebateBean>> rebateActivities(@Field("page") String page);

        /**
         *
         * @param type
         * @param uid
         */
        @FormUrlEncoded
        @POST("index.php?g=GameBox&m=Coupon&a=couponDisplay")
        Observable<BaseResponse<CouponBean>> couponDisplay(@Field("type") String type, @Field("uid") String uid);


        /**
         *
         * @param type
         * @param page
         * @param gamename
         */
        @FormUrlEncoded
        @POST("index.php?g=GameBox&m=Coupon&a=gameCoupon")
        Observable<BaseResponse<GameCouponCoreBean>> gameCoupon(@Field("type") String type,@Field("page") String page,@Field("gamename") String gamename);

        /**
         * 优惠券领取列表
         *
         * @param type
         * @param uid
         * @param appid
         * @param page
         */
        @FormUrlEncoded
        @POST("index.php?g=GameBox&m=Coupon&a=couponCore")
        Observable<BaseResponse<CouponCoreBean>> couponCore(@Field("type") String type,@Field("uid") String uid,@Field("appid") String appid,@Field("page") String page);


        /**
         * 我的优惠券
         * @param uid
         * @param channel
         * @param typepon
         * @param page
         */
        @FormUrlEncoded
        @POST("index.php?g=GameBox&m=Coupon&a=myTaskCoupon")
        Observable<BaseResponse<MyTaskCouponBean>> myTaskCoupon(@Field("uid") String uid,@Field("channel") String channel,@Field("typepon") String typepon,@Field("page") String page);


        /**
         *  优惠卷数量显示
         * @param uid
         * @param channel
         */
        @FormUrlEncoded
        @POST("index.php?g=GameBox&m=Coupon&a=couponStatusCount")
        Observable<BaseResponse<CouponStatusCountBean>> couponStatusCount(@Field("uid") String uid,@Field("channel") String channel);

        /**
         * 福利
         * @param page
         * @param system
         */
        @FormUrlEncoded
        @POST("index.php?g=GameBox&m=BoutiWelDisGame&a=apiWelfare")
        Observable<BaseResponse<ApiWelfareBean>> apiWelfare(@Field("page") String page,@Field("system") String system);


        /**
         *
         * @param uid
         * @param channel
         * @param coupid 优惠券id
         */
        @FormUrlEncoded
        @POST("index.php?g=GameBox&m=Coupon&a=receive")
        Observable<BaseResponse> receive(@Field("uid") String uid,@Field("channel") String channel,@Field("coupid") String coupid);

        /**
         * 折扣
         * @param page
         * @param system
         */
        @FormUrlEncoded
        @POST("index.php?g=GameBox&m=BoutiWelDisGame&a=apiDiscount")
        Observable<BaseResponse<DiscountBean>> apiDiscount(@Field("page") String page,@Field("system") String system);

        /**
         * 活动
         * @param gid
         * @param page
         */
        @FormUrlEncoded
        @POST("index.php?g=GameBox&m=index&a=activity")
        Observable<BaseResponse<GameActivityBean>> gameActivity(@Field("gid") String gid,@Field("page") String page);

        /**
         * 活动详情
         * @param aid
         */
        @FormUrlEncoded
        @POST("index.php?g=GameBox&m=index&a=activityDetails")
        Observable<BaseResponse<ActivityDetailsBean>> activityDetails(@Field("aid") String aid);

        /**
         * 赚金
         * @param page
         * @param gamename

         */
        @FormUrlEncoded
        @POST("index.php?g=GameBox&m=index&a=earnmoney")
        Observable<BaseResponse<EarnmoneyBean>> earnmoney(@Field("page") String page,@Field("gamename") String gamename);


        /**
         * 猜你喜欢
         * @param system
         */
        @FormUrlEncoded
        @POST("index.php?g=GameBox&m=index&a=like")
        Observable<BaseResponse<LikeBean>> like(@Field("system") String system);
        /**
         * sdk的接口
         * @param channel
         * @param uid
         * @param page
         */
        @FormUrlEncoded
        @POST("/index.php?g=GameBox&m=Coupon&a=player_coupon_block")
        Observable<BaseResponse<ChongZhiBean>> player_coupon_block(@Field("channel") String channel,@Field("uid") String uid,@Field("page") int page);

        /**
         * 获取小说地址
         * @param channel
         */
        @FormUrlEncoded
        @POST("index.php?g=api&m=game&a=novel_address")
        Observable<BaseResponse<FictionBean>> getFcitionUrl(@Field("channel") String channel);

    }

    public interface SdkApiS {

        //登录
        @FormUrlEncoded
        @POST("index.php")
        Observable<BaseResponse<UserLogin>> login(@Query("g") String type, @Query("m") String id,
                                                   @Query("a") String password, @Field("username") String key, @Field("password") String appid,
                                                   @Field("channel") String random, @Field("random") String prdid, @Field("system") String system,
                                                   @Field("machine_code") String pname, @Field("sign") String sign);

        //注册
        @FormUrlEncoded
        @POST("/index.php?g=api&m=userbox&a=register")
        Observable<BaseResponse<RegisterBean>> register(@Field("channel") String channel, @Field("system") String system, @Field("type") String type, @Field("maker") String maker,
                                                         @Field("mobile_model") String mobile_model, @Field("machine_code") String machine_code, @Field("system_version") String system_version,
                                                         @Field("username") String username, @Field("password") String password, @Field("mobile") String mobile,
                                                         @Field("code") String code, @Field("sign") String sign);

        /**
         * 我的
         *
         * @param uid
         */
        @FormUrlEncoded
        @POST("/index.php?g=api&m=userbox&a=user_center_box")
        Observable<BaseResponse<MyInfoBean>> user_center_box(@Field("uid") String uid, @Field("channel") String channel);


        /**
         * 发送短信验证码
         *
         * @param mobile
         */
        @FormUrlEncoded
        @POST("/index.php?g=api&m=userbox&a=send_message")
        Observable<BaseResponse> send_message(@Field("mobile") String mobile, @Field("type") String type, @Field("client") String client
                , @Field("sign") String sign);

        /**
         * 忘记密码
         */
        @FormUrlEncoded
        @POST("/index.php?g=api&m=userbox&a=forget_password")
        Observable<BaseResponse> forget_password(@Field("id") String id, @Field("password") String password, @Field("token") String token, @Field("sign") String sign);

        /**
         * 检验短信
         *
         * @param mobile
         * @param code
         * @param sign
         */
        @FormUrlEncoded
        @POST("/index.php?g=api&m=userbox&a=check_smscode")
        Observable<BaseResponse<CheckSmscode>> check_smscode(@Field("mobile") String mobile, @Field("code") String code, @Field("sign") String sign);

        /**
         * 用户实名认证
         *
         */
        @FormUrlEncoded
        @POST("/index.php?g=api&m=userbox&a=idcard_verify")
        Observable<BaseResponse> idcard_verify(@Field("uid") String uid, @Field("real_name") String real_name, @Field("idcard") String idcard);

        /**
         * 修改密码
         *
         * @param id          用户ID
         * @param password    用户密码
         * @param newpassword 新密码
         */
        @FormUrlEncoded
        @POST("/index.php?g=api&m=userbox&a=modify_password")
        Observable<BaseResponse> modify_password(@Field("id") String id, @Field("password") String password, @Field("newpassword") String newpassword);

        /**
         * 绑定手机号
         *
         * @param uid     用户ID
         * @param mobile  手机号码
         * @param code    短信验证码
         */
        @FormUrlEncoded
        @POST("/index.php?g=api&m=user&a=bind_mobile")
        Observable<BaseResponse> bind_mobile(@Field("uid") String uid, @Field("mobile") String mobile, @Field("code") String code);

        /**
         * 初始化api
         *
         * @param system
         * @param channel        渠道
         * @param version
         * @param maker
         * @param machine_code
         * @param mobile_model
         * @param system_version
         * @param mac
         * @param is_first_boot
         * @param ext
         * @param uid
         * @param sign
         */
        @FormUrlEncoded
        @POST("index.php?g=api&m=userbox&a=do_init_v2")
        Observable<BaseResponse<InItAppBean>> do_init(@Field("system") String system, @Field("channel") String channel, @Field("version") String version, @Field("maker") String maker, @Field("machine_code") String machine_code, @Field("mobile_model") String mobile_model, @Field("system_version") String system_version,
                                                       @Field("mac") String mac, @Field("is_first_boot") String is_first_boot, @Field("ext") String ext, @Field("uid") String uid, @Field("sign") String sign);

        /**
         * 积分明细
         *
         * @param channel
         * @param uid
         * @param page
         * @param sign
         */
        @FormUrlEncoded
        @POST("index.php?g=api&m=coin&a=log")
        Observable<BaseResponse<IntegralBean>> integralDetail(@Field("channel") String channel, @Field("uid") String uid, @Field("page") String page, @Field("sign") String sign);

        /**
         * 消费明细
         *
         * @param uid
         * @param page
         * @param appid
         * @param channel
         */
        @FormUrlEncoded
        @POST("/index.php?g=api&m=user&a=pay_box_user")
        Observable<BaseResponse<XiaoFeiBean>> consumptionDetail(@Field("channel") String channel, @Field("uid") String uid, @Field("page") String page, @Field("appid") String appid);

        /**
         * 喇叭列表
         *
         * @param channel
         * @param uid
         * @param page
         */
        @FormUrlEncoded
        @POST("/index.php?g=api&m=userbox&a=trumpetlist")
        Observable<BaseResponse<TrumpetBean>> trumpetlist(@Field("channel") String channel, @Field("uid") String uid, @Field("page") String page);

        /**
         * 设置昵称和签名
         * @param channel
         * @param uid
         * @param nick_name 昵称
         * @param autograph 个性签名
         */
        @FormUrlEncoded
        @POST("index.php?g=api&m=userbox&a=modify_edit")
        Observable<BaseResponse<XiaoFeiBean>> set_handimage(@Field("channel") String channel, @Field("uid")  String uid,@Field("nick_name") String nick_name,@Field("autograph") String autograph);

        /**
         * 消息列表
         * @param channel
         * @param uid
         * @param sign
         */
        @FormUrlEncoded
        @POST("index.php?g=api&m=message&a=get_message_list")
        Observable<BaseResponse<ArrayList<MessageListBean>>> message_list(@Field("channel") String channel, @Field("uid") String uid, @Field("sign") String sign);
        /**
         * 消息统计
         * @param channel
         * @param uid
         * @param sign
         */
        @FormUrlEncoded
        @POST("index.php?g=api&m=message&a=unread_counts")
        Observable<BaseResponse> unread_counts(@Field("uid") String uid, @Field("channel") String channel, @Field("sign") String sign);
        /**
         * 消息详情
         * @param uid
         * @param channel
         * @param user_message_id
         * @param sign
         */
        @FormUrlEncoded
        @POST("index.php?g=api&m=message&a=get_message_info")
        Observable<BaseResponse<MessageDetailsBean>> message_info(@Field("uid") String uid, @Field("channel") String channel, @Field("user_message_id") String user_message_id, @Field("sign")  String sign);

        //	评论列表
        @FormUrlEncoded
        @POST("index.php?g=api&m=comment&a=comment_list_v2")
        Observable<BaseResponse<GameInfoCommentBean>> gameInfo_comment_list(@Field("uid") String uid,  @Field("channel") String channel, @Field("comment_type") String comment_type, @Field("dynamics_id") String dynamics_id, @Field("type") String type, @Field("system") String system, @Field("page") String page, @Field("page_size") String page_size, @Field("sign") String sign);

        //新增点赞
        @FormUrlEncoded
        @POST("index.php?g=api&m=likeinfo&a=comment_like")
        Observable<BaseResponse<CommentLikeBean>> comment_like(@Field("uid") String uid, @Field("channel") String channel, @Field("comment_id") String comment_id, @Field("type") String type, @Field("sign") String sign);

        //取消点赞
        @FormUrlEncoded
        @POST("index.php?g=api&m=likeinfo&a=cancel_comment_like")
        Observable<BaseResponse<CommentLikeBean>> cancel_comment_like(@Field("uid") String uid, @Field("channel") String channel, @Field("comment_id") String comment_id, @Field("type") String type, @Field("sign") String sign);

        //	新增评论
        @FormUrlEncoded
        @POST("index.php?g=api&m=comment&a=do_comment_v2")
        Observable<BaseResponse> addGameComment(@Field("uid") String uid,
                                                 @Field("to_uid") String to_uid,
                                                 @Field("channel") String channel,
                                                 @Field("dynamics_id") String dynamics_id,
                                                 @Field("content") String content,
                                                 @Field("comment_type") String comment_type,
                                                 @Field("is_game_id") String is_game_id,
                                                 @Field("parent") String parent,
                                                 @Field("score") String score,
                                                 @Field("system") String system);
    }

}
