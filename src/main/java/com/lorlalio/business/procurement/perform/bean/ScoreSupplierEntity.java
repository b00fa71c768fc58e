/*
 * Stores one score given to a supplier for a lot in ejc_procurement_score_supplier, together with
 * the scorer's identity, a parent id, an approval id and a source detail id. MyBatis-Plus reads
 * and writes each field through its @TableField column. The class adds no logic, so a rule such as
 * one score per scorer per supplier and lot is not enforced here. Its supplier, credit-code,
 * store-flag, lot and pid columns match those in ScoreSupplierAllEntity.
 */
package com.lorlalio.business.procurement.perform.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

@TableName("ejc_procurement_score_supplier")
public class ScoreSupplierEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    //是否入库
    @TableField(value = "in_store")
    private Integer inStore;
    //统一社会信用代码
    @TableField(value = "social_credit_code")
    private String socialCreditCode;
    //供应商id
    @TableField(value = "supplier_id")
    private Long supplierId;
    //父表id
    @TableField(value = "pid")
    private Long pid;
    //成绩
    @TableField(value = "score")
    private BigDecimal score;
    //供应商名称
    @TableField(value = "supplier_name")
    private String supplierName;
    //评分人id
    @TableField(value = "answer_id")
    private Long answerId;
    //标段
    @TableField(value = "lot")
    private Integer lot;
    //评分人名称
    @TableField(value = "answer_name")
    private String answerName;
    //审批单id
    @TableField(value = "approve_id")
    private Long approveId;
    //评分人名称
    @TableField(value = "member_name")
    private String memberName;
    //评分人编码
    @TableField(value = "member_code")
    private String memberCode;
    //评分人id
    @TableField(value = "member_id")
    private Long memberId;
    //来源子表详情ID
    @TableField(value = "source_detail_id")
    private Long sourceDetailId;

    /**
     * Id of the detail row this score came from. It is only stored, and nothing in this class
     * looks it up.
     */
    public Long getSourceDetailId() {
        return sourceDetailId;
    }
    public void setSourceDetailId(Long sourceDetailId) {
        this.sourceDetailId = sourceDetailId;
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

    /**
     * member_id, member_name and member_code form one scorer group, and answer_id and answer_name
     * form another with the same column comments. Each setter writes only its own field, so
     * whichever group a caller reads must have been set explicitly.
     */
    public Long getMemberId() {
        return memberId;
    }

    public void setMemberId(Long memberId) {
        this.memberId = memberId;
    }

    /**
     * Approval form id, kept apart from pid. It is a Long wrapper, so it may be null.
     */
    public Long getApproveId() {
        return approveId;
    }

    public void setApproveId(Long approveId) {
        this.approveId = approveId;
    }

    public String getAnswerName() {
        return answerName;
    }

    public void setAnswerName(String answerName) {
        this.answerName = answerName;
    }

    public Integer getLot() {
        return lot;
    }

    public void setLot(Integer lot) {
        this.lot = lot;
    }

    public Integer getInStore() {
        return inStore;
    }

    public void setInStore(Integer inStore) {
        this.inStore = inStore;
    }

    public String getSocialCreditCode() {
        return socialCreditCode;
    }

    public void setSocialCreditCode(String socialCreditCode) {
        this.socialCreditCode = socialCreditCode;
    }

    public Long getSupplierId() {
        return supplierId;
    }

    public void setSupplierId(Long supplierId) {
        this.supplierId = supplierId;
    }

    public Long getPid() {
        return pid;
    }

    public void setPid(Long pid) {
        this.pid = pid;
    }

    /**
     * One scorer's mark, held as BigDecimal so that a value such as 92.75 is stored exactly in
     * Java. The precision kept in the database depends on how the score column is defined.
     */
    public BigDecimal getScore() {
        return score;
    }

    public void setScore(BigDecimal score) {
        this.score = score;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public Long getAnswerId() {
        return answerId;
    }

    public void setAnswerId(Long answerId) {
        this.answerId = answerId;
    }
}
