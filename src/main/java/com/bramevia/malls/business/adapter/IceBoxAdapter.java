/*
 * Lists Equipment units in a RecyclerView. Each row shows the unit's mac as its name, a quantity,
 * the inside temperature, whether it is online, and a background chosen from the vend flag. The
 * constructor takes no data, so the list is empty until updateData supplies one. Rows are inflated
 * from item_ice_box. A tap on a row's ll_ice_item area passes that row's Equipment to the
 * OnItemClickListener.
 */
package com.bramevia.malls.business.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bramevia.malls.business.R;
import com.bramevia.malls.business.entity.Equipment;

import java.util.List;

public class IceBoxAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnItemClickListener {
        public void onItemClick(Equipment week);
    }

    private Context mContext;
    private List<Equipment> mDatas;
    private OnItemClickListener mListener;

    /**
     * mDatas stays null here, so getItemCount returns 0 until updateData is called.
     */
    public IceBoxAdapter(Context context, OnItemClickListener listener) {
        this.mContext = context;
        this.mListener = listener;
    }

    /**
     * A null list is skipped and keeps the current rows. Otherwise the list replaces mDatas and
     * all rows are rebound.
     */
    public void updateData(List<Equipment> week) {
        if (week == null)
            return;
        this.mDatas = week;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View activityView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_ice_box, parent, false);
        RecyclerView.ViewHolder vh = new ViewHolder(activityView);
        return vh;
    }

    /**
     * 加载复用View和数据，复用View就是每个Item的xml.效果看起来就像很多xml一样，
     * 但实际上只创建了几个xml,就是用几个缓存起来从上往下复用显示。
     *
     * @param holder   加载View
     * @param position 位置
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        final Equipment equipment = mDatas.get(position);
        // The holder keeps the bound Equipment along with its views.
        viewHolder.iceBoxInfo = equipment;
        // The mac value is shown in the name view.
        viewHolder.iceName.setText(equipment.getMac());
        viewHolder.tvgoodnum.setText(equipment.getNumber());
        // The quantity is shown twice: bare in tvgoodnum and with its label here. For example,
        // number 5 gives "数量：5件".
        viewHolder.tvgoodnum2.setText("数量：" + equipment.getNumber() + "件");
        // tem_in gets a label and a degree sign. For example, tem_in 4 shows "温度：4℃".
        viewHolder.tvicewd.setText("温度：" + equipment.getTem_in() + "℃");

        // Only vend exactly "1" selects ice_box_img_lg. A null, empty or any other value falls
        // back to ice_box_img. Both branches set a background, so recycled rows never keep the
        // wrong one.
        if (!TextUtils.isEmpty(equipment.getVend())) {
            if (equipment.getVend().equals("1")) {
                viewHolder.rlbg.setBackgroundResource(R.drawable.ice_box_img_lg);
            }else {
                viewHolder.rlbg.setBackgroundResource(R.drawable.ice_box_img);
            }
        } else {
            viewHolder.rlbg.setBackgroundResource(R.drawable.ice_box_img);
        }

        // getConnect() must not be null because equals is called on it. "0" means offline, and
        // every other value is shown as online.
        if (equipment.getConnect().equals("0")) {
            viewHolder.tviceconnect.setText("联网状态：未联网");
        } else {
            viewHolder.tviceconnect.setText("联网状态：已联网");
        }
        // The click listener is replaced on each bind so it reports the Equipment bound now; with
        // no listener, taps are ignored.
        viewHolder.ll_ice_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != mListener) {
                    mListener.onItemClick(equipment);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        if (mDatas == null) {
            return 0;
        } else {
            return mDatas.size();
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout ll_ice_item;
        TextView iceName;
        TextView tvgoodnum;
        TextView tvgoodnum2;
        TextView tvicewd;
        TextView tviceconnect;
        RelativeLayout rlbg;
        Equipment iceBoxInfo;

        public ViewHolder(View itemView) {
            super(itemView);
            iceName = itemView.findViewById(R.id.tvicename);
            tvgoodnum = itemView.findViewById(R.id.tvgoodnum);
            tvgoodnum2 = itemView.findViewById(R.id.tvgoodnum2);
            tvicewd = itemView.findViewById(R.id.tvicewd);
            tviceconnect = itemView.findViewById(R.id.tviceconnect);
            ll_ice_item = itemView.findViewById(R.id.ll_ice_item);
            rlbg = itemView.findViewById(R.id.rlbg);
        }
    }
}
