/*
 * Lists the documents in a local receive folder and shows each document's upload state for the
 * current room. The constructor builds the view, creates the folder if needed and runs updateList.
 * updateList rescans the folder into listFile, then initDocStatus marks files already recorded in
 * the activity's docUploadJson for this room. updateStatus takes progress reports for one file
 * path and maps the reported code onto that document's status, percentage and page. The add button
 * opens the activity's document picker.
 */
package com.gallelor.android.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Environment;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import cn.com.lanrator.adapter.DocumentServerListAdapter;
import cn.com.lanrator.vo.Document;

import com.gallelor.android.ActiveMeeting7.ActiveMeeting7Activity;
import com.gallelor.android.ActiveMeeting7.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class DocumentServerList_Dlg extends Dialog implements View.OnClickListener {
	private ListView document_server_list;
	private LinearLayout add_file_layout;
	private DocumentServerListAdapter adapter;
	private List<Document> listFile = new ArrayList<Document>();
	/**
	 * Shared with DocumentSearchDialog, which copies picked files into this folder.
	 */
	public static String mLocalFilePath = Environment
			.getExternalStorageDirectory().getPath() + File.separator
			+ "ActiveMeeting7/DocReceive/";
	/**
	 * Extensions are lowercase and pipe-delimited; GetFiles checks them with contains on this
	 * string.
	 */
	public static String doc_type ="|.doc|.docx|.xls|.xlsx|.ppt|.pptx|.pdf|.jpg|.jpeg|.bmp|.png|";
	ActiveMeeting7Activity m_context;
	public static String SPDOCINFO = "imm_sp_doc_info";
	public DocumentServerList_Dlg(Context context, int theme) {
		super(context, theme);
		m_context = (ActiveMeeting7Activity) context;
		initView();
		processLogic();
	}

	private void initView() {
		this.setContentView(R.layout.imm_layout_document_server_list);
		add_file_layout = (LinearLayout) this.findViewById(R.id.add_file_layout);
		document_server_list = (ListView) this.findViewById(R.id.document_server_list);
		add_file_layout.setOnClickListener(this);
	}

	private void processLogic() {		
		try {
			File file = new File(mLocalFilePath);
			// Creates the receive folder on first use so the scan and later copies have a target.
			if(!file.exists())
				file.mkdirs();
			adapter = new DocumentServerListAdapter(m_context, listFile);
			document_server_list.setAdapter(adapter);
			updateList();		
		} catch (Exception e) {
		}
	}

	public void updateList() {
		// The list is cleared first, so each rescan replaces the entries instead of adding
		// duplicates; any earlier status values are rebuilt by initDocStatus.
		listFile.clear();
		GetFiles(mLocalFilePath, doc_type,false);
		initDocStatus();
		adapter.notifyDataSetChanged();
	}
	
	/**
	 * Finds the entry whose file path equals path. The loop does not stop early, so the last match
	 * wins.
	 */
	public void updateStatus(int m_nstatus,int nCurPage,int percentage,String path){
		Document doc = null;
		for(int i = 0;i<listFile.size();i++){
			if(listFile.get(i).getFilePath().equals(path)){
				doc = listFile.get(i);
			}
		}	
		
		// Maps the reported code onto the document status: 2 gives 1 with a percentage, 5 gives 2
		// with a percentage and page, 3 gives 3, and 4 gives 4. Any other code changes nothing,
		// but the list is still redrawn.
		if(m_nstatus == 2){
			doc.setStatus(1);
			doc.setUpload_percentage(percentage);
		}else if(m_nstatus == 5){
			doc.setStatus(2);
			doc.setUpload_percentage(percentage);
			doc.setnCurPage(nCurPage);
		}else if(m_nstatus == 3){
			doc.setStatus(3);
			// Re-reading the room record fills in the local path for any file now recorded in it.
			initDocStatus();
		}else if(m_nstatus == 4){
			doc.setStatus(4);
		}
		adapter.notifyDataSetChanged();
	}
	
	public void updateStatus(){
		adapter.notifyDataSetChanged();
	}
	
	public void initDocStatus(){
		// docUploadJson holds one object per room id. When the current room has none, every status
		// is left as it was.
		if(m_context.docUploadJson.has(m_context.m_roomid)){
			try {
				JSONObject roomJson = m_context.docUploadJson.getJSONObject(m_context.m_roomid);
				for(int i = 0 ;i< listFile.size();i++){
					Document doc = listFile.get(i);
					// The room object maps a file path to a stored local path; each listed file
					// found there gets status 3 and that local path.
					if(roomJson.has(doc.getFilePath())){
						doc.setStatus(3);
						doc.setLocalPath(roomJson.getString(doc.getFilePath()));
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void onClick(View v) {
		try {
			if(v.getId() == R.id.add_file_layout){
				m_context.showDocumentDialog1();
			}
		} catch (Exception e) {
		}
	
	}

	/**
	 * Same matching as DocumentSearchDialog.GetFiles, but it adds to listFile and has no depth
	 * limit or exception handling.
	 */
	public void GetFiles(String Path, String Extension, boolean IsIterative) // 搜索目录，扩展名，是否进入子文件夹
	{
		File[] files = new File(Path).listFiles();
		if (files == null) {
			return;
		}
		File f;
		for (int i = 0; i < files.length; i++) {
			f = files[i];
			if (f.isFile()) {
				if (f.getName().contains(".")) {
					String temp = f.getName().substring(f.getName().lastIndexOf("."));
					if (Extension.contains(temp.toLowerCase())) {
						Document docu = new Document();
						docu.setFileName(f.getName());
						docu.setFilePath(f.getPath());
						docu.setFileType(temp);
						listFile.add(docu);
					}
				}
			} else if (f.isDirectory()) {
				// Hidden folders, whose paths contain "/.", are not entered; updateList passes
				// false, so no folder is entered at all.
				if (f.getPath().indexOf("/.") == -1 && IsIterative)
					GetFiles(f.getPath(), Extension, IsIterative);
			}
		}
	}

}
