/*
 * Reads and writes the app's user and settings values as key/value pairs through the preference
 * helper from AppApplication. Each save method pairs with a get method on the same key. Each
 * getter supplies a default for a key that was never written, such as -1 for most ids and "" for
 * most strings. clearLogin writes defaults back for the login keys, after which checkUser returns
 * false. Passwords are stored only as a salted PBKDF2 hash.
 */
package dalbelia.com.dalbelia.utils;

import android.text.TextUtils;
import android.util.Base64;

import dalbelia.com.dalbelia.AppApplication;

import java.security.GeneralSecurityException;
import java.security.SecureRandom;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

/**
 * Preference storage methods
 */
public class DataUtils {
	/**
	 * True only when both the user name and the stored password hash are non-empty. savePwd with
	 * an empty password, or clearLogin, makes it false.
	 */
	public static boolean checkUser() {
		return !TextUtils.isEmpty(getUserName()) && !TextUtils.isEmpty(getPwd());
	}
	//语言
	public static void saveAppLanguage(boolean isEn){
		AppApplication.getPreferenceHelper().putBoolean("language",isEn);
	}
	public static boolean getAppLanguage(){
		// Defaults to true when no language has been saved.
		return AppApplication.getPreferenceHelper().getBoolean("language", true);
	}
	//clear login
	public static void clearLogin(){
		// Only the keys written here are reset. nick_name, is_manager, subCompany_Id,
		// isSubCompany, domain, domain_name, reg_id, type, relationId, record_id, kq and xj keep
		// their values.
		AppApplication.getPreferenceHelper().putString("user_name", "");
		AppApplication.getPreferenceHelper().putString("pass_word", "");
		// -1 matches the defaults of getUid, getTid and getCourseId, so a cleared id reads the
		// same as one never saved.
		AppApplication.getPreferenceHelper().putInt("user_id", -1);
		AppApplication.getPreferenceHelper().putInt("t_id", -1);
		AppApplication.getPreferenceHelper().putString("string_md5", "");
		AppApplication.getPreferenceHelper().putInt("course_id",-1);
		AppApplication.getPreferenceHelper().putString("dept_name", "");
		AppApplication.getPreferenceHelper().putString("user_photo","");
		AppApplication.getPreferenceHelper().putBoolean("open_message_tag", false);
		AppApplication.getPreferenceHelper().putBoolean("three_g_net", false);
	}

	//Domain
	public static void saveDomain(String domain){
		AppApplication.getPreferenceHelper().putString("domain", domain);
	}

	public static String getDomain(){
		return AppApplication.getPreferenceHelper().getString("domain", "");
	}
	//Domain name
	public static void saveDomainName(String domianName){
		AppApplication.getPreferenceHelper().putString("domain_name", domianName);
	}

	public static String getDomainName(){
		return AppApplication.getPreferenceHelper().getString("domain_name", "");
	}
	//userName
	public static void saveUserName(String userName){
		AppApplication.getPreferenceHelper().putString("user_name", userName);
	}

	public static String getUserName(){
		return AppApplication.getPreferenceHelper().getString("user_name", "");
	}
	//password: only a salted one-way hash is kept; nothing reads the password back, checkUser only needs a value
	public static void savePwd(String pwd){
		// A null or empty password stores "", which keeps checkUser false instead of hashing an
		// empty string.
		AppApplication.getPreferenceHelper().putString("pass_word", TextUtils.isEmpty(pwd) ? "" : hashPwd(pwd));
	}

	private static String hashPwd(String pwd) {
		// A fresh random 16-byte salt on each call means saving the same password twice stores two
		// different strings, so stored values cannot be compared for equality.
		byte[] salt = new byte[16];
		new SecureRandom().nextBytes(salt);
		try {
			// PBKDF2 with HMAC-SHA1 at 10000 iterations yields a 256-bit (32-byte) key. It is
			// stored as Base64 salt, a colon, then Base64 hash: 24 + 1 + 44 = 69 characters.
			byte[] hash = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1")
					.generateSecret(new PBEKeySpec(pwd.toCharArray(), salt, 10000, 256)).getEncoded();
			return Base64.encodeToString(salt, Base64.NO_WRAP) + ":" + Base64.encodeToString(hash, Base64.NO_WRAP);
		} catch (GeneralSecurityException e) {
			// A missing algorithm becomes an unchecked exception, so savePwd declares none.
			throw new IllegalStateException(e);
		}
	}
	public static String getPwd(){
		// Returns the stored "salt:hash" string, not the password.
		return AppApplication.getPreferenceHelper().getString("pass_word","");
	}

	//user_id
	public static void saveUid(int uid){
		AppApplication.getPreferenceHelper().putInt("user_id", uid);
	}
	public static int getUid(){
		return	AppApplication.getPreferenceHelper().getInt("user_id", -1);
	}
	//dept_name
	public static void saveDeptName(String deptName){
		AppApplication.getPreferenceHelper().putString("dept_name", deptName);
	}
	public static String getDeptName(){
		return	AppApplication.getPreferenceHelper().getString("dept_name","");
	}
	//nick_name
	public static void saveNickName(String nickName){
		AppApplication.getPreferenceHelper().putString("nick_name", nickName);
	}
	public static String getNickName(){
		return	AppApplication.getPreferenceHelper().getString("nick_name","");
	}
	//user_photo
	public static void saveUserPhoto(String userPhoto){
		AppApplication.getPreferenceHelper().putString("user_photo", userPhoto);
	}
	public static String getUserPhoto(){
		return	AppApplication.getPreferenceHelper().getString("user_photo","");
	}
	//is_manager
	public static void saveIsManager(int is_manager){
		AppApplication.getPreferenceHelper().putInt("is_manager", is_manager);
	}
	public static int getIsManager(){
		// Defaults to 0 when never saved.
		return	AppApplication.getPreferenceHelper().getInt("is_manager",0);
	}
	//t_id
	public static void saveTid(int t_id){
		AppApplication.getPreferenceHelper().putInt("t_id", t_id);
	}
	public static int getTid(){
		return	AppApplication.getPreferenceHelper().getInt("t_id",-1);
	}
	//string_md5
	public static void saveMD5(String md5){
		AppApplication.getPreferenceHelper().putString("string_md5", md5);
	}
	public static String getMD5(){
		return	AppApplication.getPreferenceHelper().getString("string_md5","");
	}
	//subCompany_Id
	public static void saveSubCompanyId(int sub_id){
		AppApplication.getPreferenceHelper().putInt("subCompany_Id", sub_id);
	}
	public static int getSubCompanyId(){
		return	AppApplication.getPreferenceHelper().getInt("subCompany_Id", -1);
	}
	//isSubCompany
	public static void saveIsSubCompany(int is_sub_company) {
		AppApplication.getPreferenceHelper().putInt("isSubCompany", is_sub_company);
	}
	public static int getIsSubCompany() {
		// Defaults to 2, unlike the -1 that the id getters use.
		return AppApplication.getPreferenceHelper().getInt("isSubCompany", 2);
	}
	//course id
	public static void saveCourseId(int course_id){
		AppApplication.getPreferenceHelper().putInt("course_id", course_id);
	}
	public static int getCourseId(){
		return	AppApplication.getPreferenceHelper().getInt("course_id",-1);
	}
	//open message flag
	public static void saveOpenMessageFlag(boolean flag){
		AppApplication.getPreferenceHelper().putBoolean("open_message_tag", flag);
	}
	public static boolean getOpenMessageFlag(){
		return	AppApplication.getPreferenceHelper().getBoolean("open_message_tag",false);
	}
	//Can use 3G net
	public static void saveCanUse3GNet(boolean load){
		AppApplication.getPreferenceHelper().putBoolean("three_g_net", load);
	}
	public static boolean getCanUse3GNet(){
		return	AppApplication.getPreferenceHelper().getBoolean("three_g_net", false);
	}
	//regId
	public static void saveJpushRegId(String regId){
		AppApplication.getPreferenceHelper().putString("reg_id",regId);
	}
	public static String getJpushRegId(){
		return	AppApplication.getPreferenceHelper().getString("reg_id","");
	}
	//classType
	public static void saveClassType(String classType){
		AppApplication.getPreferenceHelper().putString("type", classType);
	}
	public static String getClassType() {
		// Defaults to "1" when never saved.
		return AppApplication.getPreferenceHelper().getString("type", "1");
	}

	//relationId
	public static void saveRelationId(String relationId) {
		AppApplication.getPreferenceHelper().putString("relationId", relationId);
	}
	public static String getRelationId() {
		// Defaults to "0", while getRecordId defaults to "".
		return AppApplication.getPreferenceHelper().getString("relationId", "0");
	}
	//recordId
	public static void saveRecordId(String recordId) {
		AppApplication.getPreferenceHelper().putString("record_id",recordId);
	}
	public static String getRecordId(){
		return	AppApplication.getPreferenceHelper().getString("record_id","");
	}

	/**
	 *考勤请假类型
	 */
	//考勤
	public static void saveKq(Integer kq){
		AppApplication.getPreferenceHelper().putInt("kq",kq) ;
	}
	public static Integer getKq(){
		return	AppApplication.getPreferenceHelper().getInt("kq", 0);
	}
	//请假
	public static void saveXj(Integer xj){
		AppApplication.getPreferenceHelper().putInt("xj",xj) ;
	}
	public static Integer getXj(){
		return	AppApplication.getPreferenceHelper().getInt("xj",0);
	}





}
