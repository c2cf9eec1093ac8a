/*
 * Bundles one screen's worth of data so it can cross Android component boundaries as a Parcel:
 * four text figures, one nested statistics object and six typed lists. The parcel constructor and
 * writeToParcel must visit the fields in exactly the same sequence, because a Parcel stores bare
 * values with no field names. CREATOR is the hook Android calls to rebuild an instance from that
 * stream. The setters keep the references they are given, and the getters return those same list
 * objects.
 */
package com.bramevia.malls.business.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class IndexEntity implements Parcelable {
    /**
     * The four figures are kept as text exactly as supplied; nothing in this class parses them. A
     * null figure is written and read back as null.
     */
    private String orderCount;     //今日订单数量
    private String orderTotalAmount;  //今日订单总收益
    private String userNewCount;     //今日新增会员数
    private String orderEarnings;    //全部订单总收益
    private StatisticsEntity statistics;  //统计
    private List<banner> banner;   //banner列表
    private List<article> article;  //文章列表
    private List<Equipment> equipment;  //设备列表
    private List<EquipmentList> sale;  //最新动销设备
    private List<StateMentOU> statementOrder;  //营业金额
    /**
     * Shares its element type with statementOrder, so the two lists can only be told apart by
     * their position in the parcel.
     */
    private List<StateMentOU> statementUser;

    public IndexEntity() {
    }

    public String getOrderCount() {
        return orderCount;
    }

    public void setOrderCount(String orderCount) {
        this.orderCount = orderCount;
    }

    public String getOrderTotalAmount() {
        return orderTotalAmount;
    }

    public void setOrderTotalAmount(String orderTotalAmount) {
        this.orderTotalAmount = orderTotalAmount;
    }

    public String getUserNewCount() {
        return userNewCount;
    }

    public void setUserNewCount(String userNewCount) {
        this.userNewCount = userNewCount;
    }

    public String getOrderEarnings() {
        return orderEarnings;
    }

    public void setOrderEarnings(String orderEarnings) {
        this.orderEarnings = orderEarnings;
    }

    public StatisticsEntity getStatistics() {
        return statistics;
    }

    public void setStatistics(StatisticsEntity statistics) {
        this.statistics = statistics;
    }

    public List<banner> getBanner() {
        return banner;
    }

    public void setBanner(List<banner> banner) {
        this.banner = banner;
    }

    public List<article> getArticle() {
        return article;
    }

    public void setArticle(List<article> article) {
        this.article = article;
    }

    public List<Equipment> getEquipment() {
        return equipment;
    }

    public void setEquipment(List<Equipment> equipment) {
        this.equipment = equipment;
    }

    public List<EquipmentList> getSale() {
        return sale;
    }

    public void setSale(List<EquipmentList> sale) {
        this.sale = sale;
    }

    public List<StateMentOU> getStatementOrder() {
        return statementOrder;
    }

    public void setStatementOrder(List<StateMentOU> statementOrder) {
        this.statementOrder = statementOrder;
    }

    public List<StateMentOU> getStatementUser() {
        return statementUser;
    }

    public void setStatementUser(List<StateMentOU> statementUser) {
        this.statementUser = statementUser;
    }

    /**
     * Reads in the order writeToParcel writes: four strings, the statistics object, then the six
     * lists. Adding, removing or reordering a field on only one side shifts every later read onto
     * the wrong data.
     */
    protected IndexEntity(Parcel in) {
        orderCount = in.readString();
        orderTotalAmount = in.readString();
        userNewCount = in.readString();
        orderEarnings = in.readString();
        // The class loader of StatisticsEntity is used to resolve the class name that
        // writeParcelable stored ahead of the object. A null written there comes back as null.
        statistics = in.readParcelable(StatisticsEntity.class.getClassLoader());
        // The CREATOR is named with its full package because the field called banner hides the
        // type banner in this expression; plain banner.CREATOR would look for CREATOR on the List
        // field. The same holds for article on the next line.
        banner = in.createTypedArrayList(com.bramevia.malls.business.entity.banner.CREATOR);
        article = in.createTypedArrayList(com.bramevia.malls.business.entity.article.CREATOR);
        equipment = in.createTypedArrayList(Equipment.CREATOR);
        sale = in.createTypedArrayList(EquipmentList.CREATOR);
        // statementOrder and statementUser use the same CREATOR, so swapping these two reads would
        // not fail; it would silently exchange the two lists.
        statementOrder = in.createTypedArrayList(StateMentOU.CREATOR);
        statementUser = in.createTypedArrayList(StateMentOU.CREATOR);
    }

    /**
     * Android calls createFromParcel to rebuild one object and newArray to size arrays of this
     * type when it unpacks typed arrays.
     */
    public static final Creator<IndexEntity> CREATOR = new Creator<IndexEntity>() {
        @Override
        public IndexEntity createFromParcel(Parcel in) {
            return new IndexEntity(in);
        }

        @Override
        public IndexEntity[] newArray(int size) {
            return new IndexEntity[size];
        }
    };

    @Override
    public int describeContents() {
        // Returning 0 declares that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(orderCount);
        dest.writeString(orderTotalAmount);
        dest.writeString(userNewCount);
        dest.writeString(orderEarnings);
        dest.writeParcelable(statistics, flags);
        // writeTypedList writes a null list as a marker that createTypedArrayList turns back into
        // null. An empty list comes back as a new empty ArrayList.
        dest.writeTypedList(banner);
        dest.writeTypedList(article);
        dest.writeTypedList(equipment);
        dest.writeTypedList(sale);
        dest.writeTypedList(statementOrder);
        dest.writeTypedList(statementUser);
    }


}
