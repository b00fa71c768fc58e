/*
 * Maps one row of ejc_procurement_expert_extraction_member through MyBatis-Plus annotations. The
 * row carries an expert member's identity, contact and classification values plus parent, target
 * and origin references. Its eighteen mapped columns match the member-change and member-record
 * entities in name and Java type, though the fields are declared in a different order. There is no
 * logic: accessors read or overwrite one field each.
 */
package com.lorlalio.business.procurement.perform.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

@TableName("ejc_procurement_expert_extraction_member")
public class ExpertExtractionMemberEntity extends BaseEntity {

    /**
     * Java serialization matches this value when reading an instance back; keep it fixed once
     * instances exist in serialized form.
     */
    private static final long serialVersionUID = 1L;

    /**
     * body_memo is an unchecked String; any text, empty or null, is stored as given.
     */
    @TableField(value = "body_memo")
    private String bodyMemo;
    //领域
    @TableField(value = "industry_type")
    private Integer industryType;
    //是否入库
    @TableField(value = "enter_flag")
    private Integer enterFlag;
    //电话
    @TableField(value = "telephone")
    private String telephone;
    //工作单位
    @TableField(value = "work_org")
    private String workOrg;

    /**
     * pid is only a Long id. No parent record is fetched or checked by this class.
     */
    @TableField(value = "pid")
    private Long pid;
    /**
     * in_store is kept apart from enter_flag above, and nothing here sets one from the other.
     */
    @TableField(value = "in_store")
    private Integer inStore;
    /**
     * member_type is a String column, unlike the Integer industry_type, so the two accept
     * different kinds of values.
     */
    @TableField(value = "member_type")
    private String memberType;
    @TableField(value = "member_name")
    private String memberName;
    @TableField(value = "member_code")
    private String memberCode;
    /**
     * member_id is a boxed Long that stays null until assigned. Unboxing it to long without a null
     * check throws NullPointerException.
     */
    @TableField(value = "member_id")
    private Long memberId;

    /**
     * id_card is a column distinct from id_num further down; writing either one leaves the other
     * as it was.
     */
    @TableField(value = "id_card")
    private String idCard;

    /**
     * origin_form is free text with no format or allowed-value check in this class.
     */
    @TableField(value = "origin_form")
    private String originForm;

    /**
     * target_id and the target_main_id below are independent Long columns, and each must be set
     * through its own setter.
     */
    @TableField(value = "target_id")
    private Long targetId;

    @TableField(value = "target_main_id")
    private Long targetMainId;

    /**
     * expert_num is separate from member_code above. Both are Strings, and neither is derived from
     * the other here.
     */
    @TableField(value = "expert_num")
    private String expertNum;

    @TableField(value = "id_num")
    private String idNum;

    /**
     * designate_expert is an Integer with no range enforced here, so null, zero and any other
     * value pass through unchanged.
     */
    @TableField(value = "designate_expert")
    private Integer designateExpert;

    public Long getTargetId() {
        return targetId;
    }

    public void setTargetId(Long targetId) {
        this.targetId = targetId;
    }

    public Long getTargetMainId() {
        return targetMainId;
    }

    public void setTargetMainId(Long targetMainId) {
        this.targetMainId = targetMainId;
    }

    public String getOriginForm() {
        return originForm;
    }

    public void setOriginForm(String originForm) {
        this.originForm = originForm;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public String getBodyMemo() {
        return bodyMemo;
    }

    public void setBodyMemo(String bodyMemo) {
        this.bodyMemo = bodyMemo;
    }

    public Integer getIndustryType() {
        return industryType;
    }

    public void setIndustryType(Integer industryType) {
        this.industryType = industryType;
    }

    public Integer getEnterFlag() {
        return enterFlag;
    }

    public void setEnterFlag(Integer enterFlag) {
        this.enterFlag = enterFlag;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getWorkOrg() {
        return workOrg;
    }

    public void setWorkOrg(String workOrg) {
        this.workOrg = workOrg;
    }

    public Long getPid() {
        return pid;
    }

    public void setPid(Long pid) {
        this.pid = pid;
    }

    public Integer getInStore() {
        return inStore;
    }

    public void setInStore(Integer inStore) {
        this.inStore = inStore;
    }

    public String getMemberType() {
        return memberType;
    }

    public void setMemberType(String memberType) {
        this.memberType = memberType;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public String getMemberCode() {
        return memberCode;
    }

    public void setMemberCode(String memberCode) {
        this.memberCode = memberCode;
    }

    public Long getMemberId() {
        return memberId;
    }

    public void setMemberId(Long memberId) {
        this.memberId = memberId;
    }

    public String getExpertNum() {
        return expertNum;
    }

    public void setExpertNum(String expertNum) {
        this.expertNum = expertNum;
    }

    public String getIdNum() {
        return idNum;
    }

    public void setIdNum(String idNum) {
        this.idNum = idNum;
    }

    public Integer getDesignateExpert() {
        return designateExpert;
    }

    public void setDesignateExpert(Integer designateExpert) {
        this.designateExpert = designateExpert;
    }
}
