/*
 * Binds ExamineElectricPileEntity records to rows: the address, the creation date and time split
 * on 'T', and a status badge, colour and label chosen by status code. Only code 2 shows the reject
 * remark and an action area; that area's tag carries the record id, and a click on it opens the
 * upload screen through UploadClickListener.
 */
package com.jalrivia.dz.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalrivia.dz.R;
import com.jalrivia.dz.entity.ExamineElectricPileEntity;
import com.jalrivia.dz.util.CommonUtils;
import com.jalrivia.dz.view.ListDataAdapter;

import java.util.List;

public class ExamineAdapter extends ListDataAdapter {
    /**
     * Null until setItems; count and item lookups then report nothing.
     */
    private List<ExamineElectricPileEntity> items;
    Context context;

    public ExamineAdapter(Context context) {
        this.context = context;
    }

    @Override
    public List getItems() {
        return items;
    }

    @Override
    public <T> void setItems(List<T> datas) {
        // Unchecked cast: the list must hold ExamineElectricPileEntity elements, or getView fails
        // on the first row.
        this.items = (List<ExamineElectricPileEntity>) datas;
    }

    @Override
    public int getCount() {
        return items!=null?items.size():0;
    }

    @Override
    public Object getItem(int position) {
        return items!=null?items.get(position) : null;
    }

    @Override
    public long getItemId(int i) {
        // Every row reports id 0, so callers must go by position.
        return 0;
    }

    @Override
    public View getView(int position, View rowView, ViewGroup parent) {
        ExamineViewHolder holder;
        // A recycled row must carry an ExamineViewHolder tag, which is set below when the row is
        // inflated.
        if (null != rowView) {
            holder = (ExamineViewHolder) rowView.getTag();
        } else {
            // A new row looks up its views once and stores the holder in the tag for reuse.
            holder = new ExamineViewHolder(this);
            rowView = LayoutInflater.from(context).inflate(R.layout.examine_item, null);
            holder.titleText = (TextView) rowView.findViewById(R.id.title_text);
            holder.dateText = (TextView) rowView.findViewById(R.id.date_text);
            holder.timeText = (TextView) rowView.findViewById(R.id.time_text);
            holder.remarkText = (TextView)rowView.findViewById(R.id.remark_text);
            holder.rejectLayout =(LinearLayout) rowView.findViewById(R.id.reject_remark_layout);
            holder.statusBackground = (TextView)rowView.findViewById(R.id.status_icon);
            holder.statusText = (TextView) rowView.findViewById(R.id.status_text);
            rowView.setTag(holder);
        }
        // actionLayout is looked up again on every bind, recycled rows included.
        holder.actionLayout = (LinearLayout)rowView.findViewById(R.id.action_layout);
        if (items != null) {
            ExamineElectricPileEntity item = items.get(position);
            int id = item.getId();
            // The record id rides on the action area's tag; UploadClickListener reads it back as
            // an Integer.
            holder.actionLayout.setTag(Integer.valueOf(id));
            holder.titleText.setText(item.getAddress());
            // 设置日期和时间
            String date = item.getCreateTime();
            // Cleared first so a recycled row never keeps a previous record's date.
            holder.dateText.setText("");
            holder.timeText.setText("");
            if (!CommonUtils.isBlank(date)) {
                String[] temp = date.split("T");
                // Only a value with exactly one 'T' fills both date and time. Anything else leaves
                // both fields empty.
                if (temp != null && temp.length == 2) {
                    holder.dateText.setText(temp[0]);
                    holder.timeText.setText(temp[1]);
                }
            }
            String status = "";
            // Codes 0, 1 and 2 each set the badge, colour, label and the visibility of the reject
            // and action areas; any other code gets an empty label and keeps whatever the recycled
            // row last showed.
            switch (item.getStatus()) {
                case 0: { // 待审核
                    status = "待审核";
                    holder.statusBackground.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.daishenhe_img));
                    holder.rejectLayout.setVisibility(View.GONE);
                    holder.actionLayout.setVisibility(View.GONE);
                    holder.statusText.setTextColor(context.getResources().getColor(R.color.green_point));
                    break;
                }
                case 1: { // 通过审核
                    status = "审核通过";
                    holder.statusBackground.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.tongguo_img));
                    holder.rejectLayout.setVisibility(View.GONE);
                    holder.actionLayout.setVisibility(View.GONE);
                    holder.statusText.setTextColor(context.getResources().getColor(R.color.green_complete));
                    break;
                }
                case 2: { // 审核未通过
                    status = "审核失败";
                    holder.statusBackground.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.shibai_img));
                    holder.rejectLayout.setVisibility(View.VISIBLE);
                    holder.actionLayout.setVisibility(View.VISIBLE);
                    // A new listener is set on each bind; the id comes from the tag, not from this
                    // position.
                    holder.actionLayout.setOnClickListener(new UploadClickListener(this));
                    holder.remarkText.setText(item.getRemark());
                    holder.statusText.setTextColor(context.getResources().getColor(R.color.red_point));
                    break;
                }
            }
            holder.statusText.setText(status);
        }
        return rowView;
    }
}
