/*
 * Carries one order's details: the user linked to the order, the skill, counts and gold totals,
 * time texts and notes. Every field is a plain getter/setter pair except status, which is stored
 * as a raw int and turned into an ESkillOrderStatus only when read. OrderListBean groups these
 * objects into pending and history lists.
 */
package com.almefen.dating.bean.order;

import com.almefen.dating.bean.skill.SkillDetailBean;
import com.almefen.dating.bean.user.BaseUserBean;
import com.almefen.dating.enumeration.skill.ESkillOrderStatus;

/**
 * 订单数据
 */
public class OrderDetailBean {

    private String title; // 订单类型标题
    private String orderId; // 订单id
    /**
     * Raw status code. setStatus stores any int unchecked, and getStatus maps it to the enum.
     */
    private int status; // 订单状态
    private boolean isBuyer; // 是否是买家
    private String start; // 从什么时间开始
    private int count; // 数量
    private int total; // 总金币
    private BaseUserBean user; // 订单关联的用户
    private SkillDetailBean skill; // 详细内容
    private String number; // 数量文本
    private String tips; // 提示文本
    private int countdown; // 倒计时时间
    private int cost; // 花销
    private String created; // 下单时间
    private String remark; // 备注

    public int getCost() {
        return cost;
    }

    public int getCount() {
        return count;
    }

    public int getCountdown() {
        return countdown;
    }

    public String getCreated() {
        return created;
    }

    public String getNumber() {
        return number;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getRemark() {
        return remark;
    }

    public SkillDetailBean getSkill() {
        return skill;
    }

    public String getStart() {
        return start;
    }

    /**
     * Returns the first ESkillOrderStatus, in declaration order, whose getValue equals the stored
     * code. A code with no match falls back to WAIT_PAY instead of null, so callers never get
     * null. They also cannot tell an unknown code apart from a real WAIT_PAY.
     */
    public ESkillOrderStatus getStatus() {
        // Default kept when the loop finds no matching constant.
        ESkillOrderStatus statusEnum = ESkillOrderStatus.WAIT_PAY;
        for (ESkillOrderStatus tempEnum : ESkillOrderStatus.values()) {
            if (tempEnum.getValue() == status) {
                statusEnum = tempEnum;
                break;
            }
        }
        return statusEnum;
    }

    public String getTips() {
        return tips;
    }

    public String getTitle() {
        return title;
    }

    public int getTotal() {
        return total;
    }

    public BaseUserBean getUser() {
        return user;
    }

    public boolean isBuyer() {
        return isBuyer;
    }

    public void setBuyer(boolean buyer) {
        isBuyer = buyer;
    }

    public void setCost(int cost) {
        this.cost = cost;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setCountdown(int countdown) {
        this.countdown = countdown;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSkill(SkillDetailBean skill) {
        this.skill = skill;
    }

    public void setStart(String start) {
        this.start = start;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setUser(BaseUserBean user) {
        this.user = user;
    }

    @Override
    public String toString() {
        // Prints status as the raw int, not the mapped enum.
        return "OrderDetailBean{" +
                "title='" + title + '\'' +
                ", orderId='" + orderId + '\'' +
                ", status=" + status +
                ", isBuyer=" + isBuyer +
                ", start='" + start + '\'' +
                ", count=" + count +
                ", total=" + total +
                ", user=" + user +
                ", skill=" + skill +
                ", number='" + number + '\'' +
                ", tips='" + tips + '\'' +
                ", countdown=" + countdown +
                ", cost=" + cost +
                ", created='" + created + '\'' +
                ", remark='" + remark + '\'' +
                '}';
    }
}
