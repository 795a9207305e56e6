/*
 * Lets the user choose one video stream from the activity's static m_StreamIDclsList, where each
 * row shows the stream width. SetData2 rebuilds the rows and adapter, and SetData1 does the same
 * only while the dialog is showing. SetCurStream records a stream id and, while showing, selects
 * its row. The chosen row index and stream id live in static fields, so they carry over between
 * dialogs. OK stores the chosen stream's id and sends message 2010 to the activity handler, unless
 * the stream is wider than 1920.
 */
package com.gallelor.android.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.ListView;

import cn.com.lanrator.adapter.StreamListAdapter;

import com.gallelor.android.ActiveMeeting7.ActiveMeeting7Activity;
import com.gallelor.android.ActiveMeeting7.R;

import java.util.ArrayList;

public class Stream_Set_Dlg extends Dialog implements View.OnClickListener
{
	private StreamListAdapter m_StreamListAdapter = null;

	private ArrayList<String>		m_datas = new ArrayList<String>();

	/**
	 * Stream id last applied; -1 until one is set. It is kept across dialog instances.
	 */
	public static int m_nCurStreamID = -1;

	/**
	 * Index of the selected row in m_StreamIDclsList; -1 until a row is picked.
	 */
	public static int m_curIndex = -1;
	
	private ListView m_listView = null;
	
	private Button but_join_ok;

	private Button but_join_cancel;
	
	public ActiveMeeting7Activity m_context = null;

	public Stream_Set_Dlg(Context context,int theme) {
		super(context, theme);
		m_context = (ActiveMeeting7Activity) context;
		setContentView(R.layout.imm_streamset);
		findview();
	}
	
	public void findview() {
		m_listView = (ListView) findViewById(R.id.lv_stream_listview);
		but_join_ok    = (Button)findViewById(R.id.imm_but_join_ok);
		but_join_cancel = (Button)findViewById(R.id.imm_but_join_cancel);
		but_join_cancel.setOnClickListener(this);
		but_join_ok.setOnClickListener(this);
	}
	
	public void SetCurStream(final int nStreamID)
	{
		try {
			m_nCurStreamID = nStreamID;
			// The id is stored even when hidden; SetData2 reapplies it to the list when the rows
			// are rebuilt.
			if(this.isShowing())
			{
				for (int i=0;i<ActiveMeeting7Activity.m_StreamIDclsList.size();i++)
				{
					// Only the first row with a matching id is selected; if none matches, the
					// index stays as it was.
					if (nStreamID == ActiveMeeting7Activity.m_StreamIDclsList.get(i).m_StreamID)
					{
						m_listView.setSelection(i);
						m_curIndex = i;
						m_StreamListAdapter.SetRedioButton(i);
						((StreamListAdapter) m_listView.getAdapter()).notifyDataSetChanged();
						break;
					}
				}
			}
		} catch (Exception e) {
		}
	}

	public void SetData1()
	{
		try {
			if(this.isShowing())
			{
				SetData2();
			}
		} catch (Exception e) {
		}
	}

	public void SetData2()
	{
		try {
			m_datas.clear();
			for (int i=0;i<ActiveMeeting7Activity.m_StreamIDclsList.size();i++)
			{
				// Each row shows only the stream's width, as text, in list order, so row positions
				// match list indexes.
				m_datas.add(ActiveMeeting7Activity.m_StreamIDclsList.get(i).m_StreamWidth +"");

			}
			m_StreamListAdapter = new StreamListAdapter(m_context,m_datas);

			m_listView.setAdapter(m_StreamListAdapter);
			m_listView.setItemsCanFocus(true);
			m_listView.setOnItemClickListener(new OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> arg0, View arg1,
						final int position, long arg3) {
					m_curIndex = position;
					m_listView.setSelection(position);
					m_StreamListAdapter.SetRedioButton(m_curIndex);
					((StreamListAdapter) m_listView.getAdapter()).notifyDataSetChanged();
				}
			});
			m_listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);

			// Restores the saved selection after the rows are rebuilt.
			if (m_nCurStreamID != -1){
				this.SetCurStream(m_nCurStreamID);
			}
		} catch (Exception e) {
		}
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.imm_but_join_ok) {
			try {
				// A stream wider than 1920 closes the dialog without changing the stream or
				// sending 2010.
				if (ActiveMeeting7Activity.m_StreamIDclsList.get(m_curIndex).m_StreamWidth > 1920 ) {
					dismiss();
					return;
				}
				m_nCurStreamID = ActiveMeeting7Activity.m_StreamIDclsList.get(
						m_curIndex).m_StreamID;
			} catch (Exception e) {
				// With no row picked, index -1 makes get throw, so the stream id becomes 0 and
				// 2010 is still sent.
				m_nCurStreamID = 0;
			}
			ActiveMeeting7Activity.mHandler.sendEmptyMessage(2010);
			dismiss();
		}else if(v.getId() == R.id.imm_but_join_cancel){
			dismiss();
		}
	}

}
