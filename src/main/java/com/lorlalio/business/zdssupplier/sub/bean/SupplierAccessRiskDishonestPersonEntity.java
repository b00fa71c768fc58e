/*
 * Holds one dishonest-judgment-debtor risk entry, which MyBatis-Plus maps onto
 * ejc_supplier_risk_dishonest_person with each field bound to its @TableField column. pid and
 * mainCode tie the entry to its main record, and mainType tells which party of the supplier the
 * entry concerns. The remaining fields carry the case, court, amount and performance details. All
 * accessors pass values straight through without any validation.
 */
package com.lorlalio.business.zdssupplier.sub.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;
import java.util.Date;

/**
 * The table name is fixed here, so renaming the class leaves the mapping intact, while moving to
 * another table requires editing this value.
 */
@TableName("ejc_supplier_risk_dishonest_person")
public class SupplierAccessRiskDishonestPersonEntity extends BaseEntity {
    /**
     * Serialization version id; keep it unchanged while the stored field layout stays compatible.
     */
    private static final long serialVersionUID = 1L;
    /**
     * 主表id
     */
    @TableField(value = "pid")
    private Long pid;
    /**主表code*/
    @TableField(value = "main_code")
    private String mainCode;
    /**主体类型：1-供应商，2-供应商法人,3-供应商实控人,4-一社法人,5-一社实控人,6-二社法人,7-二社实控人*/
    @TableField(value = "main_type")
    private String mainType;
    /**0—正常，1—删除*/
    @TableField(value = "data_state")
    private String dataState;
    /**案号*/
    @TableField(value = "case_code")
    private String caseCode;
    /**区域名称*/
    @TableField(value = "area_name")
    private String areaName;
    /**
     * 法院名称
     */
    @TableField(value = "court_name")
    private String courtName;
    /**失信被执行人名称*/
    @TableField(value = "dishonest_person_name")
    private String dishonestPersonName;
    /**失信被执行人类型*/
    @TableField(value = "dishonest_person_type")
    private String dishonestPersonType;
    /**身份证号码/组织机构代码*/
    @TableField(value = "card_num")
    private String cardNum;
    /**涉案金额*/
    @TableField(value = "amount_involved")
    private BigDecimal amountInvolved;
    /**
     * 履行情况
     */
    @TableField(value = "performance")
    private String performance;
    /**立案时间*/
    @TableField(value = "reg_date")
    private Date regDate;
    /**发布时间*/
    @TableField(value = "publish_date")
    private Date publishDate;
    /**失信被执行人行为具体情形*/
    @TableField(value = "disrupt_type_name")
    private String disruptTypeName;
    /**未履行部分*/
    @TableField(value = "un_perform_part")
    private String unPerformPart;
    /**已履行部分*/
    @TableField(value = "performed_part")
    private String performedPart;
    /**做出执行依据单位*/
    @TableField(value = "exe_ref_unit")
    private String exeRefUnit;
    /**生效法律文书确定的义务*/
    @TableField(value = "duty")
    private String duty;
    /**执行依据文号*/
    @TableField(value = "exe_doc_id")
    private String exeDocId;
    /**
     * 来源数据id
     */
    @TableField(value = "source_id")
    private String sourceId;

    public Long getPid() {
        return pid;
    }

    public void setPid(Long pid) {
        this.pid = pid;
    }

    public String getMainCode() {
        return mainCode;
    }

    public void setMainCode(String mainCode) {
        this.mainCode = mainCode;
    }

    /**
     * mainType holds the codes "1" to "7" as a String, so checks must use string literals:
     * "2".equals(getMainType()) matches a supplier's legal person, while Integer 2 never equals
     * the String "2".
     */
    public String getMainType() {
        return mainType;
    }

    public void setMainType(String mainType) {
        this.mainType = mainType;
    }

    /**
     * dataState is also a String, with "0" meaning normal and "1" deleted. Setting "1" only
     * changes this column; the row itself stays in the table.
     */
    public String getDataState() {
        return dataState;
    }

    public void setDataState(String dataState) {
        this.dataState = dataState;
    }

    public String getCaseCode() {
        return caseCode;
    }

    public void setCaseCode(String caseCode) {
        this.caseCode = caseCode;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getCourtName() {
        return courtName;
    }

    public void setCourtName(String courtName) {
        this.courtName = courtName;
    }

    public String getDishonestPersonName() {
        return dishonestPersonName;
    }

    public void setDishonestPersonName(String dishonestPersonName) {
        this.dishonestPersonName = dishonestPersonName;
    }

    public String getDishonestPersonType() {
        return dishonestPersonType;
    }

    public void setDishonestPersonType(String dishonestPersonType) {
        this.dishonestPersonType = dishonestPersonType;
    }

    /**
     * One column holds either a personal ID number or an organization code, so the stored format
     * is not fixed and a parser cannot assume a single layout.
     */
    public String getCardNum() {
        return cardNum;
    }

    public void setCardNum(String cardNum) {
        this.cardNum = cardNum;
    }

    /**
     * BigDecimal keeps the amount exact. Compare amounts with compareTo, because new
     * BigDecimal("1.0").equals(new BigDecimal("1.00")) is false while compareTo returns 0.
     */
    public BigDecimal getAmountInvolved() {
        return amountInvolved;
    }

    public void setAmountInvolved(BigDecimal amountInvolved) {
        this.amountInvolved = amountInvolved;
    }

    public String getPerformance() {
        return performance;
    }

    public void setPerformance(String performance) {
        this.performance = performance;
    }

    /**
     * The getters for regDate and publishDate return the held java.util.Date objects themselves,
     * which are mutable. Calling setTime on a returned date therefore changes this entity as well.
     */
    public Date getRegDate() {
        return regDate;
    }

    public void setRegDate(Date regDate) {
        this.regDate = regDate;
    }

    public Date getPublishDate() {
        return publishDate;
    }

    public void setPublishDate(Date publishDate) {
        this.publishDate = publishDate;
    }

    public String getDisruptTypeName() {
        return disruptTypeName;
    }

    public void setDisruptTypeName(String disruptTypeName) {
        this.disruptTypeName = disruptTypeName;
    }

    /**
     * unPerformPart and performedPart are free-text Strings, not numbers, so they cannot be summed
     * or checked against amountInvolved without parsing them first.
     */
    public String getUnPerformPart() {
        return unPerformPart;
    }

    public void setUnPerformPart(String unPerformPart) {
        this.unPerformPart = unPerformPart;
    }

    public String getPerformedPart() {
        return performedPart;
    }

    public void setPerformedPart(String performedPart) {
        this.performedPart = performedPart;
    }

    public String getExeRefUnit() {
        return exeRefUnit;
    }

    public void setExeRefUnit(String exeRefUnit) {
        this.exeRefUnit = exeRefUnit;
    }

    public String getDuty() {
        return duty;
    }

    public void setDuty(String duty) {
        this.duty = duty;
    }

    public String getExeDocId() {
        return exeDocId;
    }

    public void setExeDocId(String exeDocId) {
        this.exeDocId = exeDocId;
    }

    /**
     * sourceId is a String here even though pid is a Long; it identifies the entry in the data
     * source the record came from.
     */
    public String getSourceId() {
        return sourceId;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }
}
