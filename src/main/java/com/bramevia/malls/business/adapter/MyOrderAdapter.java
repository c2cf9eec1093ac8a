/*
 * Binds OrderEntity records into item_order_list rows: order number, item count, total, the
 * server's status text, and a nested MyListView of the order's goods through
 * ListMyOrderItemAdapter. Each bind first hides the four action buttons and then shows some of
 * them based on the status code and the order type. This way a recycled row never keeps the
 * buttons of its previous order. Every action opens an AlertView. On confirmation it builds a
 * MyOrderListTask with the context, the fragment and an endpoint path ("order/close",
 * "order/shipping", "order/pay" or "order/refund"), then calls the static loadData with the order
 * id, plus a payment channel when paying.
 */
package com.bramevia.malls.business.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.alertview.AlertView;
import com.bramevia.malls.business.R;
import com.bramevia.malls.business.entity.OrderEntity;
import com.bramevia.malls.business.task.MyOrderListTask;
import com.bramevia.malls.business.view.MyListView;

import java.util.List;

public class MyOrderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Held by reference, not copied. A null list makes getItemCount report zero rows.
     */
    private List<OrderEntity> orderEntities;
    private OnItemClickListener mListener;
    private Context mContext;
    private Fragment fragment;

    public MyOrderAdapter(Context mContext, Fragment fragment, OnItemClickListener mListener, List<OrderEntity> list) {
        this.mContext = mContext;
        this.fragment = fragment;
        this.mListener = mListener;
        orderEntities = list;
    }

    /**
     * A null list is ignored and the current rows stay. Any other list replaces the held one, and
     * every row is rebound.
     */
    public void updateData(List<OrderEntity> list) {
        if (list == null) {
            return;
        }
        orderEntities = list;
        this.notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Not attached to the parent, because RecyclerView attaches the row itself. There is one
        // layout for every viewType.
        View view = inflater.inflate(R.layout.item_order_list, parent, false);
        final ViewHolder viewHolder = new ViewHolder(view) {
        };
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        // Captured by the button listeners below, so every confirmed action uses the order bound
        // to this row now.
        final OrderEntity orderEntity = orderEntities.get(position);
        viewHolder.tvorderno.setText(orderEntity.getOrder_no());

        viewHolder.tvolgoodssum.setText("共 " + orderEntity.getNumber() + " 件商品");
        viewHolder.tvorderno.setText(orderEntity.getOrder_no());
        // Count and price are concatenated as given. For example, number 3 and real_price 59.00
        // show "共 3 件商品" and "¥59.00".
        viewHolder.tvzongjia.setText("¥" + orderEntity.getReal_price());
        //默认的
        viewHolder.tvolstate.setText(orderEntity.getStatus_text());

        // A fresh child adapter is built on every bind. Setting null when there are no goods
        // clears goods left over from the row's previous order.
        if (orderEntity.getOrder_goods() != null && orderEntity.getOrder_goods().size() > 0) {
            ListMyOrderItemAdapter adapter = new ListMyOrderItemAdapter(mContext, orderEntity, orderEntity.getOrder_goods());
            viewHolder.mlollist.setAdapter(adapter);
        } else {
            viewHolder.mlollist.setAdapter(null);
        }

        viewHolder.llolall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        //重置
        viewHolder.tvqxdd.setVisibility(View.GONE);//取消订单
        viewHolder.tvqrsh.setVisibility(View.GONE);//确认收货
        viewHolder.tvfk.setVisibility(View.GONE);//立即付款
        viewHolder.tvsqtk.setVisibility(View.GONE);//申请退款

        // getStatus must not be null. Status "1" shows cancel and pay, and "2" to "5" show refund.
        // For example, status "3" on an ordinary order leaves only the refund button visible.
        if (orderEntity.getStatus().equals("1")) {
            viewHolder.tvqxdd.setVisibility(View.VISIBLE);
            viewHolder.tvfk.setVisibility(View.VISIBLE);
        }
        if (orderEntity.getStatus().equals("2") || orderEntity.getStatus().equals("3") || orderEntity.getStatus().equals("4") || orderEntity.getStatus().equals("5")) {
            viewHolder.tvsqtk.setVisibility(View.VISIBLE);
        }

        // All four buttons get new listeners on each bind, replacing those for the previous order.
        // Buttons left GONE receive no clicks.
        viewHolder.tvqxdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AlertView("确认取消订单？", null, "取消", new String[]{"确定"}, null, mContext, AlertView.Style.Alert, new com.bigkoo.alertview.OnItemClickListener() {
                    @Override
                    public void onItemClick(Object o, int position) {
                        // Any position other than cancel is the single 确定 button, so confirming
                        // closes the order.
                        if (position != AlertView.CANCELPOSITION) {
                            new MyOrderListTask(mContext, fragment, "order/close");
                            // Concatenating with "" passes the order id to loadData as a String.
                            MyOrderListTask.loadData("" + orderEntity.getOrder_id());
                        }
                    }
                }).show();
            }
        });

        viewHolder.tvqrsh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AlertView("是否确认收货", null, "取消", new String[]{"确定"}, null, mContext, AlertView.Style.Alert, new com.bigkoo.alertview.OnItemClickListener() {
                    @Override
                    public void onItemClick(Object o, int position) {
                        if (position != AlertView.CANCELPOSITION) {
                            // Confirming receipt uses the "order/shipping" path with the same
                            // order id.
                            new MyOrderListTask(mContext, fragment, "order/shipping");
                            MyOrderListTask.loadData("" + orderEntity.getOrder_id());
                        }
                    }
                }).show();
            }
        });

        viewHolder.tvfk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ActionSheet positions follow the button array: 0 is 支付宝 and sends "alipay_app",
                // and 1 is 微信 and sends "wechat_app". Reordering the array would swap the
                // channels.
                new AlertView("选择支付方式", null, "取消", new String[]{"支付宝", "微信"}, null, mContext, AlertView.Style.ActionSheet, new com.bigkoo.alertview.OnItemClickListener() {
                    @Override
                    public void onItemClick(Object o, int position) {
                        if (position != AlertView.CANCELPOSITION) {
                            if (position == 0) {
                                new MyOrderListTask(mContext, fragment, "order/pay");
                                MyOrderListTask.loadData("" + orderEntity.getOrder_id(), "alipay_app");
                            } else if (position == 1) {
                                new MyOrderListTask(mContext, fragment, "order/pay");
                                MyOrderListTask.loadData("" + orderEntity.getOrder_id(), "wechat_app");
                            }
                        }
                    }
                }).show();

            }
        });

        //申请退款
        viewHolder.tvsqtk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AlertView("确认申请退款？", null, "取消", new String[]{"确定"}, null, mContext, AlertView.Style.Alert, new com.bigkoo.alertview.OnItemClickListener() {
                    @Override
                    public void onItemClick(Object o, int position) {
                        if (position != AlertView.CANCELPOSITION) {
                            // Refund requests post the order id to "order/refund" after
                            // confirmation.
                            new MyOrderListTask(mContext, fragment, "order/refund");
                            MyOrderListTask.loadData("" + orderEntity.getOrder_id());
                        }
                    }
                }).show();

            }
        });

        //拼团订单显示
        if (orderEntity.getOrder_type().equals("3")) {
            // Group-buy orders (order_type "3") show the badge and divider and override the status
            // buttons: cancel, pay and refund are hidden, and confirm receipt appears only for
            // status "3". For example, type "3" with status "1" shows no action button at all.
            viewHolder.ivpingtuan.setVisibility(View.VISIBLE);
            viewHolder.vpingtuan.setVisibility(View.VISIBLE);

            viewHolder.tvqxdd.setVisibility(View.GONE);//取消订单
            viewHolder.tvfk.setVisibility(View.GONE);//立即付款
            viewHolder.tvsqtk.setVisibility(View.GONE);//申请退款
            if (orderEntity.getStatus().equals("3")) {
                viewHolder.tvqrsh.setVisibility(View.VISIBLE);
            }
        } else {
            // Hidden explicitly because the recycled holder may last have shown a group-buy order.
            viewHolder.ivpingtuan.setVisibility(View.GONE);
            viewHolder.vpingtuan.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        if (orderEntities == null) {
            return 0;
        }
        return orderEntities.size();
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so it identifies a row slot rather than an order.
        return position;
    }


    /**
     * Looks up the row's child views once per inflated layout so each bind can reuse them.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvorderno, tvolgoodssum, tvzongjia, tvolstate, tvqxdd, tvqrsh, tvfk, tvsqtk, tvsqtk2;
        LinearLayout llolall;
        ImageView iv_vip_icon, ivpingtuan;
        View vpingtuan;

        MyListView mlollist;

        public ViewHolder(View itemView) {
            super(itemView);

            tvorderno = (TextView) itemView.findViewById(R.id.tvorderno);
            tvolgoodssum = (TextView) itemView.findViewById(R.id.tvolgoodssum);
            tvzongjia = (TextView) itemView.findViewById(R.id.tvzongjia);
            tvolstate = (TextView) itemView.findViewById(R.id.tvolstate);
            tvqxdd = (TextView) itemView.findViewById(R.id.tvqxdd);
            tvqrsh = (TextView) itemView.findViewById(R.id.tvqrsh);
            tvfk = (TextView) itemView.findViewById(R.id.tvfk);
            tvsqtk = (TextView) itemView.findViewById(R.id.tvsqtk);
            tvsqtk2 = (TextView) itemView.findViewById(R.id.tvsqtk);
            vpingtuan = itemView.findViewById(R.id.vpingtuan);
            iv_vip_icon = (ImageView) itemView.findViewById(R.id.iv_vip_icon);
            ivpingtuan = (ImageView) itemView.findViewById(R.id.ivpingtuan);

            mlollist = (MyListView) itemView.findViewById(R.id.mlollist);
            llolall = (LinearLayout) itemView.findViewById(R.id.llolall);
        }
    }


    /**
     * Implemented by the host to receive the OrderEntity of a tapped row.
     */
    public interface OnItemClickListener {
        void onItemClick(OrderEntity obj);
    }
}
