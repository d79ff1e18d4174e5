/*
 * Handles contact, friend and group-chat requests, one method per server call, each posting its
 * result to its own LiveData and null when the call fails. There are two call styles. Model
 * classes take a RequestImpl callback whose loadSuccess, loadFailed and addSubscription hooks set
 * the LiveData and register the subscription. Direct service calls subscribe on the IO scheduler
 * and observe on the main thread, which lets LiveData.setValue be called in the callbacks. Several
 * methods take token and userId from mLoginBean instead of from their arguments.
 */
package com.synotia.village.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.synotia.village.http.ApiException;
import com.synotia.village.http.HttpClient;
import com.synotia.village.http.RequestImpl;
import com.synotia.village.model.ChatMemberModel;
import com.synotia.village.model.CreateChatModel;
import com.synotia.village.model.FriendDetailModel;
import com.synotia.village.model.FriendModel;
import com.synotia.village.model.GroupChatModel;
import com.synotia.village.model.MeetFlagModel;
import com.synotia.village.model.Response;
import com.synotia.village.model.VillageDetail;
import com.synotia.village.model.VillageFriendModel;
import com.synotia.village.model.bean.FriendDetailBean;
import com.synotia.village.model.bean.LoginBean;
import com.synotia.village.model.bean.VillageBean;
import com.synotia.village.utils.SPUtils;
import com.synotia.village.utils.ToastUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 通讯录
 */
public class ContactVm extends BaseViewModel {

    /**
     * Passed to getVillageFriends as its third argument; an unset field is sent as an empty
     * string, not null.
     */
    public final ObservableField<String> contentField = new ObservableField<>();
    public MutableLiveData<VillageFriendModel> villageFriendLiveData = new MutableLiveData<>();
    public MutableLiveData<FriendModel> passLiveData = new MutableLiveData<>();
    public MutableLiveData<CreateChatModel> chatLiveData = new MutableLiveData<>();
    public MutableLiveData<GroupChatModel> groupLiveData = new MutableLiveData<>();
    public MutableLiveData<ChatMemberModel> chatMemberLivedata = new MutableLiveData<>();
    public MutableLiveData<VillageBean> detailData = new MutableLiveData<>();
    public MutableLiveData<Response> updateLiveData = new MutableLiveData<>();
    public MutableLiveData<Response> canvassLiveData = new MutableLiveData<>();
    public MutableLiveData<Response> pushUsersLiveData = new MutableLiveData<>();
    public MutableLiveData<Response> remarkLiveData = new MutableLiveData<>();
    public MutableLiveData<MeetFlagModel> meetFlagLiveData = new MutableLiveData<>();
    /**
     * Holds the FriendDetailBean taken from getFriendDetail's result, not the FriendDetailModel
     * itself.
     */
    public MutableLiveData<FriendDetailBean> liveData = new MutableLiveData<>();
    /**
     * A snapshot of the stored login, read once in the constructor. Methods that use it need it to
     * be non-null, and they do not see any login stored after this view model was built.
     */
    private LoginBean mLoginBean;

    public ContactVm(@NonNull Application application) {
        super(application);
        mLoginBean = SPUtils.getLoginBean();
    }

    /**
     * Failures are silent here: villageFriendLiveData only becomes null and no toast is shown.
     */
    public void getVillageFriends(String token, String userId) {
        VillageFriendModel.getVillageFriend(token, userId, contentField.get() == null ? "" : contentField.get()
                , new RequestImpl<VillageFriendModel>() {
                    @Override
                    public void loadSuccess(VillageFriendModel result) {
                        villageFriendLiveData.setValue(result);
                    }

                    @Override
                    public void loadFailed(Throwable e) {
                        villageFriendLiveData.setValue(null);
                    }

                    @Override
                    public void addSubscription(Disposable disposable) {
                        addDisposable(disposable);
                    }
                });
    }


    /**
     * Unlike most model-based calls in this class, a failure here toasts the exception message for
     * every error type before chatLiveData is cleared.
     */
    public void buildChatGroup(String token, String userId, String chatName, String chatDesc, int chatType, String members) {

        // Argument order differs from this method's: chatType comes before chatName and
        // chatDesc in the model call.
        CreateChatModel.buildChatGroup(token, userId, chatType, chatName, chatDesc, members, new RequestImpl<CreateChatModel>() {
            @Override
            public void loadSuccess(CreateChatModel result) {
                chatLiveData.setValue(result);
            }

            @Override
            public void loadFailed(Throwable e) {
                ToastUtil.showToast(e.getMessage());
                chatLiveData.setValue(null);
            }

            @Override
            public void addSubscription(Disposable disposable) {
                addDisposable(disposable);
            }
        });
    }


    public void getFriendList(String token, String userId, String status, String chatId) {

        // The fifth argument is passed as a literal null; status and chatId go through unchanged.
        FriendModel.getAllFriend(token, userId, status, chatId, null, new RequestImpl<FriendModel>() {
            @Override
            public void loadSuccess(FriendModel result) {
                passLiveData.setValue(result);
            }

            @Override
            public void loadFailed(Throwable e) {
                passLiveData.setValue(null);
            }

            @Override
            public void addSubscription(Disposable disposable) {
                addDisposable(disposable);
            }
        });

    }


    public void getChatGroupList(String chatCodes) {

        // Token and userId come from mLoginBean, so chatCodes is the only value that varies
        // between calls. Errors only set groupLiveData to null.
        GroupChatModel.getGroupChat(mLoginBean.getAssessToken(), mLoginBean.getUserId(), chatCodes, new RequestImpl<GroupChatModel>() {
            @Override
            public void loadSuccess(GroupChatModel result) {
                groupLiveData.setValue(result);
            }

            @Override
            public void loadFailed(Throwable e) {
                groupLiveData.setValue(null);
            }

            @Override
            public void addSubscription(Disposable disposable) {
                addDisposable(disposable);
            }
        });
    }

    public void getGroupMember(String chatId, String chatCodes, String pageIndex, String pageSize, String outIds) {

        // Sends the stored token but no userId. The paging values are strings and are passed
        // through exactly as given.
        ChatMemberModel.getGroupMember(mLoginBean.getAssessToken(), chatId, chatCodes, pageIndex, pageSize, outIds,
                new RequestImpl<ChatMemberModel>() {
                    @Override
                    public void loadSuccess(ChatMemberModel result) {
                        chatMemberLivedata.setValue(result);
                    }

                    @Override
                    public void loadFailed(Throwable e) {
                        chatMemberLivedata.setValue(null);
                    }

                    @Override
                    public void addSubscription(Disposable disposable) {
                        addDisposable(disposable);
                    }
                });
    }

    /**
     * chatDesc may be null and is passed through unchanged.
     */
    public void editChatGroup(String chatId, String chatName, @Nullable String chatDesc) {

        Observable<Response> observable = HttpClient.Builder.getZhiDService().editChatGroup(mLoginBean.getAssessToken(), mLoginBean.getUserId()
                , chatName, chatDesc, chatId);
        // Subscribing on IO and observing on the main thread is what allows
        // updateLiveData.setValue in the callbacks below.
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(Response response) {
                        // editChatGroup and quitGroup both publish to updateLiveData. An observer
                        // cannot tell which call finished, and if both run, the later result
                        // replaces the earlier.
                        updateLiveData.setValue(response);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are silent here. quitGroup, which shares updateLiveData, instead
                        // toasts ApiException messages; both methods post null on failure.
                        updateLiveData.setValue(null);
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }


    public void quitGroup(String chatId, String members) {

        Observable<Response> observable = HttpClient.Builder.getZhiDService().quitGroup(mLoginBean.getAssessToken(), mLoginBean.getUserId()
                , chatId, members);

        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(Response response) {
                        updateLiveData.setValue(response);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only ApiException text is shown. Other errors give no toast but still
                        // set updateLiveData to null.
                        if (e instanceof ApiException) {
                            ToastUtil.showToast(e.getMessage());
                        }
                        updateLiveData.setValue(null);
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    public void getVillageDetail(String groupId, String chatId) {

        // The service takes chatId before groupId, the reverse of this method's parameter
        // order.
        Observable<VillageDetail> observable = HttpClient.Builder.getZhiDService().getVillageDetail(
                mLoginBean.getAssessToken(), mLoginBean.getUserId(), chatId, groupId);
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<VillageDetail>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(VillageDetail villageDetail) {
                        // Unwraps the VillageBean, so detailData holds only the inner bean.
                        // CreateViewModel.getVillageDetail publishes the whole VillageDetail
                        // instead.
                        detailData.setValue(villageDetail.getVillageBean());
                    }

                    @Override
                    public void onError(Throwable e) {
                        detailData.setValue(null);
                    }

                    @Override
                    public void onComplete() {

                    }
                });


    }

    public void canvassForSelf(String groupId, String campaignId, String receivedIds, int pushType) {
        // The signed-in user's token and userId come from mLoginBean. pushType is forwarded as
        // given.
        Observable<Response> observable = HttpClient.Builder.getZhiDService().canvassForSelf(
                mLoginBean.getAssessToken(), mLoginBean.getUserId(), groupId, campaignId, receivedIds, pushType);
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(Response response) {
                        canvassLiveData.setValue(response);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Every error, API or not, gets the same fixed toast, so the server's own
                        // message is never shown for this call.
                        canvassLiveData.setValue(null);
                        ToastUtil.showToast("请求失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    public void getMeetFlag(String groupId) {

        // groupId is the only value the caller supplies; token and userId come from mLoginBean.
        MeetFlagModel.getMeetFlag(mLoginBean.getAssessToken(), mLoginBean.getUserId(), groupId, new RequestImpl<MeetFlagModel>() {
            @Override
            public void loadSuccess(MeetFlagModel result) {
                meetFlagLiveData.setValue(result);
            }

            @Override
            public void loadFailed(Throwable e) {
                // Non-API failures produce no toast, only a null meetFlagLiveData.
                if (e instanceof ApiException) {
                    ToastUtil.showToast(e.getMessage());
                }
                meetFlagLiveData.setValue(null);
            }

            @Override
            public void addSubscription(Disposable disposable) {
                addDisposable(disposable);
            }
        });

    }

    public void getFriendDetail(String token, String userId, String matchId) {

        FriendDetailModel.getFriendDetail(token, userId, matchId, new RequestImpl<FriendDetailModel>() {
            @Override
            public void loadSuccess(FriendDetailModel result) {
                // Publishes result.getData(). If the data field is null, observers get null
                // exactly as on failure and cannot tell the two cases apart.
                liveData.setValue(result.getData());
            }

            @Override
            public void loadFailed(Throwable e) {
                liveData.setValue(null);
            }

            @Override
            public void addSubscription(Disposable disposable) {
                addDisposable(disposable);
            }
        });

    }


    /**
     * members is passed as a single string, in whatever format the caller built.
     */
    public void pushGroupUsers(String token, String userId, String chatId, String members) {

        // Uses the token and userId passed in by the caller rather than mLoginBean, unlike
        // editChatGroup and quitGroup.
        Observable<Response> observable = HttpClient.Builder.getZhiDService().pushGroupUsers(token, userId, chatId, members);

        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(Response response) {
                        pushUsersLiveData.setValue(response);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // ApiException text is shown as is; any other error gets the fixed
                        // request-failed toast. pushUsersLiveData is cleared in both cases.
                        if (e instanceof ApiException) {
                            ToastUtil.showToast(e.getMessage());
                        } else {
                            ToastUtil.showToast("请求失败");
                        }
                        pushUsersLiveData.setValue(null);
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    public void remarkNickname(String token, String userId, String chatId, String nickName) {
        // The result goes to remarkLiveData. As with pushGroupUsers, ApiException messages are
        // shown and anything else gets a generic toast.
        Observable<Response> observable = HttpClient.Builder.getZhiDService().remarkGroupNickName(token, userId, chatId, nickName);
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(Response response) {
                        remarkLiveData.setValue(response);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof ApiException) {
                            ToastUtil.showToast(e.getMessage());
                        } else {
                            ToastUtil.showToast("请求失败");
                        }
                        remarkLiveData.setValue(null);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


}
