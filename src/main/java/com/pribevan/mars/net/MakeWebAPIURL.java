/*
 * Builds signed request URLs for a shared web API and writes each one to the log. Every public
 * Create method fills a JSONObject with a server-side "class" and "method" name, its own
 * parameters and the operator code, then hands it to CreateURL. CreateURL serializes the object to
 * UTF-8 bytes, and makeSignedRequest turns those bytes and an HMAC signature into
 * "signature.data". The result is appended to WEB_API as the signedRequest query parameter. No
 * method returns the URL, and the only state is the two static strings, which each request reads
 * at call time.
 */
package com.pribevan.mars.net;

import com.pribevan.mars.core.common.utils.Base64Kit;
import com.pribevan.mars.core.common.utils.UjLog;
import com.pribevan.mars.core.common.utils.UjTools;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用來拼組webapi url
 */
public class MakeWebAPIURL {

    //遊戲商代碼
    public static String operator = "SGZ";
    //webapi網址
    public static String WEB_API = "http://test-1-msdk.example/SGZ/webapi/api.php";

    /**
     * 註冊角色
     * @param playerID 玩家ID
     * @param serverID 伺服代碼
     * @param characterID 角色ID
     * @param characterName 角色名稱
     */
    public static void CreateRegisterCharacterWebAPI (String playerID, String serverID, String characterID, String characterName)
    {
        // JSONObject.put drops a key whose value is null, so a null argument leaves that field out
        // of the payload instead of sending a JSON null.
        JSONObject obj = new JSONObject();
        try {
            // The Java literal holds one backslash. JSONObject.toString escapes it, so the
            // serialized text carries a doubled backslash that a JSON parser reads back as one.
            obj.put("class", "SharedWebApi\\MultiCharacterWebApi");
            obj.put("method", "registerCharacter");
            obj.put("playerID", playerID);
            obj.put("serverID", serverID);
            obj.put("characterID", characterID);
            obj.put("characterName", characterName);
            obj.put("operator", operator);
        }catch (JSONException j){
            j.printStackTrace();
        }
        // Nothing comes back to the caller; the signed URL only reaches the log.
        CreateURL(obj);
    }

    /**
     * 刪除角色
     * @param playerID 玩家ID
     * @param serverID 伺服代碼
     * @param characterID 角色ID
     */
    public static void CreateDeleteCharacterWebAPI (String playerID, String serverID, String characterID)
    {
        JSONObject obj = new JSONObject();
        try {
            obj.put("class", "SharedWebApi\\MultiCharacterWebApi");
            // Same fields as registerCharacter, minus characterName.
            obj.put("method", "deleteCharacter");
            obj.put("playerID", playerID);
            obj.put("serverID", serverID);
            obj.put("characterID", characterID);
            obj.put("operator", operator);
        }catch (JSONException j){
            j.printStackTrace();
        }
        CreateURL(obj);

    }

    /**
     * 修改角色名稱
     * @param playerID 玩家ID
     * @param serverID 伺服代碼
     * @param characterID 角色ID
     * @param newName 新的角色名稱
     */
    public static void CreateRenameCharacterWebAPI (String playerID, String serverID, String characterID, String newName)
    {
        JSONObject obj = new JSONObject();
        try {
            obj.put("class", "SharedWebApi\\MultiCharacterWebApi");
            obj.put("method", "renameCharacter");
            obj.put("playerID", playerID);
            obj.put("serverID", serverID);
            obj.put("characterID", characterID);
            // The new name goes under the same "characterName" key that registration uses.
            obj.put("characterName", newName);
            obj.put("operator", operator);
        }catch (JSONException j){
            j.printStackTrace();
        }
        CreateURL(obj);

    }

    /**
     * 取得角色列表
     * @param snsID 社群ID
     * @param serverID 伺服代碼
     */
    public static void CreateGetCharacterListWebAPI (String snsID, String serverID)
    {
        JSONObject obj = new JSONObject();
        try {
            obj.put("class", "SharedWebApi\\MultiCharacterWebApi");
            obj.put("method", "getCharacterList");
            // This request names the account "gid" rather than "playerID", so snsID is sent under
            // that key.
            obj.put("gid", snsID);
            obj.put("serverID", serverID);
            obj.put("operator", operator);
        }catch (JSONException j){
            j.printStackTrace();
        }
        CreateURL(obj);
    }

    /**
     * 帳號合併使用角色資料合併
     * @param playerID 要合併的玩家ID
     * @param deleteList 要刪除的角色列表
     * @param registerList 要註冊的角色列表
     */
    public static void CreateMergeCharacterDataWebAPI (String playerID, String deleteList, String registerList)
    {
        JSONObject obj = new JSONObject();
        try {
            obj.put("class", "SharedWebApi\\MultiCharacterWebApi");
            obj.put("method", "mergeCharacterData");
            obj.put("playerID", playerID);
            // Both lists arrive as strings and are stored as plain string values, not as JSON
            // arrays, so their format is whatever the caller built.
            obj.put("deleteList", deleteList);
            obj.put("registerList", registerList);
            obj.put("operator", operator);
        }catch (JSONException j){
            j.printStackTrace();
        }

        CreateURL(obj);
    }


    /**
     * 取得UJ訂單編號列表
     * @param playerID 玩家ID
     */
    public static void CreateRequestUJOrderListWebAPI (String playerID)
    {
        JSONObject obj = new JSONObject();
        try {
            // Both order-list requests use the GameBilling class; the multi-character one only
            // adds serverID and characterID.
            obj.put("class", "SharedWebApi\\GameBilling");
            obj.put("method", "requestUJOrderList");
            obj.put("playerID", playerID);
            obj.put("operator", operator);
        } catch (JSONException j){
            j.printStackTrace();
        }
        CreateURL(obj);
    }

    /**
     * 取得角色的UJ訂單編號列表
     * @param playerID 玩家ID
     * @param serverID 伺服代碼
     * @param characterID 角色ID
     */
    public static void CreateRequestUJOrderListMultiCharWebAPI (String playerID, String serverID, String characterID)
    {
        JSONObject obj = new JSONObject();
        try {
            obj.put("class", "SharedWebApi\\GameBilling");
            // Same shape as requestUJOrderList, plus the server and character IDs that pick out
            // one character.
            obj.put("method", "requestUJOrderListMultiChar");
            obj.put("playerID", playerID);
            obj.put("serverID", serverID);
            obj.put("characterID", characterID);
            obj.put("operator", operator);
        } catch (JSONException j){
            j.printStackTrace();
        }
        CreateURL(obj);
    }


    /**
     * 通過UJ訂單驗證
     * @param ujOrderID uj訂單編碼
     * @param tpOrderNO 第三方訂單編碼
     */
    public static void CreateRequestPassUJOrderVerify (String ujOrderID, String tpOrderNO)
    {
        JSONObject obj = new JSONObject();

        try {
            obj.put("class", "SharedWebApi\\GameBilling");
            obj.put("method", "requestPassUJOrderVerify");
            // These keys are capitalized ("UJOrderID", "TPOrderNO"), unlike the camel-case ID keys
            // of the other requests.
            obj.put("UJOrderID", ujOrderID);
            obj.put("TPOrderNO", tpOrderNO);
            obj.put("operator", operator);
        } catch (JSONException j)
        {
            j.printStackTrace();
        }

        CreateURL(obj);
    }


    /**
     * 產生交易編碼
     * @param gid
     * @param tid
     * @param itemID
     * @param itemNum
     * @param gameid
     * @param itemType
     * @param paySource
     */
    public static void CreateSendTradeDataWebAPI(String gid, String tid, int itemID, int itemNum, int gameid, int itemType, int paySource ){
        JSONObject obj = new JSONObject();
        try {
            obj.put("class", "SharedWebApi\\WebBilling");
            obj.put("method", "SendTradeData");
            obj.put("gid", gid);
            obj.put("tid", tid);
            // The int arguments are stored as JSON numbers, so an itemID of 3 serializes as 3, not
            // "3".
            obj.put("itemID", itemID);
            obj.put("itemNum", itemNum);
            obj.put("gameid", gameid);
            obj.put("itemType", itemType);
            // paySource appears only in this single-character trade request.
            obj.put("paySource", paySource);
            obj.put("operator", operator);
        }catch (JSONException j){
            j.printStackTrace();
        }
        CreateURL(obj);
    }

    /**
     * 產生多角色交易編碼
     * @param gid 玩家ID
     * @param serverID 伺服代碼
     * @param characterID 角色ID
     * @param tid 交易編碼
     * @param itemID 物品代碼
     * @param itemNum 物品數量
     * @param gameid 遊戲代碼
     * @param itemType 物品類型
     */
    public static void CreateSendTradeDataMultiCharWebAPI(String gid, String serverID, String characterID, String tid, int itemID, int itemNum, int gameid, int itemType)
    {
        JSONObject obj = new JSONObject();
        try {
            obj.put("class", "SharedWebApi\\WebBilling");
            // Same payload as SendTradeData plus serverID and characterID, but without paySource.
            obj.put("method", "SendTradeDataMultiChar");
            obj.put("gid", gid);
            obj.put("serverID", serverID);
            obj.put("characterID", characterID);
            obj.put("tid", tid);
            obj.put("itemID", itemID);
            obj.put("itemNum", itemNum);
            obj.put("gameid", gameid);
            obj.put("itemType", itemType);
            obj.put("operator", operator);
        }catch (JSONException j){
            j.printStackTrace();
        }
        CreateURL(obj);
    }

    /**
     * telephoneVerify
     * request
     * 取得門號綁定狀態
     * @param playerID 玩家id
     */
    public static void CreateRequestTelephoneBindStatus(String playerID) {
        JSONObject obj = new JSONObject();
        try {
            // Every telephone-verification request uses this class; they differ only in method
            // name and the optional message or telephoneNumber field.
            obj.put("class", "SharedWebApi\\TelephoneVerifyWebApi");
            obj.put("method", "requestBindStatus");
            obj.put("playerID", playerID);
            obj.put("operator", operator);
        } catch (JSONException j){
            j.printStackTrace();
        }
        CreateURL(obj);
    }

    /**
     * telephoneVerify
     * request
     * 取得門號綁定時間設定
     * @param playerID 玩家id
     */
    public static void CreateRequestTelephonePassTime(String playerID) {
        JSONObject obj = new JSONObject();
        try {
            obj.put("class", "SharedWebApi\\TelephoneVerifyWebApi");
            obj.put("method", "requestPassTime");
            obj.put("playerID", playerID);
            obj.put("operator", operator);
        } catch (JSONException j){
            j.printStackTrace();
        }
        CreateURL(obj);
    }

    /**
     * telephoneVerify
     * request
     * 取得校驗碼
     * @param playerID 玩家id
     */
    public static void CreateRequestTelephoneVerifyCode(String playerID) {
        JSONObject obj = new JSONObject();
        try {
            obj.put("class", "SharedWebApi\\TelephoneVerifyWebApi");
            obj.put("method", "requestVerifyCode");
            obj.put("playerID", playerID);
            obj.put("operator", operator);
        } catch (JSONException j){
            j.printStackTrace();
        }
        CreateURL(obj);
    }

    /**
     * telephoneVerify
     * request
     * 要求取得綁定門號
     * @param playerID 玩家id
     */
    public static void CreateRequestTelephoneNumber(String playerID) {
        JSONObject obj = new JSONObject();
        try {
            obj.put("class", "SharedWebApi\\TelephoneVerifyWebApi");
            obj.put("method", "requestTelephoneNumber");
            obj.put("playerID", playerID);
            obj.put("operator", operator);
        } catch (JSONException j){
            j.printStackTrace();
        }
        CreateURL(obj);
    }

    /**
     * telephoneVerify
     * request
     * 要求發送訊息
     * @param playerID 玩家id
     * @param message 訊息內容
     */
    public static void CreateRequestTelephoneTransmitMessage(String playerID, String message) {
        JSONObject obj = new JSONObject();
        try {
            obj.put("class", "SharedWebApi\\TelephoneVerifyWebApi");
            obj.put("method", "requestTransmitMessage");
            obj.put("playerID", playerID);
            // The message is stored as given; toString escapes any quotes or backslashes in it, so
            // it cannot break the JSON structure.
            obj.put("message", message);
            obj.put("operator", operator);
        } catch (JSONException j){
            j.printStackTrace();
        }
        CreateURL(obj);
    }

    /**
     * telephoneVerify
     * request
     * 要求修改已經綁定的門號
     * @param playerID 玩家ID
     * @param telephoneNumber 電話號碼
     */
    public static void CreateRequestChangeBindTelephoneNumber(String playerID, String telephoneNumber) {
        JSONObject obj = new JSONObject();
        try {
            obj.put("class", "SharedWebApi\\TelephoneVerifyWebApi");
            obj.put("method", "requestChangeBindTelephoneNumber");
            obj.put("playerID", playerID);
            // The number is kept as a string, so leading zeros or a plus sign pass through
            // unchanged.
            obj.put("telephoneNumber", telephoneNumber);
            obj.put("operator", operator);
        } catch (JSONException j){
            j.printStackTrace();
        }
        CreateURL(obj);
    }

    /**
     * telephoneVerify
     * request
     * 請求重置綁定門號資料
     * @param playerID 玩家ID
     */
    public static void CreateRequestResetTelephoneVerifyData(String playerID) {
        JSONObject obj = new JSONObject();
        try {
            obj.put("class", "SharedWebApi\\TelephoneVerifyWebApi");
            // The only change from the requestBindStatus payload is the method name.
            obj.put("method", "requestResetTelephoneVerifyData");
            obj.put("playerID", playerID);
            obj.put("operator", operator);
        } catch (JSONException j){
            j.printStackTrace();
        }
        CreateURL(obj);
    }

    /**
     * 檢查各個sns平台的uid
     * @param playerID 玩家ID
     */
    public static void CreateCheckSNSUID(String playerID)
    {
        JSONObject obj = new JSONObject();
        try {
            obj.put("class", "SharedWebApi\\DataCheck");
            obj.put("method", "CheckSNSUID");
            // This endpoint takes the player under "pid", not "playerID".
            obj.put("pid", playerID);
            obj.put("operator", operator);
        } catch (JSONException j)
        {
            j.printStackTrace();
        }
        CreateURL(obj);
    }

    /**
     * 將多個pid轉成各個平台的uid
     * @param accountIDList 玩家ID列表
     */
    public static void CreatePlayerIDListToSNSUIDList(ArrayList<String> accountIDList)
    {
        JSONObject obj = new JSONObject();
        try {
            // The JSONArray is built from the list's strings, and its text, not the array itself,
            // is stored below. For example, a list of a and b is sent as the string
            // "[\"a\",\"b\"]" nested inside the JSON.
            JSONArray jsonArray = new JSONArray(accountIDList);
            obj.put("class", "SharedWebApi\\DataCheck" );
            obj.put("method", "PlayerIDListToSNSUIDList");
            obj.put("PlayerIDList", jsonArray.toString());
            obj.put("operator", operator);
        } catch (JSONException j){
            j.printStackTrace();
        }
        CreateURL(obj);
    }

    /**
     * 將多個sns平台的uid轉成pid
     * @param SNSUIDList 平台uid列表
     */
    public static void CreateSNSUIDListToPlayerIDList(ArrayList<String> SNSUIDList)
    {
        JSONObject obj = new JSONObject();
        try {
            // Like PlayerIDList, the UID list is stored as its JSON text inside a string value
            // rather than as a nested array.
            JSONArray jsonArray = new JSONArray(SNSUIDList);
            obj.put("class", "SharedWebApi\\DataCheck");
            obj.put("method", "SNSUIDListToPlayerIDList");
            obj.put("SNSUIDList", jsonArray.toString());
            obj.put("operator", operator);
        } catch (JSONException j)
        {
            j.printStackTrace();
        }
        CreateURL(obj);
    }

    /**
     * 修改密碼
     * @param playerID 玩家ID
     * @param newPassword 要更改的密碼
     */
    public static void CreateModifyPlayerPassword(String playerID, String newPassword)
    {
        JSONObject obj = new JSONObject();
        try {
            obj.put("class", "SharedWebApi\\GameSession");
            obj.put("method", "modifyPlayerPassword");
            // GameSession methods spell the key "playerId" with a lowercase d, unlike most other
            // requests.
            obj.put("playerId", playerID);
            obj.put("password", newPassword);
            obj.put("operator", operator);
        } catch (JSONException j)
        {
            j.printStackTrace();
        }
        CreateURL(obj);
    }

    /**
     * 重設密碼
     * @param playerID 玩家ID
     */
    public static void CreateResetPlayerPassword(String playerID)
    {
        JSONObject obj = new JSONObject();
        try {
            obj.put("class", "SharedWebApi\\GameSession");
            // Only the player ID is sent; no password goes with the reset request.
            obj.put("method", "resetPlayerPassword");
            obj.put("playerId", playerID);
            obj.put("operator", operator);
        } catch (JSONException j)
        {
            j.printStackTrace();
        }
        CreateURL(obj);
    }

    /**
     * 解除FB帳號綁定
     * @param uid 平台的ID
     * @param pid 玩家ID
     */
    public static void CreateUnfastenFacebookPlatform(final String uid, final String pid)
    {
        JSONObject obj = new JSONObject();
        try {
            obj.put("class", "SharedWebApi\\GameSession");
            obj.put("method", "UnfastenFacebookPlatform");
            // The final modifiers on uid and pid have no effect on the payload; both are sent
            // under these short keys.
            obj.put("uid", uid);
            obj.put("pid", pid);
            obj.put("operator", operator);
        } catch (JSONException j)
        {
            j.printStackTrace();
        }
        CreateURL(obj);
    }

    /**
     * 重發購買物品封包
     * @param tradeID 出貨處理的編碼
     */
    public static void CreateResendTradeDataMultiChar(String tradeID)
    {
        JSONObject obj = new JSONObject();
        try {
            obj.put("class", "SharedWebApi\\WebBilling");
            obj.put("method", "ResendTradeDataMultiChar");
            // The trade ID goes under "tid", the same key the SendTradeData requests use.
            obj.put("tid", tradeID);
            obj.put("operator", operator);
        } catch (JSONException j)
        {
            j.printStackTrace();
        }
        CreateURL(obj);
    }

    /**
     * 寫入HostData
     * @param playerID 玩家編號
     * @param serverID 伺服器編號
     * @param characterID 角色編號
     * @param startTime 開始連播的時間
     * @param endTime 結束連播的時間
     * @param roomID 頻道編號
     */
    public static void CreateWriteHostData(String playerID, String serverID, String characterID, String startTime, String endTime, String roomID)
    {
        JSONObject obj = new JSONObject();
        try {
            obj.put("class", "SharedWebApi\\RealTimeVoiceWebApi");
            obj.put("method", "writeHostData");
            obj.put("playerID", playerID);
            obj.put("serverID", serverID);
            obj.put("characterID", characterID);
            // Start and end times are caller-formatted strings; they are not parsed or checked
            // here.
            obj.put("startTime", startTime);
            obj.put("endTime", endTime);
            obj.put("roomID", roomID);
            obj.put("operator", operator);
        } catch (JSONException j)
        {
            j.printStackTrace();
        }
        CreateURL(obj);
    }

    /**
     * 刪除HostData
     * @param playerID 玩家編號
     * @param serverID 伺服器編號
     * @param characterID 角色編號
     */
    public static void CreateDeleteHostData(String playerID, String serverID, String characterID)
    {
        JSONObject obj = new JSONObject();
        try {
            obj.put("class", "SharedWebApi\\RealTimeVoiceWebApi");
            // Takes the same three IDs as writeHostData, without the time range and roomID.
            obj.put("method", "deleteHostData");
            obj.put("playerID", playerID);
            obj.put("serverID", serverID);
            obj.put("characterID", characterID);
            obj.put("operator", operator);
        } catch (JSONException j)
        {
            j.printStackTrace();
        }
        CreateURL(obj);
    }

    /**
     * 是否為直播主
     * @param playerID 玩家編號
     * @param serverID 伺服器編號
     * @param characterID 角色編號
     */
    public static void CreateIsHost(String playerID, String serverID, String characterID)
    {
        JSONObject obj = new JSONObject();
        try {
            obj.put("class", "SharedWebApi\\RealTimeVoiceWebApi");
            // Sends exactly the deleteHostData fields; only the method name differs.
            obj.put("method", "isHost");
            obj.put("playerID", playerID);
            obj.put("serverID", serverID);
            obj.put("characterID", characterID);
            obj.put("operator", operator);
        } catch (JSONException j)
        {
            j.printStackTrace();
        }
        CreateURL(obj);
    }

    /**
     * 取得HostDetailList
     * @param version 版本號
     */
    public static void CreateGetHostDetailList(int version)
    {
        JSONObject obj = new JSONObject();
        try {
            obj.put("class", "SharedWebApi\\RealTimeVoiceWebApi");
            obj.put("method", "getHostDetailList");
            // version is an int and serializes as a JSON number, as in the other
            // RealTimeVoiceWebApi list queries.
            obj.put("version", version);
            obj.put("operator", operator);
        } catch (JSONException j)
        {
            j.printStackTrace();
        }
        CreateURL(obj);
    }

    /**
     * 取得HostIDList
     * @param version 版本號
     */
    public static void CreateGetHostIDList(int version)
    {
        JSONObject obj = new JSONObject();
        try {
            obj.put("class", "SharedWebApi\\RealTimeVoiceWebApi");
            obj.put("method", "getHostIDList");
            obj.put("version", version);
            obj.put("operator", operator);
        } catch (JSONException j)
        {
            j.printStackTrace();
        }
        CreateURL(obj);
    }

    /**
     * 取得直播主資訊
     * @param hostID 直播主ID
     * @param version 版本號
     */
    public static void CreateGetHostInfo(String hostID, int version)
    {
        JSONObject obj = new JSONObject();
        try {
            obj.put("class", "SharedWebApi\\RealTimeVoiceWebApi");
            obj.put("method", "getHostInfo");
            // Among the voice requests, only getHostInfo combines a host ID with a version number.
            obj.put("hostID", hostID);
            obj.put("version", version);
            obj.put("operator", operator);
        } catch (JSONException j)
        {
            j.printStackTrace();
        }
        CreateURL(obj);
    }

    /**
     * 寫入VoiceRoomData
     * @param roomID 頻道編號
     * @param serverList 伺服器列表
     */
    public static void CreateWriteVoiceRoomData(String roomID, String serverList)
    {
        JSONObject obj = new JSONObject();
        try {
            obj.put("class", "SharedWebApi\\RealTimeVoiceWebApi");
            obj.put("method", "writeVoiceRoomData");
            obj.put("roomID", roomID);
            // serverList is sent as one string value, not as a JSON array.
            obj.put("serverList", serverList);
            obj.put("operator", operator);
        } catch (JSONException j)
        {
            j.printStackTrace();
        }
        CreateURL(obj);
    }

    /**
     * 取得VoiceRoomList
     * @param version 版本號
     */
    public static void CreateGetVoiceRoomList(int version)
    {
        JSONObject obj = new JSONObject();
        try {
            obj.put("class", "SharedWebApi\\RealTimeVoiceWebApi");
            obj.put("method", "getVoiceRoomList");
            obj.put("version", version);
            obj.put("operator", operator);
        } catch (JSONException j)
        {
            j.printStackTrace();
        }
        CreateURL(obj);
    }

    /**
     * 刪除頻道
     * @param roomID 頻道編號
     */
    public static void CreateDeleteVoiceRoom(String roomID)
    {
        JSONObject obj = new JSONObject();
        try {
            obj.put("class", "SharedWebApi\\RealTimeVoiceWebApi");
            // Only the room ID is sent; no player or server ID goes with the deletion.
            obj.put("method", "deleteVoiceRoom");
            obj.put("roomID", roomID);
            obj.put("operator", operator);
        } catch (JSONException j)
        {
            j.printStackTrace();
        }
        CreateURL(obj);
    }

    /**
     * 要求刪除圖片
     * @param playerID 玩家ID
     * @param serverID 伺服器代碼
     * @param characterID 角色ID
     * @param imageKey 圖片檔名
     */
    public static void CreateRequestDeleteImagePersonal(String playerID,String serverID,String characterID, String imageKey)
    {
        JSONObject obj = new JSONObject();
        try {
            // Image deletion uses FileUploadWebApi and names the file by imageKey, together with
            // the player, server and character IDs.
            obj.put("class", "SharedWebApi\\FileUploadWebApi" );
            obj.put("method", "requestDeleteImagePersonal");
            obj.put("playerID", playerID);
            obj.put("serverID", serverID);
            obj.put("characterID", characterID);
            obj.put("imageKey", imageKey);
            obj.put("operator", operator);
        } catch (JSONException j)
        {
            j.printStackTrace();
        }
        CreateURL(obj);
    }

    /**
     * 最後產生URL
     */
    private static void CreateURL(JSONObject obj)
    {
        // Stays null only if UTF-8 encoding fails, which is not expected because every Java
        // platform must support UTF-8.
        byte [] ReqData = null;
        try {
            ReqData = obj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // Stays empty if signing throws; the logged URL then ends in "signedRequest=" with no
        // value.
        String signedRequest = "";
        try {
            // Signs with the literal secret shown, so changing it changes every signature this
            // class produces.
            signedRequest = makeSignedRequest(ReqData, "YOUR_WEBAPI_SECRET");
        }catch (Exception e)
        {
            e.printStackTrace();
        }

        //log
        UjLog.LogInfo(WEB_API + "?signedRequest=" + signedRequest);
    }


    /**
     * 產生簽章請求: 簽章.資料
     */
    private static String makeSignedRequest(byte[] reqData, String secret){
        // The raw JSON bytes are encoded first. This same encoded text is both signed and placed
        // after the dot, so the signature covers exactly the data part of the request.
        String EncodeData = Base64Kit.Urlsafe_Encode(reqData);
        String Sig = null;
        try {
            // Hash_Hmac gets the encoded string, not the raw bytes, and its string result is
            // encoded again with Urlsafe_Encode.
            Sig = Base64Kit.Urlsafe_Encode(UjTools.Hash_Hmac("HmacSHA256", EncodeData, secret).getBytes("UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // Joined as signature, dot, data: with S as the encoded HMAC and D as the encoded JSON,
        // the result is "S.D". If Sig is still null, string concatenation gives "null." as the
        // prefix.
        return Sig + '.' + EncodeData;
    }

}
