/*
 * Lays out a flat list of department entries as list rows that hold six names each. getCount
 * reports how many six-name rows are needed, and getView maps row i to entries i*6 through i*6+5,
 * blanking any slot past the end of the list. A click on a slot reports the flat index of its
 * entry to the TextInterface. getItem and getItemId return the row position, not an entry.
 */
package dalbelia.com.dalbelia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import dalbelia.com.dalbelia.R;
import dalbelia.com.dalbelia.http.entity.UserDeptResp;

import java.util.List;

public class DeptInfoAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    /**
     * Receives the flat index into test of the tapped name.
     */
    private TextInterface textInterface;
    /**
     * A row's six slots show consecutive entries of this list.
     */
    private List<UserDeptResp.DataBean> test;
    private Context mContext;

    public DeptInfoAdapter(Context mContext, List<UserDeptResp.DataBean> test, TextInterface textInterface) {
        this.mContext = mContext;
        this.test = test;
        this.inflater = LayoutInflater.from(mContext);
        this.textInterface = textInterface;
    }

    public interface TextInterface {
        public void item(int i);
    }

    /**
     * 每6个每个一组
     */
    @Override
    public int getCount() {

        // Rounds up so a partial last group still gets a row: 13 entries give ceil(13/6.0) =
        // ceil(2.17) = 3 rows, the last showing only entry 12. An empty list gives 0 rows.
        return (int) Math.ceil(test.size() * 1.0 / 6);

    }

    @Override
    public Object getItem(int position) {

        return position;

    }

    @Override
    public long getItemId(int position) {

        return position;

    }

    @Override
    public View getView(final int i, View view, ViewGroup arg2) {
        /*itemPosition实际所在位置，当i=0时，itemPosition=0,1,2,3,4,5，当i=1时，itemPosition=6,7,8,9,10,11*/
        int itemPosition = i * 6;
        final   String text1, text2, text3, text4, text5, text6;
        // getCount only creates rows whose first index is below test.size() (row i < ceil(n/6)
        // means i*6 < n), so this entry always exists.
        text1 = test.get(itemPosition).getName();//第1个子条目里面的文本內容

        // Later slots are read only when their index is inside the list: with 13 entries row 2
        // starts at 12, size 13 > 13 fails, and slots two to six get null.
        if (test.size() > itemPosition + 1)
            text2 = test.get(itemPosition + 1).getName();//第2个
        else
            text2 = null;

        if (test.size() > itemPosition + 2)
            text3 = test.get(itemPosition + 2).getName();//第3个
        else
            text3 = null;

        if (test.size() > itemPosition + 3)
            text4 = test.get(itemPosition + 3).getName();//第4个
        else
            text4 = null;


        if (test.size() > itemPosition + 4)
            text5 = test.get(itemPosition + 4).getName();//第5个
        else
            text5 = null;


        if (test.size() > itemPosition + 5)
            text6 = test.get(itemPosition + 5).getName();//第6个
        else
            text6 = null;
        // A final copy of the holder is needed for the anonymous listeners below to capture it.
        final viewHolder finalHolder;
        viewHolder holder;
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_dept, null);
            holder = new viewHolder();
            holder.txtTest1 = (TextView) view.findViewById(R.id.tv_one);
            holder.txtTest2 = (TextView) view.findViewById(R.id.tv_two);
            holder.txtTest3 = (TextView) view.findViewById(R.id.tv_three);
            holder.txtTest4 = (TextView) view.findViewById(R.id.tv_four);
            holder.txtTest5 = (TextView) view.findViewById(R.id.tv_five);
            holder.txtTest6 = (TextView) view.findViewById(R.id.tv_six);
            // The holder is kept as the tag so a recycled row skips the six findViewById lookups.
            view.setTag(holder);

        } else {
            holder = (viewHolder) view.getTag();

        }
        finalHolder = holder;

        holder.txtTest1.setText(text1);
        // Null and empty names both clear the slot, so a recycled row shows nothing from the row
        // it displayed before.
        if (text2 != null && !"".equals(text2)) {
            holder.txtTest2.setText(text2);

        } else {
            holder.txtTest2.setText(null);
        }
        if (text3 != null && !"".equals(text3)) {
            holder.txtTest3.setText(text3);

        } else {
            holder.txtTest3.setText(null);
        }
        if (text4 != null && !"".equals(text4)) {
            holder.txtTest4.setText(text4);

        } else {
            holder.txtTest4.setText(null);
        }
        if (text5 != null && !"".equals(text5)) {
            holder.txtTest5.setText(text5);

        } else {
            holder.txtTest5.setText(null);
        }
        if (text6 != null && !"".equals(text6)) {
            holder.txtTest6.setText(text6);

        } else {
            holder.txtTest6.setText(null);
        }
        // Each slot reports i*6 plus its offset: in row 2 the fourth slot gives 2*6+3 = 15, which
        // is that entry's index in test.
        holder.txtTest1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                if (finalHolder.txtTest1.getText().equals("") || finalHolder.txtTest1 == null) {

                } else {
                    textInterface.item(i * 6);
                }

            }
        });
        holder.txtTest2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                // The second slot reports offset 1, the index of the entry shown in it.
                if (finalHolder.txtTest2.getText().equals("") || finalHolder.txtTest2 == null) {

                } else {
                    textInterface.item(i * 6 + 1);
                }

            }
        });
        holder.txtTest3.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                if (finalHolder.txtTest3.getText().equals("") || finalHolder.txtTest3 == null) {

                } else {
                    textInterface.item(i * 6 + 2);
                }
            }
        });
        holder.txtTest4.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                if (finalHolder.txtTest4.getText().equals("") || finalHolder.txtTest4 == null) {

                } else {
                    textInterface.item(i * 6 + 3);
                }

            }
        });
        holder.txtTest5.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {

                if (finalHolder.txtTest5.getText().equals("") || finalHolder.txtTest5 == null) {

                } else {
                    textInterface.item(i * 6 + 4);
                }
            }
        });
        holder.txtTest6.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                if (finalHolder.txtTest6.getText().equals("") || finalHolder.txtTest6 == null) {

                } else {
                    textInterface.item(i * 6 + 5);

                }
            }
        });
        return view;
    }

    /**
     * Holds the six slot views in order; slot k shows entry i*6+k-1.
     */
    class viewHolder {
        TextView txtTest1, txtTest2, txtTest3, txtTest4, txtTest5, txtTest6;
    }
}
