/*
 * Gathers the repair statistics summary: the overall problem count and amount, the count and
 * amount at each of three repair stages plus approved completion visas, and two breakdown lists.
 * The per-use-type entries repeat the three stage fields but have no approval counterpart. All
 * figures are set by callers, and the class does no arithmetic.
 */
package com.lorlalio.business.xmwb.repair.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 维修数据统计概览VO
 *
 */
public class RepairDataCountVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    /**
     * 问题总数
     */
    private Integer totalNum;

    /**
     * 涉及总金额
     */
    private BigDecimal totalMny;

    /**
     * 下达维修前问题总数
     */
    private Integer beforeRepairNum;

    /**
     * 维修过程中问题总数
     */
    private Integer midRepairNum;

    /**
     * 维修完工后问题总数
     */
    private Integer afterRepairNum;

    /**
     * 完工签证审批通过总数
     */
    private Integer afterApprovalNum;

    /**
     * 下达维修前总金额
     */
    private BigDecimal beforeRepairMny;

    /**
     * 维修过程中总金额
     */
    private BigDecimal midRepairMny;

    /**
     * 维修完工后总金额
     */
    private BigDecimal afterRepairMny;

    /**
     * 完工签证审批通过总金额
     */
    private BigDecimal afterApprovalMny;

    /**
     * 不同使用类型问题数
     */
    private List<RepairDataCountUseTypeVO> useTypeList = new ArrayList<>();

    /**
     * 不同专业问题数
     */
    private List<RepairDataCountCropVO> cropList = new ArrayList<>();


    /**
     * Every count and amount field here has no initializer, so each reads as null until a caller
     * sets it.
     */
    public Integer getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(Integer totalNum) {
        this.totalNum = totalNum;
    }

    public BigDecimal getTotalMny() {
        return totalMny;
    }

    public void setTotalMny(BigDecimal totalMny) {
        this.totalMny = totalMny;
    }

    public Integer getBeforeRepairNum() {
        return beforeRepairNum;
    }

    public void setBeforeRepairNum(Integer beforeRepairNum) {
        this.beforeRepairNum = beforeRepairNum;
    }

    public Integer getMidRepairNum() {
        return midRepairNum;
    }

    public void setMidRepairNum(Integer midRepairNum) {
        this.midRepairNum = midRepairNum;
    }

    public Integer getAfterRepairNum() {
        return afterRepairNum;
    }

    public void setAfterRepairNum(Integer afterRepairNum) {
        this.afterRepairNum = afterRepairNum;
    }

    public Integer getAfterApprovalNum() {
        return afterApprovalNum;
    }

    public void setAfterApprovalNum(Integer afterApprovalNum) {
        this.afterApprovalNum = afterApprovalNum;
    }

    public BigDecimal getBeforeRepairMny() {
        return beforeRepairMny;
    }

    public void setBeforeRepairMny(BigDecimal beforeRepairMny) {
        this.beforeRepairMny = beforeRepairMny;
    }

    public BigDecimal getMidRepairMny() {
        return midRepairMny;
    }

    public void setMidRepairMny(BigDecimal midRepairMny) {
        this.midRepairMny = midRepairMny;
    }

    public BigDecimal getAfterRepairMny() {
        return afterRepairMny;
    }

    public void setAfterRepairMny(BigDecimal afterRepairMny) {
        this.afterRepairMny = afterRepairMny;
    }

    public BigDecimal getAfterApprovalMny() {
        return afterApprovalMny;
    }

    public void setAfterApprovalMny(BigDecimal afterApprovalMny) {
        this.afterApprovalMny = afterApprovalMny;
    }

    /**
     * Returns the live list, not a copy, so a caller can add entries to it directly; it starts as
     * an empty ArrayList, so it is non-null until a setter stores null.
     */
    public List<RepairDataCountUseTypeVO> getUseTypeList() {
        return useTypeList;
    }

    /**
     * Stores the caller's list reference as is; later changes to that list show here, and passing
     * null makes getUseTypeList return null.
     */
    public void setUseTypeList(List<RepairDataCountUseTypeVO> useTypeList) {
        this.useTypeList = useTypeList;
    }

    /**
     * Same live-list behaviour as getUseTypeList: an empty ArrayList at first, returned without
     * copying.
     */
    public List<RepairDataCountCropVO> getCropList() {
        return cropList;
    }

    /**
     * Keeps the given reference, so a null argument replaces the empty default with null.
     */
    public void setCropList(List<RepairDataCountCropVO> cropList) {
        this.cropList = cropList;
    }
}
