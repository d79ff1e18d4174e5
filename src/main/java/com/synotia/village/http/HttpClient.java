/*
 * Describes the remote API as a Retrofit service: each method names an HTTP verb and a path, and
 * its parameters become form fields, multipart parts or a field map. Builder.getZhiDService gets
 * the implementation through BuildFactory for the "api_zhidian" base, so every call here goes to
 * that one base URL. Most POST calls send the session token and userId as ordinary form fields
 * rather than headers. Each call returns an RxJava Observable typed to the model that the response
 * body is parsed into.
 */
package com.synotia.village.http;

import com.synotia.village.model.AuthVillageModel;
import com.synotia.village.model.CandiDataModel;
import com.synotia.village.model.ChatMemberModel;
import com.synotia.village.model.CommentModel;
import com.synotia.village.model.CreateChatModel;
import com.synotia.village.model.CreateVillageModel;
import com.synotia.village.model.DynamicDetailModel;
import com.synotia.village.model.DynamicModel;
import com.synotia.village.model.FriendDetailModel;
import com.synotia.village.model.FriendModel;
import com.synotia.village.model.GroupChatModel;
import com.synotia.village.model.LimitsModel;
import com.synotia.village.model.LoginModel;
import com.synotia.village.model.MeetFlagModel;
import com.synotia.village.model.NominationModel;
import com.synotia.village.model.NominationUserModel;
import com.synotia.village.model.NoticeDetailModel;
import com.synotia.village.model.NoticeModel;
import com.synotia.village.model.Response;
import com.synotia.village.model.RuleNumModel;
import com.synotia.village.model.SelfModel;
import com.synotia.village.model.UploadModel;
import com.synotia.village.model.UserModel;
import com.synotia.village.model.UserSigModel;
import com.synotia.village.model.VMemberModel;
import com.synotia.village.model.VcodeModel;
import com.synotia.village.model.VillageCreateModel;
import com.synotia.village.model.VillageDetail;
import com.synotia.village.model.VillageFriendModel;
import com.synotia.village.model.VillageModel;
import com.synotia.village.model.VoteModel;
import com.synotia.village.model.bean.VotResponse;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface HttpClient {
    /**
     * 构建出系统中的抽象工厂
     */
    class Builder {
        /**
         * Delegates to the BuildFactory singleton, which keeps the built service. Repeated calls
         * therefore return the same instance while HttpClient stays the requested type.
         * "api_zhidian" is the one key BuildFactory.create handles; any other key would yield
         * null.
         */
        public static HttpClient getZhiDService() {
            return BuildFactory.getInstance().create(HttpClient.class,"api_zhidian");
        }
    }

    /**
     * 创建全程使用的httpclient必须具备的接口实现
     */

    @POST("/home/freeuser/register")
    @FormUrlEncoded
    Observable<Response> register(@Field("regType") int regType, @FieldMap Map<String, String> body);

    /**
     * Each element of params is added as its own part, with the name and headers it already
     * carries. modelId goes in under the part name imgModel.
     */
    @POST("/home/upload/upload_img")
    @Multipart
    Observable<UploadModel> uploadImg(@Part("imgModel") int modelId, @Part List<MultipartBody.Part> params);

    /**
     * As with register, the explicit field and the map entries are merged into one form body. A
     * map key of loginType is sent as a second value, not as an override. A null key or value in
     * the map makes Retrofit throw before any request is sent.
     */
    @POST("/home/freeuser/login")
    @FormUrlEncoded
    Observable<LoginModel> login(@Field("loginType")int loginType, @FieldMap Map<String, String> body);

    /**
     * Takes no token or userId, only the phone number and the two strings passed through.
     */
    @POST("/home/system/send_verify")
    @FormUrlEncoded
    Observable<VcodeModel> getVerifyCode(@Field("plat_source") String platSource, @Field("phoneNumber") String phoneNum, @Field("key") String key );

    /**
     * Sends the old and new passwords in the form body next to userId, with no token field.
     */
    @POST("/home/freeuser/update_password")
    @FormUrlEncoded
    Observable<Response> resetPwd(@Field("userId") String userId,@Field("oldPassword") String oldPwd,@Field("newPassword") String newPwd);

    @POST("/home/freeuser/verify_check")
    @FormUrlEncoded
    Observable<Response> verifyCode(@Field("verify") String verify,@Field("phoneNumber") String phoneNum,@Field("checkType") int checkType);

    /**
     * Identifies the account by phone number alone and carries no token. resetPwd, by contrast,
     * names the user by userId and also sends the old password.
     */
    @POST("/home/freeuser/reset_password_phone")
    @FormUrlEncoded
    Observable<Response> resetPwdNoLogin(@Field("phoneNumber") String phoneNum,@Field("password") String pwd);

    /**
     * Returns VotResponse rather than Response, the same type that buildGroup and userCandidate
     * return.
     */
    @POST("/home/workuser/users_checkname")
    @FormUrlEncoded
    Observable<VotResponse> checkSurname(@Field("token") String token,@Field("userId") String userId);

    /**
     * The fixed token and userId fields are sent together with whatever entries the map holds.
     * Putting either key in the map as well sends it twice.
     */
    @POST("/home/workuser/user_completion")
    @FormUrlEncoded
    Observable<SelfModel> updateUser(@Field("token") String token, @Field("userId") String userId, @FieldMap Map<String,String> body);

    /**
     * The ruleNum query is fixed in the annotation, so the call takes no arguments and always
     * sends the same query.
     */
    @GET("/home/system/iff_setting?ruleNum=16")
    Observable<RuleNumModel> getRuleNum();

    /**
     * Sends nine form fields, all strings, including groupLat, groupLng and the member list
     * userIds. How several ids share one string is up to the caller.
     */
    @POST("/home/group_info/add_group")
    @FormUrlEncoded
    Observable<CreateVillageModel> createVillage(@Field("token") String token, @Field("createUserId") String createUserId,
                                                 @Field("groupName") String groupName, @Field("groupDescription") String groupDescription,
                                                 @Field("groupLogo") String groupLogo,  @Field("userIds") String userIds,
                                                 @Field("groupType")String groupType, @Field("groupLat") String groupLat,  @Field("groupLng") String groupLng);

    /**
     * Paging goes pageIndex then pageSize here. getVillageHis and getGroupMember take the same two
     * ints in the opposite order, and a swap at a call site still compiles.
     */
    @POST("/home/group_info/group_search")
    @FormUrlEncoded
    Observable<VillageModel> getVillageList(@Field("token") String token, @Field("userId") String userId, @Field("searchType") int searchType,
                                            @Field("content") String content, @Field("searchGroupIds") String searchGroupIds, @Field("groupType") String groupType,
                                            @Field("pageIndex") int pageIndex, @Field("pageSize") int pageSize);

    /**
     * Takes both chatId and groupId. Either one, if null, is left out of the form rather than sent
     * empty.
     */
    @POST("/home/group_info/group_detail")
    @FormUrlEncoded
    Observable<VillageDetail> getVillageDetail(@Field("token") String token,@Field("userId") String userId,@Field("chatId") String chatId,
                                               @Field("groupId") String groupId);

    /**
     * Names the reviewers in the single string reviewerIds, scoped by groupId. authType is an int,
     * so it is always part of the form.
     */
    @POST("/home/group_info/group_member_auth")
    @FormUrlEncoded
    Observable<Response> operaVillage(@Field("token") String token, @Field("userId") String userId,@Field("groupId") String groupId,
                                      @Field("reviewerIds") String reviewerIds, @Field("authType") int authType);

    /**
     * Fields run token, groupId, userId, while getVillageDetail uses token, userId, chatId,
     * groupId. All are Strings, so positional arguments swapped here still compile. This call also
     * takes pageSize before pageIndex.
     */
    @POST("/home/group_info/group_history")
    @FormUrlEncoded
    Observable<VillageCreateModel> getVillageHis(@Field("token") String token, @Field("groupId") String groupId,@Field("userId") String userId,
                                                 @Field("pageSize") int pageSize, @Field("pageIndex") int pageIndex);

    /**
     * Sends only userId, with no token, and parses the reply into UserSigModel.
     */
    @POST("/home/system/tecent_usersig")
    @FormUrlEncoded
    Observable<UserSigModel> getUserSig(@Field("userId") String userId);

    /**
     * All initial members go in the one members string. chatType is an int and always sent.
     */
    @POST("/home/workuser/push_chatgroup")
    @FormUrlEncoded
    Observable<CreateChatModel> buildChatGroup(@Field("token") String token,@Field("userId") String userId, @Field("chatName") String chatName,
                                               @Field("chatDesc") String chatDesc, @Field("chatType") int chatType, @Field("members") String members);

    /**
     * A null chatCodes is left out of the form, and the request then carries only token and
     * userId.
     */
    @POST("/home/workuser/chatgroup_list")
    @FormUrlEncoded
    Observable<GroupChatModel> getChatGroupList(@Field("token") String token,@Field("userId") String userId,
                                                @Field("chatCodes") String chatCodes);

    @POST("/home/workuser/update_binding_phone")
    @FormUrlEncoded
    Observable<Response> updateBindPhone(@Field("token") String token,@Field("userId") String userId, @Field("newPhoneNumber") String newPhoneNumber);

    /**
     * pushGroupUsers and quitGroup send the same four field names, token, userId, chatId and
     * members. They differ only in path, so the method chosen alone decides which endpoint is hit.
     */
    @POST("/home/workuser/push_chatgroup_users")
    @FormUrlEncoded
    Observable<Response> pushGroupUsers(@Field("token") String token,@Field("userId") String userId,
                                        @Field("chatId") String chatId, @Field("members") String members);

    @POST("/home/workuser/delete_chatgroup_users")
    @FormUrlEncoded
    Observable<Response> quitGroup(@Field("token") String token,@Field("userId") String userId,
                                   @Field("chatId") String chatId, @Field("members") String members);

    /**
     * pageIndex and pageSize are Strings here, not ints as in the other paged calls. They can be
     * null, and are then dropped from the form. outIds is sent as given.
     */
    @POST("/home/workuser/chatgroup_member_list")
    @FormUrlEncoded
    Observable<ChatMemberModel> getChatGroupMember(@Field("token") String token,@Field("chatId") String chatId,
                                                   @Field("chatCodes") String chatCodes, @Field("pageIndex") String pageIndex,
                                                   @Field("pageSize") String pageSize, @Field("outIds") String outIds);

    @POST("/home/workuser/chatgroup_member_remark")
    @FormUrlEncoded
    Observable<Response> remarkGroupNickName(@Field("token") String token,@Field("userId") String userId,@Field("chatId") String chatId, @Field("nickname") String nickname);

    /**
     * Sends matchId before userId. Both are Strings, so the compiler won't catch them swapped.
     */
    @POST("/home/workuser/get_users_info")
    @FormUrlEncoded
    Observable<FriendDetailModel> getFriendDetail(@Field("token") String token, @Field("matchId") String matchId, @Field("userId") String userId);

    /**
     * status is a String here, while operaFriend takes status as an int. A null chatId or content
     * is left out of the form.
     */
    @POST("/home/users_info/friend_list")
    @FormUrlEncoded
    Observable<FriendModel> getAllFriendList(@Field("token") String token, @Field("userId") String userId, @Field("status") String status, @Field("chatId") String chatId, @Field("content") String content);

    @POST("/home/users_info/opera_friend")
    @FormUrlEncoded
    Observable<Response> operaFriend(@Field("token") String token, @Field("userId") String userId, @Field("friendId") String friendId, @Field("status") int status);

    @POST("/home/group_info/group_meeting_flag")
    @FormUrlEncoded
    Observable<MeetFlagModel> getMeetFlag(@Field("token") String token, @Field("userId") String userId, @Field("groupId") String groupId);

    /**
     * Paged like getVillageList, pageIndex before pageSize. meetingStatus is a String that may be
     * omitted, while searchType is an int and always sent.
     */
    @POST("/home/group_info/group_vote_list")
    @FormUrlEncoded
    Observable<VoteModel> getVoteList(@Field("token") String token, @Field("userId") String userId, @Field("groupId") String groupId,
                                      @Field("meetingStatus") String meetingStatus, @Field("searchType") int searchType,
                                      @Field("pageIndex") int pageIndex, @Field("pageSize") int pageSize);

    /**
     * Sends ten fields in one request to initiate_meeting. The ints, such as distributionMoney and
     * distributionType, are always included even when 0, while a null userIds or allots is left
     * out.
     */
    @POST("/home/group_info/initiate_meeting")
    @FormUrlEncoded
    Observable<VotResponse> buildGroup(@Field("token") String token, @Field("userId") String userId, @Field("groupId") String groupId,
                                       @Field("userGroupStatus") int userGroupStatus, @Field("meetingType") int meetingType,
                                       @Field("content") String content, @Field("userIds") String userIds,
                                       @Field("distributionMoney") int distributionMoney, @Field("distributionType") int distributionType,
                                       @Field("allots") String allots);

    /**
     * Overloads the four-argument applyFriend that follows, which goes to a different path. Which
     * endpoint a call reaches is decided only by the argument types at the call site. This one
     * takes a map, so a null key or value in it makes Retrofit throw.
     */
    @POST("/home/users_info/add_friend")
    @FormUrlEncoded
    Observable<Response> applyFriend(@FieldMap Map<String, String> body);

    /**
     * noticeId and introduce are sent as separate fields next to content, and the reply is read as
     * VotResponse.
     */
    @POST("/home/group_info/user_candidate")
    @FormUrlEncoded
    Observable<VotResponse> userCandidate(@Field("token") String token, @Field("userId") String userId, @Field("groupId") String groupId, @Field("content") String content
                                           , @Field("noticeId") String noticeId, @Field("introduce") String introduce);

    /**
     * The list and the detail call below both parse into CandiDataModel, so one model type covers
     * a page of candidates and a single candidate.
     */
    @POST("/home/group_info/user_candidate_list")
    @FormUrlEncoded
    Observable<CandiDataModel> getCandiDataList(@Field("token") String token, @Field("userId") String userId, @Field("groupId") String groupId, @Field("noticeId") String noticeId
                                                , @Field("content") String content, @Field("pageIndex") int pageIndex, @Field("pageSize") int pageSize);

    @POST("/home/group_info/user_candidate_detail")
    @FormUrlEncoded
    Observable<CandiDataModel> getCandidateDetail(@Field("token") String token, @Field("userId") String userId, @Field("candidateId") String candidateId);

    /**
     * Takes pageSize before pageIndex, like getVillageHis and unlike getVillageList.
     */
    @POST("/home/group_info/group_member_auth_list")
    @FormUrlEncoded
    Observable<VMemberModel> getGroupMember(@Field("token") String token,@Field("groupId") String groupId,
                                            @Field("userId") String userId, @Field("searchType") int searchType,
                                            @Field("content") String content, @Field("pageSize") int pageSize,
                                            @Field("pageIndex") int pageIndex);

    /**
     * pushType is an int and always sent. A null content is left out of the form.
     */
    @POST("/home/group_info/group_add_member_person")
    @FormUrlEncoded
    Observable<Response> applyVillage(@Field("token") String token,@Field("userId") String userId,
                                      @Field("groupId") String groupId, @Field("pushType") int pushType, @Field("content") String content);

    /**
     * Posts to friend_reply.
     */
    @POST("/home/users_info/friend_reply")
    @FormUrlEncoded
    Observable<Response> applyFriend(@Field("token") String token,@Field("userId") String userId,
                                     @Field("friendId") String friendId, @Field("content") String content);

    /**
     * Sends only token and userId. No groupId field is part of this request.
     */
    @POST("/home/group_info/group_user_auth_list")
    @FormUrlEncoded
    Observable<AuthVillageModel> authVillageInvite (@Field("token") String token, @Field("userId") String userId);

    /**
     * status is an int, while modelId and upType are Strings that drop out when null. toUserId is
     * sent as given.
     */
    @POST("/home/group_info/villager_vote")
    @FormUrlEncoded
    Observable<Response> villagerVot (@Field("token") String token, @Field("userId") String userId, @Field("groupId") String groupId,
                                      @Field("modelId") String modelId, @Field("status") int status, @Field("upType") String upType,
                                      @Field("toUserId") String toUserId);

    /**
     * A null groupId or searchUserIds is left out of the form. The int paging and searchType
     * fields are always sent.
     */
    @POST("/home/users_info/user_all_search")
    @FormUrlEncoded
    Observable<UserModel> searchUser(@Field("token") String token, @Field("userId") String userId,
                                     @Field("content") String content, @Field("pageIndex") int pageIndex,
                                     @Field("pageSize") int pageSize, @Field("searchType") int searchType,
                                     @Field("groupId") String groupId, @Field("searchUserIds") String searchUserIds);

    /**
     * Puts groupId before userId, unlike most calls here. Both are Strings, so the order must be
     * kept by hand at each call site.
     */
    @POST("/home/group_info/issue_notice")
    @FormUrlEncoded
    Observable<Response> editNotice (@Field("token") String token, @Field("groupId") String groupId,
                                     @Field("userId") String userId, @Field("title") String title,
                                     @Field("content") String content);

    /**
     * Takes no paging fields, unlike the candidate and nomination lists, which also carry a
     * noticeId.
     */
    @POST("/home/group_info/notice_list")
    @FormUrlEncoded
    Observable<NoticeModel> getNoticeList (@Field("token") String token, @Field("userId") String userId,
                                           @Field("noticeTypes") String noticeTypes, @Field("groupId") String groupId);

    @POST("/home/group_info/notice_detail")
    @FormUrlEncoded
    Observable<NoticeDetailModel> noticeDetail (@Field("token") String token, @Field("userId") String userId,
                                           @Field("noticeId") String noticeId);

    /**
     * Returns NominationUserModel, a different type from the NominationModel that the detail and
     * list calls below return.
     */
    @POST("/home/group_info/user_nomination")
    @FormUrlEncoded
    Observable<NominationUserModel> userNomination (@Field("token") String token, @Field("userId") String userId,
                                         @Field("groupId") String groupId, @Field("toUserId") String toUserId,
                                         @Field("nominationId") String nominationId);

    @POST("/home/group_info/user_nomination_detail")
    @FormUrlEncoded
    Observable<NominationModel> getNominationDetail (@Field("token") String token, @Field("userId") String userId,
                                                     @Field("nominationId") String nominationId);

    /**
     * Takes the same fields in the same order as getCandiDataList, including pageIndex before
     * pageSize. Only the path and the returned model differ.
     */
    @POST("/home/group_info/user_nomination_list")
    @FormUrlEncoded
    Observable<NominationModel> getNominationList (@Field("token") String token, @Field("userId") String userId,
                                                     @Field("groupId") String groupId, @Field("noticeId") String noticeId,
                                                   @Field("content") String content, @Field("pageIndex") int pageIndex,
                                                   @Field("pageSize") int pageSize);

    /**
     * recevicedIds is the field name as written and goes out with that spelling.
     */
    @POST("/home/group_info/campaign_canvass")
    @FormUrlEncoded
    Observable<Response> canvassForSelf (@Field("token") String token, @Field("userId") String userId,
                                        @Field("groupId") String groupId, @Field("campaignId") String campaignId,
                                        @Field("recevicedIds") String recevicedIds, @Field("pushType") int pushType);

    /**
     * All images travel in the one images string. rangeStatus is an int, so it is always part of
     * the form.
     */
    @POST("/home/dynamic/issue_dynamic")
    @FormUrlEncoded
    Observable<Response> publishDynamic (@Field("token") String token, @Field("userId") String userId,
                                         @Field("content") String content, @Field("rangeStatus") int rangeStatus,
                                         @Field("images") String images);

    /**
     * Paged with pageIndex then pageSize. searchType is an int and always sent.
     */
    @POST("/home/dynamic/dynamic_list")
    @FormUrlEncoded
    Observable<DynamicModel> getDynamicList (@Field("token") String token, @Field("userId") String userId,
                                             @Field("searchType") int searchType, @Field("pageIndex") int pageIndex,
                                             @Field("pageSize") int pageSize);

    @POST("/home/dynamic/dynamic_detail")
    @FormUrlEncoded
    Observable<DynamicDetailModel> getDynamicDetail (@Field("token") String token, @Field("userId") String userId,
                                             @Field("dynamicsId") String dynamicsId);

    /**
     * likeDynamic and unLikeDynamic send identical fields and differ only in path. Which method is
     * called is the only thing that decides whether a like is added or removed.
     */
    @POST("/home/dynamic/fabulous_dynamic")
    @FormUrlEncoded
    Observable<Response> likeDynamic (@Field("token") String token, @Field("userId") String userId,
                                      @Field("dynamicsId") String dynamicsId);

    @POST("/home/dynamic/delete_fabulous_dynamic")
    @FormUrlEncoded
    Observable<Response> unLikeDynamic (@Field("token") String token, @Field("userId") String userId,
                                        @Field("dynamicsId") String dynamicsId);

    /**
     * Sends the same three fields as the like calls, to delete_dynamic.
     */
    @POST("/home/dynamic/delete_dynamic")
    @FormUrlEncoded
    Observable<Response> deleteDynamic (@Field("token") String token, @Field("userId") String userId, @Field("dynamicsId") String dynamicsId);

    /**
     * chatId comes last here, after chatName and chatDesc. pushGroupUsers and remarkGroupNickName
     * put it right after userId.
     */
    @POST("/home/workuser/update_chatgroup_info")
    @FormUrlEncoded
    Observable<Response> editChatGroup (@Field("token") String token, @Field("userId") String userId,
                                        @Field("chatName") String chatName, @Field("chatDesc") String chatDesc,
                                        @Field("chatId") String chatId);

    /**
     * The only dynamic call that returns CommentModel. A null receivedId is dropped from the form.
     */
    @POST("/home/dynamic/comment_dynamic")
    @FormUrlEncoded
    Observable<CommentModel> commentDynamic (@Field("token") String token, @Field("userId") String userId,
                                             @Field("dynamicsId") String dynamicsId, @Field("receivedId") String receivedId,
                                             @Field("content") String content);

    /**
     * Returns VillageFriendModel, not the FriendModel that getAllFriendList returns.
     */
    @POST("/home/users_info/get_friend_list")
    @FormUrlEncoded
    Observable<VillageFriendModel> friendListByVillage(@Field("token") String token, @Field("userId") String userId, @Field("content") String content);

    /**
     * friendId comes before userId here, unlike most calls in this interface.
     */
    @POST("/home/workuser/user_complain")
    @FormUrlEncoded
    Observable<Response> complain (@Field("token") String token, @Field("friendId") String friendId,
                                   @Field("userId") String userId, @Field("reason") String reason,
                                   @Field("content") String content, @Field("complainType") int complainType,
                                   @Field("images") String images);

    /**
     * Returns LimitsModel for the user within groupId. Token and userId are sent as form fields,
     * as in most calls here.
     */
    @POST("/home/group_info/user_group_permissions")
    @FormUrlEncoded
    Observable<LimitsModel> getUserGroupPermission (@Field("token") String token, @Field("userId") String userId,
                                                    @Field("groupId") String groupId);

}
