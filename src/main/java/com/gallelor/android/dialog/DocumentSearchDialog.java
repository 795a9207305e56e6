/*
 * Lets the user pick documents from a fixed set of device folders and copies the picked ones into
 * the receive folder that DocumentServerList_Dlg lists. The constructor inflates the layout, binds
 * the views, wires the listeners and then starts a background scan. The scan collects matches in
 * scannedFiles off the UI thread, and onPostExecute moves them into listFile, which backs the
 * adapter. Tapping a row toggles its checked flag and its entry in the adapter's checked map,
 * keyed by file path. The upload button copies every mapped file, and dismissing the dialog asks
 * the server list dialog to rescan.
 */
package com.gallelor.android.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.AsyncTask;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.lanrator.adapter.DocumentSearchAdapter;
import cn.com.lanrator.vo.Document;

import com.gallelor.android.ActiveMeeting7.ActiveMeeting7Activity;
import com.gallelor.android.ActiveMeeting7.R;
import com.gallelor.android.util.LoadingView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class DocumentSearchDialog extends Dialog implements View.OnClickListener{

	/**
	 * The constructor casts the context to this type, so the dialog must be created from an
	 * ActiveMeeting7Activity or a ClassCastException is thrown.
	 */
	ActiveMeeting7Activity m_context = null;
	private ListView document_search_list;
	private LoadingView mloadingView;
	// Directories searched for documents, separated by '|'
	private String doc_path = "/sdcard/tencent/QQfile_recv/|/sdcard/tencent/MicroMsg/Download|/sdcard/DCIM|/sdcard/documents|/sdcard";
	private List<Document> listFile = new ArrayList<Document>();
	/**
	 * Filled by the background scan, so the adapter's list is only changed on the UI thread once
	 * the scan ends.
	 */
	private List<Document> scannedFiles = new ArrayList<Document>();
	FrameLayout upload_layout,select_point_layout;
	TextView select_size;
	DocumentSearchAdapter adapter;
	
	ImageView back;
	public DocumentSearchDialog(Context context, int theme) {
		super(context, theme);
		m_context = (ActiveMeeting7Activity) context;
		// The views must be bound before the listeners and the adapter are attached, so these
		// calls keep this order.
		loadViewLayout();
		findViewById();
		setListener();
		processLogic();
	}

	@Override
	public void onClick(View v) {
		if(v.getId() == R.id.upload_layout){
			// Copying runs on the UI thread, one file at a time, before the dialog closes.
			this.copyFile(adapter.getCheckedMap());
			this.dismiss();
		}	
		else if(v.getId() == R.id.imm_back){
			this.dismiss();
		}
			
	}

	private void findViewById() {
		upload_layout = (FrameLayout) this.findViewById(R.id.upload_layout);
		mloadingView = (LoadingView) this.findViewById(R.id.imm_loading);
		document_search_list = (ListView) this.findViewById(R.id.document_search_list);
		select_point_layout = (FrameLayout) this.findViewById(R.id.select_point_layout);
		select_size = (TextView) this.findViewById(R.id.select_size);
		back = (ImageView) this.findViewById(R.id.imm_back);
	}

	private void loadViewLayout() {
		this.setContentView(R.layout.imm_layout_document_search);
	}

	private void processLogic() {
		adapter = new DocumentSearchAdapter(m_context, listFile);
		document_search_list.setAdapter(adapter);
		// The argument is ignored by doInBackground, and its result is unused.
		new DocumentFindAsyncTask(mloadingView).execute(0);
	}

	private void setListener() {
		upload_layout.setOnClickListener(this);
		back.setOnClickListener(this);
		document_search_list.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long itemid) {
				Document document = (Document) adapter.getList().get(
						position);
				// The checked flag and the checked map are kept in step, so the map always holds
				// exactly the checked rows, keyed by path.
				if(document.isChecked()){
					document.setChecked(false);
					adapter.getCheckedMap().remove(document.getFilePath());
				}else{
					document.setChecked(true);
					adapter.getCheckedMap().put(document.getFilePath(), document);
				}
				adapter.notifyDataSetChanged();
				updatePoint();
			}
		});
	}
	
	private void updatePoint() {
		// The badge is hidden when nothing is checked; otherwise it shows the count, such as "3"
		// for three checked files.
		if(adapter.getCheckedMap().size() == 0){
			select_point_layout.setVisibility(View.GONE);
		}else{	
			select_point_layout.setVisibility(View.VISIBLE);
			select_size.setText(adapter.getCheckedMap().size()+"");
		}
	}

	
	class DocumentFindAsyncTask extends AsyncTask<Integer, Integer, Integer>{
		private LoadingView loadingView;
		
		
		public DocumentFindAsyncTask(LoadingView loadingView) {
			super();
			this.loadingView = loadingView;
		}

		@Override
		protected Integer doInBackground(Integer... params) {
			// split takes a regular expression, so the pipe must be escaped. Five folders come out
			// of the current string.
			String[] doc_paths = doc_path.split("\\|");
			for (int i = 0; i < doc_paths.length; i++) {
				// Passing false keeps the scan to files directly inside each folder, so "/sdcard"
				// does not rescan the other folders below it.
				GetFiles(doc_paths[i], DocumentServerList_Dlg.doc_type, false);
			}
			return 0;
		}
		

		@Override 
		protected void onPostExecute(Integer result) {
           // Runs on the UI thread after the scan. Moving the results here and clearing the buffer
           // keeps the adapter's list out of the background thread.
           listFile.addAll(scannedFiles);
           scannedFiles.clear();
           adapter.notifyDataSetChanged();
           loadingView.setVisibility(View.GONE);
       
		   }
		
		@Override
		protected void onPreExecute() {
			super.onPreExecute();	
			loadingView.setVisibility(View.VISIBLE);
		}

	}
	
	/**
	 * Adds each file under Path whose extension appears in Extension to scannedFiles, and descends
	 * into subfolders only when IsIterative is true.
	 */
	public void GetFiles(String Path, String Extension, boolean IsIterative) {
		try {
			// For example, "/sdcard/tencent/MicroMsg/Download" splits into five parts, because the
			// leading slash gives an empty first part, so only deeper paths stop a recursive walk.
			String[] paths = Path.split("/");
			if (paths.length > 5 && IsIterative) {
				return;
			}
			File[] files = new File(Path).listFiles();
			// listFiles returns null for a missing or unreadable folder, and that folder is
			// skipped.
			if (files == null) {
				return;
			}
			
			File f;
			for (int i = 0; i < files.length; i++) {
				f = files[i];
				if (f.isFile()) {
					// Names without a dot are skipped. The extension is taken from the last dot,
					// so "a.b.pdf" gives ".pdf".
					if (f.getName().contains(".")) {
						String temp = f.getName().substring(
								f.getName().lastIndexOf("."));
						// The match ignores case. "Report.PDF" gives ".PDF", which lowercases to
						// ".pdf" and is found in doc_type, while the stored file type keeps
						// ".PDF".
						if (Extension.contains(temp.toLowerCase())) {
							Document docu = new Document();
							docu.setFileName(f.getName());
							docu.setFilePath(f.getPath());
							docu.setFileType(temp);
							scannedFiles.add(docu);
						}
					}
				} else if (f.isDirectory()) {
					// Folders whose path contains "/." (hidden folders) are never entered.
					if (f.getPath().indexOf("/.") == -1 && IsIterative) {
						GetFiles(f.getPath(), Extension, IsIterative);
					}
				}
			}
		} catch (Exception e) {
			System.out.println("GetFiles error");
			e.printStackTrace();
		}
	}
	
	/**
	 * Copies each checked file into DocumentServerList_Dlg.mLocalFilePath under its own file name.
	 * Entries whose source no longer exists are skipped without notice.
	 */
	public void copyFile(Map<String,Document> map){
			Iterator iter = map.entrySet().iterator();
			while(iter.hasNext()){
				Map.Entry entry = (Map.Entry)iter.next();
				InputStream inStream = null;
				FileOutputStream fs = null;
				try {
				File f = new File((String) entry.getKey());
				if (f.exists()) { // 文件存在时
					inStream = new FileInputStream((String) entry.getKey()); // 读入原文件
					// Only the file name is kept, so two checked files with the same name in
					// different folders land on the same target, and whichever is copied later
					// replaces the earlier.
					String filePath = DocumentServerList_Dlg.mLocalFilePath+((Document)entry.getValue()).getFileName();
					File temp = new File(filePath);
					// Any earlier copy with the same name is deleted, so the new copy replaces it
					// rather than being appended to.
					if (temp.exists()) {// 检查下载目录下是否有同样文件如果有就删除
						temp.delete();
					}
					temp.createNewFile();
					fs = new FileOutputStream(temp);
					byte[] buffer = new byte[1024];
					int length;
					int byteSum = 0;
					// Copies in 1 KB chunks until read returns -1, logging the running byte total
					// after each chunk.
					while ((length = inStream.read(buffer)) != -1) {
						byteSum += length; // 字节数 文件大小
						System.out.println(byteSum);
						fs.write(buffer, 0, length);
					}
					inStream.close();
					fs.close();
				}
				} catch (Exception e) {
					System.out.println("复制单个文件操作出错");
					e.printStackTrace();
					Toast.makeText(m_context, "复制单个文件操作出错: " + ((Document)entry.getValue()).getFileName(), Toast.LENGTH_SHORT).show();
				} finally {
					// The streams are closed again here so they are also released when the copy
					// fails part way.
					try { if (inStream != null) inStream.close(); } catch (Exception e) { e.printStackTrace(); }
					try { if (fs != null) fs.close(); } catch (Exception e) { e.printStackTrace(); }
				}
			}
	}
	
	@Override
	public void dismiss() {
		super.dismiss();
		// After closing, the server list dialog rescans its folder if it exists, so newly copied
		// files show up there.
		if(m_context.m_DocumentServerList_Dlg!=null)
			m_context.m_DocumentServerList_Dlg.updateList();
	}

}
