/*
 * Mutable holder for one file entry: name, path, type and local path strings, plus an upload
 * percentage, a checked flag, a current page number and a status code. Every accessor reads or
 * writes its field directly with no checks, so any value, null included, is stored as given.
 */
package cn.com.lanrator.vo;

public class Document
{
	private String FileName;
	private String FilePath;
	private String FileType;
	private String localPath;
	private int upload_percentage; // 上传进度.
	
	/**
	 * Starts unchecked; only setChecked changes it.
	 */
	private boolean checked = false; // 是否被选中了
	private int nCurPage = 0;
	
	/**
	 * Status codes are not defined in this class; a new instance reports 0 until setStatus is
	 * called.
	 */
	private int status = 0;

	public int getnCurPage()
	{
		return nCurPage;
	}

	public void setnCurPage(int nCurPage)
	{
		this.nCurPage = nCurPage;
	}

	public String getLocalPath()
	{
		return localPath;
	}

	public void setLocalPath(String localPath)
	{
		this.localPath = localPath;
	}

	public int getUpload_percentage()
	{
		return upload_percentage;
	}

	public void setUpload_percentage(int upload_percentage)
	{
		this.upload_percentage = upload_percentage;
	}

	public int getStatus()
	{
		return status;
	}

	public void setStatus(int status)
	{
		this.status = status;
	}

	public boolean isChecked()
	{
		return checked;
	}

	public void setChecked(boolean checked)
	{
		this.checked = checked;
	}

	/**
	 * @return the filePath
	 */
	public String getFilePath()
	{
		return FilePath;
	}

	/**
	 * @param filePath
	 *            the filePath to set
	 */
	public void setFilePath(String filePath)
	{
		FilePath = filePath;
	}

	/**
	 * @return the fileName
	 */
	public String getFileName()
	{
		return FileName;
	}

	/**
	 * @param fileName
	 *            the fileName to set
	 */
	public void setFileName(String fileName)
	{
		FileName = fileName;
	}

	/**
	 * @return the fileType
	 */
	public String getFileType()
	{
		return FileType;
	}

	/**
	 * @param fileType
	 *            the fileType to set
	 */
	public void setFileType(String fileType)
	{
		FileType = fileType;
	}
}
