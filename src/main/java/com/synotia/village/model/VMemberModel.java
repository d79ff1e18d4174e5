/*
 * Models a village member list reply and fetches it. getVillageMember requests one page on the io
 * scheduler and passes the Disposable to the listener. It then delivers the parsed reply, or the
 * error, on the main thread. MemberBean is one member; its checked and pinyin fields are set on
 * the device after parsing and are left out of Java serialization. getFirstLetter derives the
 * index letter from pinyin, so pinyin must be set before members are grouped by letter.
 */
package com.synotia.village.model;

import com.synotia.village.http.HttpClient;
import com.synotia.village.http.RequestImpl;
import com.synotia.village.utils.ChineseHanziToPinyin;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.List;

public class VMemberModel extends Response {
    /**
     * Stays null when the reply has no data field.
     */
    private List<MemberBean> data;

    public List<MemberBean> getData() {
        return data;
    }

    /**
     * Members of a village (searchType picks which), one page.
     */
    public static void getVillageMember(String token, String userId, String groupId, String content, int searchType,
                                        int pageSize, int pageIndex, final RequestImpl<VMemberModel> listener) {
        // The argument order differs from this method's: groupId comes before userId, and
        // searchType before content; pageSize and pageIndex pass through unchanged.
        HttpClient.Builder.getZhiDService()
                .getGroupMember(token, groupId, userId, searchType, content, pageSize, pageIndex)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<VMemberModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The listener receives the Disposable first, so it can cancel the request
                        // early.
                        listener.addSubscription(d);
                    }

                    @Override
                    public void onNext(VMemberModel model) {
                        // Runs on the main thread because of observeOn; success is read from
                        // isRequestSuc, not decided here.
                        listener.loadSuccess(model);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed call ends here, and onComplete then does not run.
                        listener.loadFailed(e);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * A village member. groupType 1: villager, else head; checked: picked on screen.
     */
    public static class MemberBean implements Serializable {
        private String id;
        private String userId;
        private String usernickname;
        private String groupNickname;
        private String userheadimgurl;
        private String remarks;
        private int groupType;
        /**
         * Transient, so it starts false and a member passed through Java serialization arrives
         * unchecked.
         */
        private transient boolean checked;
        /**
         * Transient; null until setPinyin runs, in which case getFirstLetter yields "#".
         */
        private transient String pinyin;

        public String getId() {
            return id;
        }

        public String getUserId() {
            return userId;
        }

        public String getUsernickname() {
            return usernickname;
        }

        public String getGroupNickname() {
            return groupNickname;
        }

        public String getUserheadimgurl() {
            return userheadimgurl;
        }

        public String getRemarks() {
            return remarks;
        }

        public int getGroupType() {
            return groupType;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public String getPinyin() {
            return pinyin;
        }

        public void setPinyin(String pinyin) {
            this.pinyin = pinyin;
        }

        /**
         * Index letter of the pinyin sort key: A-Z, or "#".
         */
        public String getFirstLetter() {
            // Example: pinyin "zhang" gives "Z", while pinyin "1abc" or null gives "#", since only
            // A-Z survive.
            return ChineseHanziToPinyin.firstLetter(pinyin);
        }
    }
}
