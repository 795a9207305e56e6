/*
 * Parcelable room description holding identity, credentials, schedule, serial, role, user counts
 * and creator id. Fields such as serverip, hostName and position are set only by direct assignment
 * or setPosition. writeToParcel writes fifteen values, and CREATOR reads them back in that same
 * order through the fifteen-argument constructor, so changing either side means changing both.
 */
package cn.com.lanrator.vo;

import android.os.Parcel;
import android.os.Parcelable;

public class Room implements Parcelable {

	public Room() {}
	/**
	 * Stores createTime in startTime; every other field keeps its initializer.
	 */
	public Room(int roomId, String roomName,
			String roomPassword, String createTime) {
		super();
		this.roomId = roomId;
		this.roomName = roomName;
		this.roomPass = roomPassword;
		this.startTime = createTime;
	}
	
	public  Room(int roomId, String roomName,
			String roomPassword, String startTime, String endTime,
			String subject, String meetingSerial, int hostId, int isPgrmModel, 
			int isLecture, int roopType, int isUserRoom, int nTotalUser, int nTOnline,int createid) {
		super();
		this.roomId = roomId;
		this.roomName = roomName;
		this.roomPass = roomPassword;
		this.startTime = startTime;
		this.endTime = endTime;
		this.roomSubject = subject;
		this.meetingSerial = meetingSerial;
		// Parameters land by position in differently named fields: hostId in courseId, isPgrmModel
		// in isPermRoom, isLecture in isPermanent, roopType in userRole and isUserRoom in
		// onlineUser.
		this.courseId = hostId;
		this.isPermRoom = isPgrmModel;
		this.isPermanent = isLecture;
		this.userRole = roopType;
		this.onlineUser = isUserRoom;
		this.nTotalUser = nTotalUser;
		this.nTOnline = nTOnline;
		this.createId=createid;
	}

	public int roomId =0;
	public String serverip = "";
	public String roomName = "";
	public String roomPass = "";
	public String startTime = "";
	public String endTime = "";
	public String roomSubject = "";
	public String meetingSerial = "";
	public int courseId = 0;
	public int isPermRoom = 0;
	public int isPermanent = 0;
	public int userRole = 2;
	public int onlineUser = -1;
	public int nTotalUser;
	public int nTOnline;
	public int hostStatus = -1;
	public String hostName = "";
	public String hostPass = "";
	public int isDefaultRoom = 0;
	public int roomType = 0;
	public int retunrCode = 200;
	public int createId=0;
	public int position = -1;
	
	public int getPosition() {
		return position;
	}

	public void setPosition(int position) {
		this.position = position;
	}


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
		dest.writeString(meetingSerial);
		dest.writeInt(courseId);
		dest.writeInt(isPermRoom);
		dest.writeInt(isPermanent);
		dest.writeInt(userRole);
		dest.writeInt(onlineUser);
		dest.writeInt(nTotalUser);
		dest.writeInt(nTOnline);
		dest.writeInt(createId);
	}
	
	public static final Parcelable.Creator<Room> CREATOR  = new Parcelable.Creator<Room>()
	{
		public Room createFromParcel(Parcel source){
			// Fields outside the fifteen written ones, such as serverip, hostName, hostStatus and
			// position, come back with their initializer values after a round trip.
			return new Room(source.readInt(), source.readString(), source.readString(), source.readString(), source.readString(), source.readString(), source.readString(), 
					source.readInt(), source.readInt(), source.readInt(), source.readInt(), source.readInt(), source.readInt(), source.readInt(), source.readInt());
		}
		
		public Room[] newArray(int size) {
			return new Room[size];
		}
	};
}
