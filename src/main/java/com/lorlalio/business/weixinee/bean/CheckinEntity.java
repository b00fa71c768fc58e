/*
 * Holds one row of the ejc_checkin table, a monthly attendance summary per person. It carries bill
 * code and state, creator and updater names, user identifiers, the year-month it covers, and day
 * counts for work, rest, regular attendance, several leave kinds and actual attendance. It has
 * only plain getters and setters. It derives nothing itself, so every count arrives already
 * computed from whoever fills it. Persistence mapping comes from the MyBatis-Plus annotations, and
 * shared fields come from BaseEntity.
 */
package com.lorlalio.business.weixinee.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

@TableName("ejc_checkin")
public class CheckinEntity extends BaseEntity {

    /**
     * A fixed serialVersionUID keeps the serialized form's version id stable across recompiles
     * when instances are serialized.
     */
    private static final long serialVersionUID = 1L;
    /**
     * 单据编号
     */
    @TableField("bill_code")
    private String billCode;

    /**
     * 单据状态
     */
    @TableField("bill_state")
    private Integer billState;

    /**
     * 创建人名称
     */
    @TableField("create_user_name")
    private String createUserName;

    /**
     * 更新人名称
     */
    @TableField("update_user_name")
    private String updateUserName;

    /**
     * 微信用户编码
     */
    @TableField("weixinee_usercode")
    private String weixineeUsercode;

    /**
     * 人员编码
     */
    @TableField("usercode")
    private String usercode;

    /**
     * 人员姓名
     */
    @TableField("user_name")
    private String userName;

    /**
     * 统计年月
     */
    @TableField("yearmonth")
    private String yearmonth;

    /**
     * 应出勤天数
     */
    @TableField("work_days")
    private BigDecimal workDays;

    /**
     * 休息天数
     */
    @TableField("rest_days")
    private BigDecimal restDays;

    /**
     * 正常出勤天数
     */
    @TableField("regular_days")
    private BigDecimal regularDays;

    /**
     * 补单更改天数
     */
    @TableField("bdgc")
    private BigDecimal bdgc;

    /**
     * 外勤出差天数
     */
    @TableField("wdcc")
    private BigDecimal wdcc;

    /**
     * 事假天数
     */
    @TableField("shijia")
    private BigDecimal shijia;

    /**
     * 病假天数
     */
    @TableField("bingjia")
    private BigDecimal bingjia;

    /**
     * 婚假天数
     */
    @TableField("hunjia")
    private BigDecimal hunjia;

    /**
     * 产假天数
     */
    @TableField("chanjia")
    private BigDecimal chanjia;

    /**
     * 丧假天数
     */
    @TableField("sangjia")
    private BigDecimal sangjia;

    /**
     * 护理假天数
     */
    @TableField("hulijia")
    private BigDecimal hulijia;

    /**
     * 年休假天数
     */
    @TableField("nianxiujia")
    private BigDecimal nianxiujia;

    /**
     * 实际出勤天数
     */
    @TableField("actual_days")
    private BigDecimal actualDays;

    /**
     * The actualDays accessors come first, out of field order. The order has no effect on mapping,
     * which follows the annotations.
     */
    public BigDecimal getActualDays() {
        return actualDays;
    }

    public void setActualDays(BigDecimal actualDays) {
        this.actualDays = actualDays;
    }

    public String getBillCode() {
        return billCode;
    }

    public void setBillCode(String billCode) {
        this.billCode = billCode;
    }

    /**
     * billState is an Integer, so it is null until set. Compare it with equals rather than ==,
     * because == on Integers outside the cached range compares references.
     */
    public Integer getBillState() {
        return billState;
    }

    public void setBillState(Integer billState) {
        this.billState = billState;
    }

    public String getCreateUserName() {
        return createUserName;
    }

    public void setCreateUserName(String createUserName) {
        this.createUserName = createUserName;
    }

    public String getUpdateUserName() {
        return updateUserName;
    }

    public void setUpdateUserName(String updateUserName) {
        this.updateUserName = updateUserName;
    }

    public String getWeixineeUsercode() {
        return weixineeUsercode;
    }

    public void setWeixineeUsercode(String weixineeUsercode) {
        this.weixineeUsercode = weixineeUsercode;
    }

    public String getUsercode() {
        return usercode;
    }

    public void setUsercode(String usercode) {
        this.usercode = usercode;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * yearmonth is a plain String. No format is parsed or checked here, so any text is stored as
     * given.
     */
    public String getYearmonth() {
        return yearmonth;
    }

    public void setYearmonth(String yearmonth) {
        this.yearmonth = yearmonth;
    }

    /**
     * Day counts use BigDecimal so fractional days such as 0.5 are kept exactly. Compare them with
     * compareTo, since equals treats 1.0 and 1.00 as different because of scale.
     */
    public BigDecimal getWorkDays() {
        return workDays;
    }

    public void setWorkDays(BigDecimal workDays) {
        this.workDays = workDays;
    }

    public BigDecimal getRestDays() {
        return restDays;
    }

    public void setRestDays(BigDecimal restDays) {
        this.restDays = restDays;
    }

    public BigDecimal getRegularDays() {
        return regularDays;
    }

    public void setRegularDays(BigDecimal regularDays) {
        this.regularDays = regularDays;
    }

    public BigDecimal getBdgc() {
        return bdgc;
    }

    /**
     * Like every setter here, it stores the value as given with no null, negative or range check.
     * For example, setBdgc(new BigDecimal("-1")) is accepted unchanged.
     */
    public void setBdgc(BigDecimal bdgc) {
        this.bdgc = bdgc;
    }

    public BigDecimal getWdcc() {
        return wdcc;
    }

    public void setWdcc(BigDecimal wdcc) {
        this.wdcc = wdcc;
    }

    public BigDecimal getShijia() {
        return shijia;
    }

    public void setShijia(BigDecimal shijia) {
        this.shijia = shijia;
    }

    public BigDecimal getBingjia() {
        return bingjia;
    }

    public void setBingjia(BigDecimal bingjia) {
        this.bingjia = bingjia;
    }

    public BigDecimal getHunjia() {
        return hunjia;
    }

    public void setHunjia(BigDecimal hunjia) {
        this.hunjia = hunjia;
    }

    public BigDecimal getChanjia() {
        return chanjia;
    }

    public void setChanjia(BigDecimal chanjia) {
        this.chanjia = chanjia;
    }

    public BigDecimal getSangjia() {
        return sangjia;
    }

    public void setSangjia(BigDecimal sangjia) {
        this.sangjia = sangjia;
    }

    public BigDecimal getHulijia() {
        return hulijia;
    }

    public void setHulijia(BigDecimal hulijia) {
        this.hulijia = hulijia;
    }

    /**
     * No accessor sums or cross-checks other counts. A value such as actualDays is never computed
     * from regularDays or the leave fields here, so callers must keep any totals consistent
     * themselves.
     */
    public BigDecimal getNianxiujia() {
        return nianxiujia;
    }

    public void setNianxiujia(BigDecimal nianxiujia) {
        this.nianxiujia = nianxiujia;
    }
}
