/*
 * Backs a two-level cart list whose group rows are stores and whose child rows are their goods.
 * The checked and editing state lives on the StoreBean and GoodsBean objects inside the caller's
 * map lists, not in the views. Every tap changes those flags, then checkedChanged redraws the rows
 * and dealPrice recomputes the count, total and cart ids and pushes them, with the select-all
 * state, to whichever listeners are set. Quantity buttons update the bean locally before sending
 * the new count. Deletes only open one of the two dialogs passed in, leaving the row in the static
 * position fields.
 */
package com.bramevia.malls.business.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.bigkoo.alertview.AlertView;
import com.bramevia.malls.business.MyApplication;
import com.bramevia.malls.business.R;
import com.bramevia.malls.business.entity.GoodsBean;
import com.bramevia.malls.business.entity.StoreBean;
import com.bramevia.malls.business.task.GeneralQueryTask;
import com.bramevia.malls.business.utils.Util;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

/**
 * The cart: groups are stores (key "parentName", StoreBean), children their goods (key
 * "childName", GoodsBean). Checking goods reports the count, the total and the cart ids; a
 * quantity change goes to cart/update, after which ShopCarActivity reloads the cart.
 */
public class MyBaseExpandableListAdapter extends BaseExpandableListAdapter {

    /**
     * Receives the number of checked goods, their summed price and their cart ids as one
     * comma-joined string, each time dealPrice runs.
     */
    public interface OnGoodsCheckedChangeListener {
        void onGoodsCheckedChange(int currentCheckedCount, double totalPrice, String cart_id);
    }

    /**
     * Told whether every goods row is checked, so a select-all box can match; an empty cart
     * reports false.
     */
    public interface OnAllCheckedBoxNeedChangeListener {
        void onCheckedBoxNeedChange(boolean isAllChecked);
    }

    /**
     * Called only from setOnEditingTvChangeListener, with isAnyEditing's answer at the moment of
     * registration.
     */
    public interface OnEditingTvChangeListener {
        void onEditingTvChange(boolean isEditing);
    }

    public interface OnCheckHasGoodsListener {
        void onCheckHasGoods(boolean isHasGoods);
    }

    /**
     * The row whose delete was tapped, read by the confirm handler of the delete dialog.
     */
    public static int staticgroupPosition;
    /**
     * Child index partner of staticgroupPosition; both are written together in the delete handler
     * and, being static, are shared by every adapter instance.
     */
    public static int staticchildPosition;
    /**
     * Static, so one listener is shared by all adapter instances and replaced by the latest setter
     * call.
     */
    public static OnCheckHasGoodsListener onCheckHasGoodsListener;

    private Context context;
    /**
     * Indexed by group position, each map holding a StoreBean under "parentName"; entry g here and
     * entry g of childMapList_list must describe the same store.
     */
    private List<Map<String, Object>> parentMapList;
    /**
     * One inner list per group, each map holding a GoodsBean under "childName"; both lists are
     * kept by reference, so caller changes show after notifyDataSetChanged.
     */
    private List<List<Map<String, Object>>> childMapList_list;
    /**
     * Shown from removeGoods; this class calls nothing else on it.
     */
    private AlertView deleteAllDialog;
    /**
     * Shown from a goods row's delete button right after the static positions are set.
     */
    private AlertView deleteOneDialog;
    private OnGoodsCheckedChangeListener onGoodsCheckedChangeListener;
    private OnAllCheckedBoxNeedChangeListener onAllCheckedBoxNeedChangeListener;

    /**
     * Stores references only, with no copy and no notify; the dialogs must be non-null before a
     * delete or remove is tapped.
     */
    public MyBaseExpandableListAdapter(Context context, List<Map<String, Object>> parentMapList,
                                       List<List<Map<String, Object>>> childMapList_list,
                                       AlertView deleteAllDialog, AlertView deleteOneDialog) {
        this.context = context;
        this.parentMapList = parentMapList;
        this.childMapList_list = childMapList_list;
        this.deleteAllDialog = deleteAllDialog;
        this.deleteOneDialog = deleteOneDialog;
    }

    /**
     * Each listener hears the current state at once: a rebuilt adapter starts unchecked and not
     * editing, and the screen's footer follows it.
     */
    public void setOnGoodsCheckedChangeListener(OnGoodsCheckedChangeListener listener) {
        onGoodsCheckedChangeListener = listener;
        // dealPrice also refreshes the select-all listener if that one was registered first.
        dealPrice();
    }

    public void setOnAllCheckedBoxNeedChangeListener(OnAllCheckedBoxNeedChangeListener listener) {
        onAllCheckedBoxNeedChangeListener = listener;
        // The listener must be non-null, since it is called right away with no check.
        listener.onCheckedBoxNeedChange(isAllChecked());
    }

    public void setOnEditingTvChangeListener(OnEditingTvChangeListener listener) {
        listener.onEditingTvChange(isAnyEditing());
    }

    public void setOnCheckHasGoodsListener(OnCheckHasGoodsListener listener) {
        onCheckHasGoodsListener = listener;
    }

    private StoreBean store(int groupPosition) {
        return (StoreBean) parentMapList.get(groupPosition).get("parentName");
    }

    /**
     * Every loop in this class reads goods through this helper, so each child map must hold a
     * GoodsBean under "childName".
     */
    private GoodsBean goods(int groupPosition, int childPosition) {
        return (GoodsBean) childMapList_list.get(groupPosition).get(childPosition).get("childName");
    }

    @Override
    public int getGroupCount() {
        return parentMapList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return childMapList_list.get(groupPosition).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return store(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return goods(groupPosition, childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids are unique only within a group: the first goods of every store returns 0.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        // Ids are positions, which shift when rows are added or removed, so they are not reported
        // as stable.
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupHolder holder;
        // Views are looked up once per inflated row; recycled rows reuse the holder stored as the
        // view's tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_shopcar_group, parent, false);
            holder = new GroupHolder();
            holder.id_cb_select_parent = (CheckBox) convertView.findViewById(R.id.id_cb_select_parent);
            holder.id_tv_parent_name = (TextView) convertView.findViewById(R.id.id_tv_parent_name);
            convertView.setTag(holder);
        } else {
            holder = (GroupHolder) convertView.getTag();
        }
        final StoreBean storeBean = store(groupPosition);
        holder.id_tv_parent_name.setText(storeBean.getName());
        // State comes from the bean on every bind, because a recycled view still shows the
        // previous row's checkbox.
        holder.id_cb_select_parent.setChecked(storeBean.isChecked());
        // An OnClickListener does not fire on the setChecked above, so binding never changes data;
        // it is replaced each bind so the captured storeBean and groupPosition belong to this row.
        holder.id_cb_select_parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean checked = ((CheckBox) v).isChecked();
                storeBean.setChecked(checked);
                // Checking a store checks or unchecks all of its goods, e.g. ticking a store with
                // three goods marks all three.
                for (Map<String, Object> child : childMapList_list.get(groupPosition)) {
                    ((GoodsBean) child.get("childName")).setChecked(checked);
                }
                checkedChanged();
            }
        });
        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_shopcar_child, parent, false);
            holder = new ChildHolder();
            holder.id_cb_select_child = (CheckBox) convertView.findViewById(R.id.id_cb_select_child);
            holder.id_iv_logo = (ImageView) convertView.findViewById(R.id.id_iv_logo);
            holder.tv_items_child = (TextView) convertView.findViewById(R.id.tv_items_child);
            holder.id_tv_discount_price = (TextView) convertView.findViewById(R.id.id_tv_discount_price);
            holder.id_tv_reduce = (TextView) convertView.findViewById(R.id.id_tv_reduce);
            holder.id_tv_count = (TextView) convertView.findViewById(R.id.id_tv_count);
            holder.id_tv_add = (TextView) convertView.findViewById(R.id.id_tv_add);
            holder.id_tv_delete = (TextView) convertView.findViewById(R.id.id_tv_delete);
            convertView.setTag(holder);
        } else {
            holder = (ChildHolder) convertView.getTag();
        }
        // The listeners below capture this bean and both positions, so they act on the row as it
        // was at bind time.
        final GoodsBean goodsBean = goods(groupPosition, childPosition);
        Util.glideInList(context, holder.id_iv_logo, goodsBean.getGoods_image());
        holder.tv_items_child.setText(goodsBean.getGoods_title());
        holder.id_tv_discount_price.setText("¥" + goodsBean.getGoods_price());
        // goods_num is a String and goes to setText(CharSequence); an int here would be read as a
        // resource id.
        holder.id_tv_count.setText(goodsBean.getGoods_num());
        holder.id_cb_select_child.setChecked(goodsBean.isChecked());
        // The delete button shows only while the goods is in editing mode, which setupEditingAll
        // toggles.
        holder.id_tv_delete.setVisibility(goodsBean.isEditing() ? View.VISIBLE : View.GONE);

        holder.id_cb_select_child.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goodsBean.setChecked(((CheckBox) v).isChecked());
                // The store stays checked only if every goods in it is: with three goods and two
                // checked, allChecked ends false and the store box unticks.
                boolean allChecked = true;
                for (Map<String, Object> child : childMapList_list.get(groupPosition)) {
                    allChecked &= ((GoodsBean) child.get("childName")).isChecked();
                }
                store(groupPosition).setChecked(allChecked);
                checkedChanged();
            }
        });
        holder.id_tv_reduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // goods_num must hold an integer string.
                int count = Integer.parseInt(goodsBean.getGoods_num());
                // The quantity stops at 1 here; taking a goods out goes through the delete button
                // instead.
                if (count <= 1) {
                    Util.showToast(context, "商品数量不能少于1件！");
                    return;
                }
                changeCount(goodsBean, count - 1);
            }
        });
        holder.id_tv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int count = Integer.parseInt(goodsBean.getGoods_num());
                // An empty stock means no upper limit; otherwise adding stops at the stock, e.g.
                // stock "5" with 5 in the cart shows the toast and changes nothing.
                if (!TextUtils.isEmpty(goodsBean.getGoods_stock())
                        && count >= Integer.parseInt(goodsBean.getGoods_stock())) {
                    Util.showToast(context, "库存数量不足！不可再添加");
                    return;
                }
                changeCount(goodsBean, count + 1);
            }
        });
        holder.id_tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                staticgroupPosition = groupPosition;
                staticchildPosition = childPosition;
                deleteOneDialog.show();
            }
        });
        return convertView;
    }

    /**
     * The new quantity shows at once; cart/update then makes ShopCarActivity reload the cart.
     */
    private void changeCount(GoodsBean goodsBean, int count) {
        // The bean is updated before the request, so the new count is drawn and priced without
        // waiting for the server.
        goodsBean.setGoods_num(count + "");
        notifyDataSetChanged();
        // Recomputes the total with the new quantity, e.g. price 10 and box_num 6 with the count
        // going from 2 to 3 raises that line from 120 to 180.
        dealPrice();
        new GeneralQueryTask(context, null, "cart", GeneralQueryTask.GeneralQueryType.update);
        GeneralQueryTask.loadData(MyApplication.currentUser.getToken() + "", goodsBean.getCart_id(), count + "");
    }

    /**
     * Shared by all check paths: redraw so every box matches the beans, then recompute and report
     * totals.
     */
    private void checkedChanged() {
        notifyDataSetChanged();
        dealPrice();
    }

    /**
     * An empty group list reports false, so an empty cart never shows select-all ticked; a store
     * with no goods adds nothing and does not block true.
     */
    private boolean isAllChecked() {
        if (parentMapList.isEmpty()) {
            return false;
        }
        for (int g = 0; g < parentMapList.size(); g++) {
            for (int c = 0; c < getChildrenCount(g); c++) {
                if (!goods(g, c).isChecked()) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * True as soon as one goods is in editing mode; an empty cart gives false.
     */
    private boolean isAnyEditing() {
        for (int g = 0; g < parentMapList.size(); g++) {
            for (int c = 0; c < getChildrenCount(g); c++) {
                if (goods(g, c).isEditing()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Counts the checked goods, their total (unit price × units a box × boxes) and their cart ids joined by ",",
     * and reports them with the select-all state.
     */
    public void dealPrice() {
        int count = 0;
        // BigDecimal keeps the sum of decimal prices exact until the final doubleValue.
        BigDecimal total = BigDecimal.ZERO;
        StringBuilder cartIds = new StringBuilder();
        for (int g = 0; g < parentMapList.size(); g++) {
            for (int c = 0; c < getChildrenCount(g); c++) {
                GoodsBean goodsBean = goods(g, c);
                if (goodsBean.isChecked()) {
                    count++;
                    // Example: price "12.50", box_num "6" and goods_num "2" add 150.00; each of
                    // the three strings must parse as a number.
                    total = total.add(new BigDecimal(goodsBean.getGoods_price())
                            .multiply(new BigDecimal(goodsBean.getBox_num()))
                            .multiply(new BigDecimal(goodsBean.getGoods_num())));
                    // A comma goes only between ids: ids 7 then 9 give "7,9", and no checked goods
                    // gives an empty string.
                    if (cartIds.length() > 0) {
                        cartIds.append(",");
                    }
                    cartIds.append(goodsBean.getCart_id());
                }
            }
        }
        // Each listener is optional; with none set the sums are computed and dropped.
        if (onGoodsCheckedChangeListener != null) {
            onGoodsCheckedChangeListener.onGoodsCheckedChange(count, total.doubleValue(), cartIds.toString());
        }
        if (onAllCheckedBoxNeedChangeListener != null) {
            onAllCheckedBoxNeedChangeListener.onCheckedBoxNeedChange(isAllChecked());
        }
    }

    /**
     * Asks to delete the checked goods (the dialog's confirm does it).
     */
    public void removeGoods() {
        for (int g = 0; g < parentMapList.size(); g++) {
            for (int c = 0; c < getChildrenCount(g); c++) {
                // Stops at the first checked goods, so the dialog opens once however many are
                // checked.
                if (goods(g, c).isChecked()) {
                    deleteAllDialog.show();
                    return;
                }
            }
        }
        Util.showToast(context, "请选择要删除的商品！");
    }

    /**
     * Only flips the editing flags and redraws; checked state and totals stay as they are.
     */
    public void setupEditingAll(boolean isEditing) {
        for (int g = 0; g < parentMapList.size(); g++) {
            for (int c = 0; c < getChildrenCount(g); c++) {
                goods(g, c).setEditing(isEditing);
            }
        }
        notifyDataSetChanged();
    }

    public void setupAllChecked(boolean isChecked) {
        for (int g = 0; g < parentMapList.size(); g++) {
            // Stores are set too, so group boxes match without checking each store's goods.
            store(g).setChecked(isChecked);
            for (int c = 0; c < getChildrenCount(g); c++) {
                goods(g, c).setChecked(isChecked);
            }
        }
        checkedChanged();
    }

    /**
     * View lookups cached per group row through setTag and getTag.
     */
    private static class GroupHolder {
        CheckBox id_cb_select_parent;
        TextView id_tv_parent_name;
    }

    /**
     * Same caching for goods rows; id_tv_reduce, id_tv_add and id_tv_delete are TextViews used as
     * buttons.
     */
    private static class ChildHolder {
        CheckBox id_cb_select_child;
        ImageView id_iv_logo;
        TextView tv_items_child;
        TextView id_tv_discount_price;
        TextView id_tv_reduce;
        TextView id_tv_count;
        TextView id_tv_add;
        TextView id_tv_delete;
    }
}
