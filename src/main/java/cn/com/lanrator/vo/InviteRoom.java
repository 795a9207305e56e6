/*
 * Parcelable room invitation carrying room id, name, password, start and end times, subject, a
 * course id, host name and a live flag, so it can be passed between Android components.
 * writeToParcel and CREATOR must keep the same field order, because the creator reads values back
 * by position into the nine-argument constructor.
 */
package cn.com.lanrator.vo;

import android.os.Parcel;
import android.os.Parcelable;

public class InviteRoom implements Parcelable {
	
	public InviteRoom() {}
	
	public  InviteRoom(int roomId, String roomName,
			String roomPassword, String startTime, String endTime,
			String subject, int hostId, String hostName,
			int isFlashLive) {
		super();
		this.roomId = roomId;
		this.roomName = roomName;
		this.roomPass = roomPassword;
		this.startTime = startTime;
		this.endTime = endTime;
		this.roomSubject = subject;
		// The hostId argument is stored in courseId; nothing else in this class sets courseId.
		this.courseId = hostId;
		this.hostName = hostName;
		this.isFlashLive = isFlashLive;
	}

	public int roomId =0;
	public String roomName = "";
	public String roomPass = "";
	public String startTime = "";
	public String endTime = "";
	public String roomSubject = "";
	public int courseId = 0;
	public String hostName = "";
	public int isFlashLive;
	/**
	 * requestCode is not written to the parcel, so a copy built by CREATOR has 0 here.
	 */
	public int requestCode;
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(roomId);
		dest.writeString(roomName);
		dest.writeString(roomPass);
		dest.writeString(startTime);
		dest.writeString(endTime);
		dest.writeString(roomSubject);
		dest.writeInt(courseId);
		dest.writeString(hostName);
		dest.writeInt(isFlashLive);
	}
	
	public static final Parcelable.Creator<InviteRoom> CREATOR  = new Parcelable.Creator<InviteRoom>()
	{
		public InviteRoom createFromParcel(Parcel source){
			return new InviteRoom(source.readInt(), source.readString(), source.readString(), source.readString(), source.readString(), source.readString(), source.readInt(), source.readString(), source.readInt());
		}
		
		public InviteRoom[] newArray(int size) {
			return new InviteRoom[size];
		}
	};

}
