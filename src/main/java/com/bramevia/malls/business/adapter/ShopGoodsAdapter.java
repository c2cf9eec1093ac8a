/*
 * Shows goods as rows with name, prices, sales count, image and an editable quantity, where the
 * quantity lives in each GoodsBean's count. The add and reduce buttons and the Done or Enter key
 * change that count and rebind all rows. Add, reduce and typing also call setBG() on the host
 * fragment, which must be a MainShopFragment because it is cast to one. Adding and typing are held
 * to goods_stock whenever that string parses as an integer, and lladdleft is visible only while
 * count is above zero.
 */
package com.bramevia.malls.business.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.bramevia.malls.business.MyApplication;
import com.bramevia.malls.business.R;
import com.bramevia.malls.business.entity.GoodsBean;
import com.bramevia.malls.business.entity.SPShopList;
import com.bramevia.malls.business.fargment.MainShopFragment;
import com.bramevia.malls.business.utils.Util;
import com.bramevia.malls.business.view.SearchEditText;

import java.util.ArrayList;
import java.util.List;

public class ShopGoodsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private OnItemClickListener mListener;
    private Fragment fragment;
    private List<GoodsBean> goodsBeans;


    public ShopGoodsAdapter(Context mContext, Fragment fragment, OnItemClickListener mListener, List<GoodsBean> goodsBeans) {
        this.mContext = mContext;
        this.mListener = mListener;
        this.fragment = fragment;
        this.goodsBeans = goodsBeans;
    }

    /**
     * A null list is ignored and the current one kept; otherwise the new list is stored by
     * reference and all rows are rebound.
     */
    public void updateData(List<GoodsBean> s) {
        if (s == null) {
            return;
        }

        this.goodsBeans = s;
        notifyDataSetChanged();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shop_goods, parent, false);
        RecyclerView.ViewHolder holder = new ViewHolder(view) {
        };
        // Marks each holder as not recyclable, keeping it out of the recycled pool so it is not
        // handed to another row.
        holder.setIsRecyclable(false);//不复用
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ViewHolder holder = (ViewHolder) viewHolder;
        final GoodsBean goodsBean = goodsBeans.get(position);

        // A box_num of "1" gives the title, three spaces, "1" and the unit name, with both prices
        // per unit name; any other box_num adds the pack unit, e.g. "6" gives title, "   6",
        // unit_name, "/" and name, with prices per unit_name. getBox_num() must not be null.
        if (goodsBean.getBox_num().equals("1")){
            holder.tv_goods_name.setText(goodsBean.getGoods_title() + "   " + goodsBean.getBox_num()+goodsBean.getUnit().getName());
            holder.tvmarketprice.setText(goodsBean.getMarket_price() + "/" + goodsBean.getUnit().getName());
            holder.tv_goods_price.setText("¥" + goodsBean.getSelling_price() + "/" + goodsBean.getUnit().getName());
        }else{
            holder.tv_goods_name.setText(goodsBean.getGoods_title() + "   " + goodsBean.getBox_num()+goodsBean.getUnit().getUnit_name()+"/"+goodsBean.getUnit().getName());
            holder.tvmarketprice.setText(goodsBean.getMarket_price() + "/" + goodsBean.getUnit().getUnit_name());
            holder.tv_goods_price.setText("¥" + goodsBean.getSelling_price() + "/" + goodsBean.getUnit().getUnit_name());
        }

        // lladdleft is shown only for a count above zero; a count of 0 and any negative count both
        // hide it.
        if (goodsBean.getCount() == 0) {
            holder.lladdleft.setVisibility(View.GONE);
        } else {
            if (goodsBean.getCount() < 0) {
                holder.lladdleft.setVisibility(View.GONE);

            } else {
                holder.lladdleft.setVisibility(View.VISIBLE);

            }
        }


        // The field shows the stored count, and its tag carries the goods id.
        holder.etsgsum.setText(goodsBean.getCount() + "");
        holder.tvsalenum.setText(goodsBean.getGoods_sale() + "人付款");
        holder.etsgsum.setTag(goodsBean.getId());

        // Records the bound position in the bean so the reduce click can check it, while llsgadd's
        // tag gets the same position for the add check.
        goodsBean.setmPosition(position);

        holder.llsgadd.setTag(position);

        Util.glideInList(mContext, holder.img_goods, goodsBean.getGoods_logo());
        holder.llsgadd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The add runs only if the button's tag still equals the position captured at bind
                // time.
                if (Integer.parseInt(holder.llsgadd.getTag().toString()) == position) {
                    dealAdd(goodsBean, holder.etsgsum);
                }
            }
        });

        holder.llsgreduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The reduce runs only while the bean's recorded position matches the captured
                // one, that is, the bean was last bound at this position.
                if (position == goodsBean.getmPosition()) {
                    dealReduce(goodsBean);
                }
            }
        });

        holder.etsgsum.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Commits on the Done or Send action, or on an Enter key-down event.
                if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_SEND
                        || null != event && KeyEvent.KEYCODE_ENTER == event
                        .getKeyCode() && KeyEvent.ACTION_DOWN == event
                        .getAction()) {
                    String stringtext = holder.etsgsum.getText().toString().trim();
                    try {
                        // A non-empty number becomes the new count and all rows are rebound, while
                        // an empty field keeps the old count; either way the keyboard is hidden
                        // and the cursor turned off, but text that does not parse jumps to the
                        // catch and skips both.
                        if (!TextUtils.isEmpty(stringtext)) {
                            int numtext = Integer.parseInt(stringtext);
                            goodsBean.setCount(numtext);
                            notifyDataSetChanged();
                        }
                        List<View> views = new ArrayList<>();
                        views.add(holder.etsgsum);
                        Util.hideSoftKeyboard(mContext, views);
                        holder.etsgsum.setCursorVisible(false);
                    } catch (Exception e) {
                    }
                }
                // Returning false lets the field's default editor-action handling still run.
                return false;
            }
        });

        holder.etsgsum.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
                if (action == MotionEvent.ACTION_DOWN)
                {
                    holder.etsgsum.setCursorVisible(true);// 再次点击显示光标
                }
                // Returning false leaves the touch to the field's own handling, so it still takes
                // focus normally.
                return false;
            }
        });
        // While typing, a value above goods_stock is replaced with the stock (which stores it) and a
        // toast is shown. For example, with a stock of "10", typing 15 sets the field to 10. If the
        // stock is not a number, the check is skipped. The typed value is then stored and setBG() runs.
        holder.etsgsum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (charSequence == null) {
                    return;
                }
                String stringtext = charSequence.toString().trim();
                try {
                    // An empty field stores nothing, so count keeps its previous value.
                    if (!TextUtils.isEmpty(stringtext)) {
                        int numtext;
                        try {
                            numtext = Integer.parseInt(stringtext);
                        } catch (NumberFormatException e) {
                            // A digits-only string that still fails to parse is too large for an
                            // int, such as "99999999999"; the field is reset to the current count,
                            // which re-enters this watcher, and the rethrow lands in the outer
                            // catch so nothing is stored. Other unparsable text, such as "-", is
                            // left as typed.
                            if (TextUtils.isDigitsOnly(stringtext)) {
                                holder.etsgsum.setText(String.valueOf(goodsBean.getCount()));
                            }
                            throw e;
                        }

                        try {
                            if (numtext > Integer.parseInt(goodsBean.getGoods_stock())) {
                                holder.etsgsum.setText(String.valueOf(Integer.parseInt(goodsBean.getGoods_stock())));
                                Util.showToast(MyApplication.instance, "超出库存数量！请重新输入");
                                return;
                            }
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                        goodsBean.setCount(numtext);

                        ((MainShopFragment) fragment).setBG();
                    }
                } catch (Exception e) {
                    e.printStackTrace();

                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

    }

    /**
     * Adds one unless count has reached goods_stock: with a stock of "5", counts 0 to 4 step up,
     * while 5 shows a toast and returns before any refresh. If goods_stock does not parse, count
     * stays unchanged, yet rows are still rebound and setBG() still runs.
     */
    public void dealAdd(GoodsBean goodsBean, SearchEditText etsgsum) {
        int count = goodsBean.getCount();
        try {
            if (count >= Integer.parseInt(goodsBean.getGoods_stock())) {
                Util.showToast(MyApplication.instance, "库存数量不足！不可再添加");
                return;
            }
            goodsBean.setCount(count + 1);
        } catch (NumberFormatException e) {
            e.printStackTrace();

        }
        notifyDataSetChanged();
        ((MainShopFragment) fragment).setBG();

    }

    /**
     * Lowers count by one, then rebinds all rows and calls setBG() on the host fragment.
     */
    public void dealReduce(GoodsBean goodsBean) {
        int count = goodsBean.getCount();
        goodsBean.setCount(count - 1);
        notifyDataSetChanged();
        ((MainShopFragment) fragment).setBG();
    }

    /**
     * Holds the views looked up once for each inflated row.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        TextView tv_goods_name, tvmarketprice, tv_goods_price, tvsalenum;
        SimpleDraweeView img_goods;
        LinearLayout llsgreduce, llsgadd, lladdleft;
        CardView cvsg;
        SearchEditText etsgsum;
        SPShopList spShopList;


        public ViewHolder(View view) {
            super(view);
            tv_goods_name = (TextView) view.findViewById(R.id.tv_goods_name);
            tvmarketprice = (TextView) view.findViewById(R.id.tvmarketprice);
            tv_goods_price = (TextView) view.findViewById(R.id.tv_goods_price);
            tvsalenum = (TextView) view.findViewById(R.id.tvsalenum);
            img_goods = (SimpleDraweeView) view.findViewById(R.id.img_goods);
            etsgsum = (SearchEditText) view.findViewById(R.id.etsgsum);
            cvsg = (CardView) view.findViewById(R.id.cvsg);
            llsgreduce = (LinearLayout) view.findViewById(R.id.llsgreduce);
            llsgadd = (LinearLayout) view.findViewById(R.id.llsgadd);
            lladdleft = (LinearLayout) view.findViewById(R.id.lladdleft);
        }
    }

    @Override
    public int getItemCount() {
        if (goodsBeans == null) {
            return 0;
        }
        return goodsBeans.size();
    }

    @Override
    public long getItemId(int i) {
        // Uses the position as the item id.
        return i;
    }

    public interface OnItemClickListener {
        public void onItemClick(GoodsBean goodsBean);
    }
}
