package com.gallelor.android.domain;

/**
 * 升级信息: the version code, download address and description that the update server gives.
 */
public class UpdataInfo {
	private int versionCode;
	private String apkUrl;
	private String description;

	public int getVersionCode() { return versionCode; }
	public void setVersionCode(int versionCode) { this.versionCode = versionCode; }
	public String getApkUrl() { return apkUrl; }
	public void setApkUrl(String apkUrl) { this.apkUrl = apkUrl; }
	public String getDescription() { return description; }
	public void setDescription(String description) { this.description = description; }
}
