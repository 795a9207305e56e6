/*
 * Extracts zip archives into a directory and turns byte payloads into file names that are passed
 * on for display. Decompress writes each file entry without its first 16 bytes, renames ".jac" to
 * ".jpg", and skips any entry whose canonical path falls outside the target directory. The two
 * Parse methods decode the bytes into a path and forward it through setCurOpenFile with a flag
 * that tells a finished download from an open request.
 */
package com.gallelor.android.ActiveMeeting7;

import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class WebFile {
	/**
	 * _location is expected to end with a separator, because entry names are appended to it
	 * directly.
	 */
	public class Decompress {
		private String _zipFile;
		private String _location;

		public Decompress(String zipFile, String location) {
			_zipFile = zipFile;
			_location = location;

			// Creates the target directory at construction, before unzip runs.
			_dirChecker("");
		}

		public void unzip() {
			ZipInputStream zin = null;
			FileOutputStream fout = null;
			try {
				FileInputStream fin = new FileInputStream(_zipFile);  
				zin = new ZipInputStream(fin);
				ZipEntry ze = null;
				while ((ze = zin.getNextEntry()) != null) {
					if (ze.isDirectory()) {
						if (!_isInsideLocation(new File(_location + ze.getName()))) {
							Log.e("Decompress", "unzip: skipping entry " + ze.getName());
							continue;
						}
						_dirChecker(ze.getName());
					} else {
						// Only the name changes; the bytes are written as read.
						String strFileName = ze.getName().replace(".jac", ".jpg");
						File outFile = new File(_location + strFileName);
						// The entry is closed before skipping so the stream moves on to the next
						// entry.
						if (!_isInsideLocation(outFile)) {
							Log.e("Decompress", "unzip: skipping entry " + ze.getName());
							zin.closeEntry();
							continue;
						}
						fout = new FileOutputStream(outFile);

						// skip the 16-byte header of each entry
						byte[] buf = new byte[16];
						zin.read(buf, 0, 16);
						// Copies the rest of the entry one byte at a time until this entry ends.
						for (int c = zin.read(); c != -1; c = zin.read()) {
							fout.write(c);
						}

						zin.closeEntry();
						fout.close();
					}

				}
				zin.close();
			} catch (Exception e) {
				Log.e("Decompress", "unzip", e);
			} finally {
				try {
					if (fout != null) fout.close();
				} catch (IOException e) {
				}
				try {
					if (zin != null) zin.close();
				} catch (IOException e) {
				}
			}

		}

		/**
		 * Example: base "/data/x" becomes "/data/x/", so "/data/xy/f" fails while "/data/x/a.jpg"
		 * passes; "../" in a name is resolved before the check.
		 */
		private boolean _isInsideLocation(File f) throws IOException {
			String base = new File(_location.length() == 0 ? "." : _location).getCanonicalPath();
			if (!base.endsWith(File.separator)) {
				base += File.separator;
			}
			return f.getCanonicalPath().startsWith(base);
		}

		private void _dirChecker(String dir) {
			File f = new File(_location + dir); 

			if (!f.isDirectory()) {
				f.mkdirs();
			}
		}
	}
	
	/**
	 * True for directories as well as files.
	 */
	public static boolean checkFileExist(String path) {
		File file = new File(path);

		return file.exists();
	}
	
	public void setCurOpenFile(String strFileName, boolean prg) {
		ActiveMeeting7Activity.surfaceEwb.ViewJpgFile(strFileName, prg);
	}
	
	public void ParseOpenFileData(int format, int length, final byte[] pData, int size) {
		// Decodes the whole array with the platform default charset.
		String strFileName = new String(pData);
		setCurOpenFile(strFileName,false);
	}
	
	public void ParseFileDownloadFinish(final byte[] pData, int size) {
		if(size <= 0) return;
		// Only the first size bytes form the name; payloads with size 0 or less are ignored.
		byte [] newByteArray = new byte[size];
		System.arraycopy(pData, 0, newByteArray, 0, size);
		String strFileName = new String(newByteArray);
		Log.d("ActiveMeeting7","ParseFileDownload  "+strFileName);
		setCurOpenFile(strFileName,true);
	}
}
