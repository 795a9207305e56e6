/*
 * Lists document files found in a fixed set of storage folders inside a dialog, lets the user tick
 * them, and copies the ticked ones into DocumentServerList_Dlg.mLocalFilePath. The constructor
 * starts DocumentFindAsyncTask, which scans on a background thread into foundFile and then, on the
 * UI thread, moves the results into listFile, the list handed to the adapter. Ticks are kept both
 * on each Document and in the adapter's checked map keyed by file path, and the upload button
 * copies whatever that map holds.
 */
package com.gallelor.android.ActiveMeeting7;

import android.app.Dialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.lanrator.adapter.DocumentSearchAdapter;
import cn.com.lanrator.vo.Document;

import com.gallelor.android.dialog.DocumentServerList_Dlg;
import com.gallelor.android.util.LoadingView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class DocumentSearchActivity extends Dialog implements View.OnClickListener {

	private ListView document_search_list;
	DocumentSearchAdapter adapter;
	private LoadingView mloadingView;
	FrameLayout upload_layout,select_point_layout;
	TextView select_size;
	ImageView back;
	ActiveMeeting7Activity m_context = null;
	/**
	 * The steps run in this order because views exist only after setContentView, listeners need
	 * those views, and processLogic needs the list view plus listFile, which the field
	 * initializers have already created before this body runs.
	 */
	public DocumentSearchActivity(Context context, int theme) {
		super(context, theme);
		m_context = (ActiveMeeting7Activity)context;
		loadViewLayout();
		findViewById();
		setListener();
		processLogic();
	}
	private static final Environment Environment = null;
	/**
	 * Search roots joined by '|'; the background task splits them into five paths and scans each
	 * in turn.
	 */
	private String doc_path = "/sdcard/tencent/QQfile_recv/|/sdcard/tencent/MicroMsg/Download|/sdcard/DCIM|/sdcard/documents|/sdcard";
	private List<Document> listFile = new ArrayList<Document>();
	private List<Document> foundFile = new ArrayList<Document>();

	@Override
	public void onClick(View v) {
		if(v.getId()==R.id.upload_layout){
			copyFile(adapter.getCheckedMap());
		}else if(v.getId()==R.id.imm_back){
		}
	}
	
	private void findViewById() {
		upload_layout = (FrameLayout) findViewById(R.id.upload_layout);
		mloadingView = (LoadingView) findViewById(R.id.imm_loading);
		document_search_list = (ListView) findViewById(R.id.document_search_list);
		select_point_layout = (FrameLayout) findViewById(R.id.select_point_layout);
		select_size = (TextView) findViewById(R.id.select_size);
		back = (ImageView) findViewById(R.id.imm_back);
	}
	
	private void loadViewLayout() {
		setContentView(R.layout.imm_layout_document_search);
	}

	private void processLogic() {
		adapter = new DocumentSearchAdapter(m_context, listFile);
		document_search_list.setAdapter(adapter);
		new DocumentFindAsyncTask(mloadingView).execute(0);
	}
	
	private void setListener() {
		upload_layout.setOnClickListener(this);
		back.setOnClickListener(this);
		document_search_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View view, int position, long arg3) {
				// Toggles the tick on the tapped row and mirrors it in the checked map under the
				// file path, then refreshes the rows and the count badge.
				Document doc=adapter.getList().get(position);
				if(doc.isChecked()){
					doc.setChecked(false);
					adapter.getCheckedMap().remove(doc.getFilePath());
				}else{
					doc.setChecked(true);
					adapter.getCheckedMap().put(doc.getFilePath(), doc);
				}
				adapter.notifyDataSetChanged();
				updatePoint();
			}
		});
	}
	
	private void updatePoint(){
		// An empty selection hides the badge; otherwise it shows the count, e.g. three ticked rows
		// display 3.
		if(adapter.getCheckedMap().size()==0){
			select_point_layout.setVisibility(View.GONE);
		}else{
			select_point_layout.setVisibility(View.VISIBLE);
			select_size.setText(""+adapter.getCheckedMap().size());
		}
	}
	
	/**
	 * 遍历文件
	 * @param path 路径
	 * @param last 文件后缀
	 * @param isSrc 是否递归
	 */
	public void GetFiles(String path, String last,boolean isSrc) {
		try{
			// The depth cut-off applies only when recursing: /sdcard/DCIM splits into three pieces
			// and is scanned, while a path of six or more pieces is skipped. The task passes isSrc
			// false, so each root is listed one level deep and subfolders are not entered.
			if(path.split("/").length>5&&isSrc){
				return ;
			}else{
				File[] files = new File(path).listFiles();
				if (files == null)
					return;
				for (int i = 0; i < files.length; i++) {
						File f = files[i];
					if (f.isFile()) {
						if(!f.getName().contains(".")){
							continue;
						}
						// The extension keeps its dot and is lower-cased before a substring test
						// against the type list, e.g. report.PDF gives .pdf; names without a dot
						// were skipped above, so lastIndexOf cannot return -1 here.
						String filetype = f.getName().substring(f.getName().lastIndexOf("."));
						if (last.contains(filetype.toLowerCase())) {
							Document doc = new Document();
							doc.setFileName(f.getName());
							doc.setFilePath(f.getPath());
							doc.setFileType(filetype);
							foundFile.add(doc);
						}
					} else if (f.isDirectory()) {
						if ((f.getPath().indexOf("/.") == -1)&&isSrc){
							GetFiles(f.getPath(), last,isSrc);
						}
					}
				}
			}
		}catch(Exception e){
			System.out.println("GetFiles error");
			e.printStackTrace();
		}
	}
	
	public void copyFile(Map<String,Document> map) {
		Iterator<Map.Entry<String, Document>> iterator = map.entrySet().iterator();
		while(iterator.hasNext()){
		Map.Entry<String, Document> entry = iterator.next();
		try {
				if (new File(entry.getKey()).exists()) { // 文件是否存在
					InputStream inStream = null;
					FileOutputStream fs = null;
					try {
					inStream = new FileInputStream(entry.getKey()); // 读入原文件
					// The file name is appended to mLocalFilePath directly, so any separator has
					// to be part of that path already; a same-named file there is deleted and
					// recreated, and two ticked files sharing one name leave only the one copied
					// last.
					String path = DocumentServerList_Dlg.mLocalFilePath+entry.getValue().getFileName();
					File tartget = new File(path);
					if(tartget.exists()){
						tartget.delete();
					}
					tartget.createNewFile();
					fs = new FileOutputStream(tartget);
					byte[] buffer = new byte[1024];
					int length;
					int bytesum = 0;
					// Copies in 1 KB chunks; bytesum is a running total, e.g. a 2500-byte file
					// prints 1024, 2048 and 2500.
					while ((length = inStream.read(buffer)) != -1) {
						bytesum += length; // 字节数 文件大小
						System.out.println(bytesum);
						fs.write(buffer, 0, length);
					}
					} finally {
						// The nested finally closes the output stream even if closing the input
						// throws.
						try {
							if (inStream != null) inStream.close();
						} finally {
							if (fs != null) fs.close();
						}
					}
				}
		} catch (Exception e) {
			// Errors are caught per entry, so one failed file shows a toast and the loop moves on
			// to the next.
			System.out.println("复制单个文件操作出错");
			e.printStackTrace();
			Toast.makeText(m_context, "复制单个文件操作出错: " + entry.getValue().getFileName(), Toast.LENGTH_SHORT).show();
		}
		}
	}
	
	class DocumentFindAsyncTask extends AsyncTask<Integer, Integer, Integer> {

		private LoadingView loadingView;
		
		public DocumentFindAsyncTask(LoadingView loadingView) {
			this.loadingView = loadingView;
		}

		@Override
		protected Integer doInBackground(Integer... arg0) {
			String[] paths = doc_path.split("\\|");
			for(int i=0;i<paths.length;i++){
				GetFiles(paths[i], DocumentServerList_Dlg.doc_type, false);
			}
			return 0;
		}
		
		@Override
		protected void onPostExecute(Integer result) {
			// Runs on the UI thread, and this is the only place listFile changes; clearing
			// foundFile lets the same buffer collect a later scan.
			listFile.addAll(foundFile);
			foundFile.clear();
			adapter.notifyDataSetChanged();
			loadingView.setVisibility(View.GONE);
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			loadingView.setVisibility(View.VISIBLE);
		}
	}
	@Override
	public void dismiss() {
		super.dismiss();
		if(m_context.m_DocumentServerList_Dlg!=null){
			m_context.m_DocumentServerList_Dlg.updateList();
		}
	}
}
