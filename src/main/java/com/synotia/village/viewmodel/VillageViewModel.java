/*
 * Serves the village screens: listing and showing villages, joining and applying as operator,
 * notices, votes, campaigns and nominations, members and friends. Each public request method sends
 * one call and writes the result into a LiveData field that only it fills. The call goes either
 * through a model class with a RequestImpl callback or directly through the service from
 * HttpClient.Builder. Every failure path sets that field to null, so observers must treat null as
 * failure; some paths also show a toast first. The direct service calls run on the io scheduler
 * and deliver on the main thread, where setValue must be called.
 */
package com.synotia.village.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.synotia.village.R;
import com.synotia.village.http.ApiException;
import com.synotia.village.http.HttpClient;
import com.synotia.village.http.RequestImpl;
import com.synotia.village.model.AuthVillageModel;
import com.synotia.village.model.CandiDataModel;
import com.synotia.village.model.FriendDetailModel;
import com.synotia.village.model.FriendModel;
import com.synotia.village.model.NominationModel;
import com.synotia.village.model.NominationUserModel;
import com.synotia.village.model.NoticeDetailModel;
import com.synotia.village.model.NoticeModel;
import com.synotia.village.model.Response;
import com.synotia.village.model.VMemberModel;
import com.synotia.village.model.VillageDetail;
import com.synotia.village.model.VillageFriendModel;
import com.synotia.village.model.VillageModel;
import com.synotia.village.model.VoteModel;
import com.synotia.village.model.bean.FriendDetailBean;
import com.synotia.village.model.bean.VillageBean;
import com.synotia.village.model.bean.VotResponse;
import com.synotia.village.utils.ToastUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * 村庄相关
 */

public class VillageViewModel extends BaseViewModel {
    /**
     * Filled only by getVillageDetail with the inner VillageBean. It is separate from
     * detailLiveData, which holds nomination details.
     */
    public MutableLiveData<VillageBean> detailData = new MutableLiveData<>();
    public MutableLiveData<Response> operaLiveData = new MutableLiveData<>();
    /**
     * authVillage stores its AuthVillageModel here as a Response, which compiles only because that
     * model is a subtype of Response.
     */
    public MutableLiveData<Response> authLiveData = new MutableLiveData<>();
    public MutableLiveData<VoteModel> voteLiveData = new MutableLiveData<>();
    /**
     * Receives the result of submitting a vote. It is kept apart from voteLiveData, which holds
     * the vote list.
     */
    public MutableLiveData<Response> villageVotLiveData = new MutableLiveData<>();
    public MutableLiveData<NoticeModel> noticeListLiveData = new MutableLiveData<>();
    public MutableLiveData<NoticeDetailModel> noticeDetailLiveData = new MutableLiveData<>();
    /**
     * Holds only the list unwrapped by getVillageList, and getLiveData also returns it.
     */
    public MutableLiveData<List<VillageBean>> liveData = new MutableLiveData<>();
    public MutableLiveData<Response> applyLiveData = new MutableLiveData<>();
    /**
     * Filled by getCandiDataList. Candidate detail goes to candidateLiveData instead.
     */
    public MutableLiveData<CandiDataModel> candiDataList = new MutableLiveData<>();
    /**
     * The nomination list from getNominationList. It shares the NominationModel type with
     * detailLiveData but is a separate stream.
     */
    public MutableLiveData<NominationModel> nominationLivedata = new MutableLiveData<>();
    /**
     * Three separate VotResponse fields keep the results of buildGroup, userCandidate and
     * checkSurname apart, so an observer of one never sees another's result.
     */
    public MutableLiveData<VotResponse> buildGroupLiveData = new MutableLiveData<>();
    public MutableLiveData<VotResponse> userCandidateLiveData = new MutableLiveData<>();
    public MutableLiveData<VotResponse> checkLiveData = new MutableLiveData<>();
    public MutableLiveData<NominationUserModel> userNominationLiveData = new MutableLiveData<>();
    public MutableLiveData<VMemberModel> memberLiveData = new MutableLiveData<>();
    /**
     * Filled by getNominationDetail for a single nomination, not by the village detail request.
     */
    public MutableLiveData<NominationModel> detailLiveData = new MutableLiveData<>();
    public MutableLiveData<FriendModel> allFriendLiveData = new MutableLiveData<>();
    /**
     * Holds the FriendDetailBean unwrapped from FriendDetailModel, not the model itself.
     */
    public MutableLiveData<FriendDetailBean> userData = new MutableLiveData<>();
    public MutableLiveData<VillageFriendModel> friendLiveData = new MutableLiveData<>();
    public MutableLiveData<CandiDataModel> candidateLiveData = new MutableLiveData<>();

    public VillageViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Returns the same mutable field, not a read-only view, so callers can also set it.
     */
    public MutableLiveData<List<VillageBean>> getLiveData() {
        return liveData;
    }

    /**
     * The model takes searchType before groupType, the reverse of this signature. Keep the
     * arguments in this crossed order.
     */
    public void getVillageList(String token, String userId, String groupType, int searchType, String
            content, String searchGroupIds, int page, int pageSize) {
        // page and pageSize are passed through unchanged.
        VillageModel.getVillageList(token, userId, searchType, groupType, content,
                searchGroupIds, page, pageSize, new RequestImpl<VillageModel>() {
                    @Override
                    public void loadSuccess(VillageModel data) {
                        // Only the list from getData is published, so observers never see the
                        // wrapping VillageModel.
                        liveData.setValue(data.getData());
                    }

                    @Override
                    public void loadFailed(Throwable e) {
                        // This is the only failure path in this class that logs a stack trace. It
                        // then posts null and shows the load_fail string resource.
                        e.printStackTrace();
                        liveData.setValue(null);
                        ToastUtil.showToast(R.string.load_fail);
                    }

                    @Override
                    public void addSubscription(Disposable d) {

                    }
                });
    }

    public void getVillageDetail(String token, String userId, String groupId, String chatId) {
        // The service takes chatId before groupId, the reverse of this method's parameters.
        HttpClient.Builder.getZhiDService().getVillageDetail(token, userId, chatId, groupId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<VillageDetail>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(@NonNull VillageDetail villageDetail) {
                        // Same unwrapping as VillageDetailViewModel's version of this call, but
                        // the result goes to this class's detailData.
                        detailData.setValue(villageDetail.getVillageBean());
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        detailData.setValue(null);
                        // Every error gets the same fixed toast, regardless of whether it is an
                        // ApiException.
                        ToastUtil.showToast("请求失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 申请成为运营人员
     * @param token
     * @param userId
     * @param groupId
     * @param reviewerIds
     * @param authType
     */
    public void operaVillage(String token, String userId, String groupId, String reviewerIds, int
                             authType) {
        // Same service call as VillageDetailViewModel.operaVillage, with arguments in signature
        // order; the Response goes to this class's operaLiveData.
        HttpClient.Builder.getZhiDService().operaVillage(token, userId, groupId,
                reviewerIds, authType).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Response>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(@NonNull Response response) {
                operaLiveData.setValue(response);
            }

            @Override
            public void onError(@NonNull Throwable e) {
                // Errors that are not ApiException show no toast, so the null posted below is the
                // only signal of them.
                if (e instanceof ApiException) {
                    ToastUtil.showToast(e.getMessage());
                }
                operaLiveData.setValue(null);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 验证村庄
     * @param token
     * @param userId
     */
    public void authVillage(String token, String userId) {
        AuthVillageModel.authVillage(token, userId, new RequestImpl<AuthVillageModel>() {
            @Override
            public void loadSuccess(AuthVillageModel model) {
                // The model is stored as the Response it extends, so observers see only Response's
                // members unless they cast.
                authLiveData.setValue(model);
            }

            @Override
            public void loadFailed(Throwable e) {
                authLiveData.setValue(null);
            }

            @Override
            public void addSubscription(Disposable d) {

            }
        });
    }

    /**
     * 获取投票的列表
     * @param meetingStatus
     * @param searchType
     * @param pageIndex
     */
    public void getVotList(String meetingStatus, int searchType, int pageIndex) {
        // Passes no token or user id. meetingStatus is a String and searchType an int, both
        // forwarded as given together with pageIndex.
        VoteModel.getVotList(meetingStatus, searchType, pageIndex, new RequestImpl<VoteModel>() {
            @Override
            public void loadSuccess(VoteModel model) {
                voteLiveData.setValue(model);
            }

            @Override
            public void loadFailed(Throwable e) {
                voteLiveData.setValue(null);
            }

            @Override
            public void addSubscription(Disposable d) {

            }
        });
    }

    /**
     * 提交投票
     * @param modelId
     * @param status
     * @param upType
     * @param toUserId
     */
    public void villageVot(String modelId, int status, String upType, String toUserId) {
        // The result goes to villageVotLiveData, which is separate from voteLiveData used by
        // getVotList.
        VoteModel.villageVot(modelId, status, upType, toUserId, new RequestImpl<Response>() {
            @Override
            public void loadSuccess(Response model) {
                villageVotLiveData.setValue(model);
            }

            @Override
            public void loadFailed(Throwable e) {
                // Worked cases: an ApiException with code 412 shows the fixed already-voted toast.
                // An ApiException with any other code, such as 500, shows its own message. Any
                // other Throwable shows the fixed server-error toast. In all three cases null is
                // posted afterwards.
                if(e instanceof ApiException){
                    if(((ApiException) e).getCode()==412){
                        ToastUtil.showToast("您已经投过票了");
                    }else{
                        ToastUtil.showToast(e.getMessage());
                    }

                }else{
                    ToastUtil.showToast("服务器异常，投票失败！");
                }
                villageVotLiveData.setValue(null);
            }

            @Override
            public void addSubscription(Disposable d) {

            }
        });
    }

    /**
     * 获取某个村庄的公告
     * @param token
     * @param userId
     * @param noticeTypes 公告类型
     * @param groupId
     */
    public void getNoticeList(String token, String userId, String noticeTypes, String groupId) {
        // noticeTypes is sent as a string exactly as given.
        NoticeModel.getNoticeList(token, userId, noticeTypes, groupId, new RequestImpl<NoticeModel>() {
            @Override
            public void loadSuccess(NoticeModel model) {
                noticeListLiveData.setValue(model);
            }

            @Override
            public void loadFailed(Throwable e) {
                // Failure posts null with no toast, so the observer decides how to report it.
                noticeListLiveData.setValue(null);
            }

            @Override
            public void addSubscription(Disposable d) {

            }
        });
    }

    /**
     * 获取公告的详情
     * @param token
     * @param userID
     * @param noticeId
     */
    public void getVillageNoticeDetail(String token, String userID, String noticeId) {
        // The whole NoticeDetailModel is stored, not an inner bean, and failure posts null with no
        // toast.
        NoticeDetailModel.getNoticeDetail(token, userID, noticeId, new RequestImpl<NoticeDetailModel>() {
            @Override
            public void loadSuccess(NoticeDetailModel model) {
                noticeDetailLiveData.setValue(model);
            }

            @Override
            public void loadFailed(Throwable e) {
                noticeDetailLiveData.setValue(null);
            }

            @Override
            public void addSubscription(Disposable d) {

            }
        });
    }


    /**
     *  投票中的候选人数据
     * @param noticeId
     * @param content
     */
    public void getCandiDataList(String noticeId, String content,int pageIndex){
        // Results go to candiDataList. Keep it separate from candidateLiveData, which
        // getCandidateDetail uses for a single candidate.
        CandiDataModel.getCandiDataList(noticeId, content,pageIndex, new RequestImpl<CandiDataModel>() {
            @Override
            public void loadSuccess(CandiDataModel model) {
                candiDataList.setValue(model);
            }

            @Override
            public void loadFailed(Throwable e) {
                candiDataList.setValue(null);
            }

            @Override
            public void addSubscription(Disposable d) {

            }
        });
    }

    /**
     * 竞选中的数据列表
     * @param noticeId
     * @param content
     * @param pageIndex
     */
    public void getNominationList(String noticeId, String content,int pageIndex){
        // noticeId, content and pageIndex go through unchanged. The result goes to
        // nominationLivedata, separate from the single-nomination detailLiveData.
        NominationModel.getNominationList(noticeId, content,pageIndex, new RequestImpl<NominationModel>() {
            @Override
            public void loadSuccess(NominationModel model) {
                nominationLivedata.setValue(model);
            }

            @Override
            public void loadFailed(Throwable e) {
                // No toast here, unlike getNominationDetail, which shows one on failure.
                nominationLivedata.setValue(null);
            }

            @Override
            public void addSubscription(Disposable d) {

            }
        });
    }

    /**
     * 发起会议
     * @param token
     * @param userId
     * @param groupId
     * @param userGroupStatus
     * @param meetingType
     * @param content
     * @param userIds
     * @param distributionMoney
     * @param distributionType
     * @param allots
     */
    public void buildGroup(String token, String userId, String groupId, int userGroupStatus, int
            meetingType, String content, String userIds, int distributionMoney, int distributionType, String allots) {
        // All ten arguments are forwarded in signature order. userIds and allots pass as the
        // caller's strings, and the int values are sent without any check.
        HttpClient.Builder.getZhiDService().buildGroup(token, userId, groupId, userGroupStatus,
                meetingType, content, userIds, distributionMoney, distributionType, allots).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<VotResponse>() {
            @Override
            public void onError(@NonNull Throwable e) {
                // Only ApiException messages reach the user; other errors show nothing before null
                // is posted.
                if (e instanceof ApiException) {
                    ToastUtil.showToast(e.getMessage());
                }
                buildGroupLiveData.setValue(null);
            }

            @Override
            public void onSubscribe(@NonNull Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(@NonNull VotResponse votResponse) {
                buildGroupLiveData.setValue(votResponse);
            }

            // Completion needs no action because onNext has already stored the result; if no item
            // arrives, buildGroupLiveData keeps its previous value.
            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 验证姓氏是否存在
     * @param token
     * @param userId
     */
    public void checkSurname(String token, String userId) {
        // Sends only the token and user id, and the VotResponse lands in checkLiveData.
        HttpClient.Builder.getZhiDService().checkSurname(token, userId).subscribeOn(Schedulers
                .io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<VotResponse>() {
            @Override
            public void onError(@NonNull Throwable e) {
                if (e instanceof ApiException) {
                    ToastUtil.showToast(e.getMessage());
                }
                // Set after any toast, so an observer reacting to null runs after the message has
                // been queued.
                checkLiveData.setValue(null);
            }

            @Override
            public void onSubscribe(@NonNull Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(@NonNull VotResponse response) {
                checkLiveData.setValue(response);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 竞选是提交数据
     * @param token
     * @param userId
     * @param groupId
     * @param noticeId
     * @param content
     */
    public void userCandidate(String token, String userId, String groupId, String noticeId, String
            content,String introduce) {
        // The service takes content before noticeId, the reverse of this method's parameters. Keep
        // that order if the signature changes.
        HttpClient.Builder.getZhiDService().userCandidate(token, userId, groupId,
                content, noticeId,introduce).subscribeOn
                (Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<VotResponse>() {
            @Override
            public void onError(@NonNull Throwable e) {
                // An ApiException shows the server's message, and any other error shows a fixed
                // campaign-failed toast. Both then post null.
                if (e instanceof ApiException) {
                    ToastUtil.showToast(e.getMessage());
                }else{
                    ToastUtil.showToast("竞选失败");
                }
                userCandidateLiveData.setValue(null);
            }

            @Override
            public void onSubscribe(@NonNull Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(@NonNull VotResponse response) {
                userCandidateLiveData.setValue(response);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     *    检查个人是否可以提名
     * @param toUserId
     * @param nominationId
     */
    public void userNomination(String toUserId, String nominationId) {
        // toUserId and nominationId pass to NominationUserModel.nominationUser in the same order
        // as here.
        NominationUserModel.nominationUser(toUserId, nominationId, new RequestImpl<NominationUserModel>() {
            @Override
            public void loadSuccess(NominationUserModel model) {
                userNominationLiveData.setValue(model);
            }

            @Override
            public void loadFailed(Throwable e) {
                // The toast comes before null is posted, so the user already has the reason when
                // observers react to the failure.
                if(e instanceof ApiException){
                    ToastUtil.showToast(e.getMessage());
                }else{
                    ToastUtil.showToast("提名失败");
                }

                userNominationLiveData.setValue(null);
            }

            @Override
            public void addSubscription(Disposable d) {
                addDisposable(d);
            }
        });
    }

    /**
     * 获取组员列表  1 宗族
     * @param token
     * @param userId
     * @param groupId
     * @param searchType
     * @param content
     * @param page
     */
    public void getVillageMember(String token, String userId, String groupId, int searchType, String content, int page) {
        // The page size is fixed at 100 per request, and content is passed before searchType, the
        // reverse of this method's parameters.
        VMemberModel.getVillageMember(token, userId, groupId,content, searchType,100,page, new
                RequestImpl<VMemberModel>() {
                    @Override
                    public void loadSuccess(VMemberModel model) {
                        // With the page size fixed at 100, a caller paging through members
                        // increments page by one per 100 rows requested.
                        memberLiveData.setValue(model);
                    }

                    @Override
                    public void loadFailed(Throwable e) {
                        // Every failure shows the same fixed toast, whatever the error type, and
                        // then posts null.
                        ToastUtil.showToast("加载数据失败");
                        memberLiveData.setValue(null);
                    }

                    @Override
                    public void addSubscription(Disposable d) {
                        addDisposable(d);
                    }
                });
    }

    /**
     * 获取提名的详情
     * @param nominationId
     */
    public void getNominationDetail(String nominationId) {
        // Results go to detailLiveData rather than nominationLivedata, so list and detail
        // observers stay apart.
        NominationModel.getNominationDetail(nominationId, new RequestImpl<NominationModel>() {
            @Override
            public void loadSuccess(NominationModel model) {
                detailLiveData.setValue(model);
            }

            @Override
            public void loadFailed(Throwable e) {
                // ApiException messages are shown as sent; any other error shows a fixed
                // server-error toast. Null is posted in both cases.
                if(e instanceof ApiException){
                    ToastUtil.showToast(e.getMessage());
                }else{
                    ToastUtil.showToast("服务器异常，请求失败");
                }
                detailLiveData.setValue(null);
            }

            @Override
            public void addSubscription(Disposable d) {

            }
        });
    }

    /**
     * 获取候选人的详情
     * @param candidateId
     */
    public void getCandidateDetail(String candidateId) {
        // Takes only the candidate id. The model goes to candidateLiveData, not to candiDataList,
        // which holds the candidate list.
        CandiDataModel.getCandidateDetail(candidateId, new RequestImpl<CandiDataModel>() {
            @Override
            public void loadSuccess(CandiDataModel model) {
                candidateLiveData.setValue(model);
            }

            @Override
            public void loadFailed(Throwable e) {
                // Same toast rule as getNominationDetail: the server's message for ApiException,
                // otherwise a fixed server-error text.
                if(e instanceof ApiException){
                    ToastUtil.showToast(e.getMessage());
                }else{
                    ToastUtil.showToast("服务器异常，请求失败");
                }
                candidateLiveData.setValue(null);
            }

            @Override
            public void addSubscription(Disposable d) {

            }
        });
    }

    /**
     *  获取好友信息
     * @param token
     * @param userId
     * @param matchId
     */
    public void getFriendDetail(String token, String userId, String matchId) {
        FriendDetailModel.getFriendDetail(token, userId, matchId, new RequestImpl<FriendDetailModel>() {
            @Override
            public void loadSuccess(FriendDetailModel model) {
                // Only the inner bean from getData is published. A model whose getData is null
                // looks the same to observers as a failed request.
                userData.setValue(model.getData());
            }

            @Override
            public void loadFailed(Throwable e) {
                userData.setValue(null);
            }

            @Override
            public void addSubscription(Disposable d) {
                addDisposable(d);
            }
        });
    }

    /**
     * 获取村庄的好友列表
     * @param token
     * @param userId
     * @param content
     */
    public void getVillageFriends(String token, String userId, String content) {
        // content is forwarded as given, and failure posts null without a toast.
        VillageFriendModel.getVillageFriend(token, userId, content, new RequestImpl<VillageFriendModel>() {
            @Override
            public void loadSuccess(VillageFriendModel model) {
                friendLiveData.setValue(model);
            }

            @Override
            public void loadFailed(Throwable e) {
                friendLiveData.setValue(null);
            }

            @Override
            public void addSubscription(Disposable d) {
                addDisposable(d);
            }
        });
    }

    /**
     * 申请加入村庄
     */
    public void applyVillage(String token, String userId, String villageId,int joinType) {
        // The fifth argument is always the literal "apply", so callers choose only villageId and
        // joinType.
        HttpClient.Builder.getZhiDService().applyVillage(token, userId, villageId,joinType,"apply")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(@NonNull Response response) {
                        applyLiveData.setValue(response);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // ApiException shows its own message and any other error a fixed retry
                        // toast, then null is posted.
                        if (e instanceof ApiException) {
                            ToastUtil.showToast(e.getMessage());
                        }else{
                            ToastUtil.showToast("加入失败，请重试");
                        }
                        applyLiveData.setValue(null);
                    }

                    // No action needed: onNext has already set applyLiveData, and a stream that
                    // completes with no item leaves it unchanged.
                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 获取好友列表
     * @param token
     * @param userId
     * @param status
     * @param chatId
     * @param content
     */
    public void getFriendList(String token, String userId, String status, String chatId,
                              String content) {
        // The filters status, chatId and content are passed through unchanged. Failure posts
        // null without a toast.
        FriendModel.getAllFriend(token, userId, status, chatId, content, new RequestImpl<FriendModel>() {
            @Override
            public void loadSuccess(FriendModel model) {
                // The whole FriendModel is stored in allFriendLiveData, not an inner list.
                allFriendLiveData.setValue(model);
            }

            @Override
            public void loadFailed(Throwable e) {
                allFriendLiveData.setValue(null);
            }

            @Override
            public void addSubscription(Disposable d) {
                addDisposable(d);
            }
        });
    }
}
