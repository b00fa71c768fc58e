/*
 * Models one node of a nested list of check items for an assessment. Each node carries its own
 * serial number, content, name, problem level, score value and remarks, and may hold further nodes
 * in children to any depth. The children list starts empty, so a leaf reports an empty list rather
 * than null unless setChildren replaces it. Nothing here links pid or pname to the children list,
 * so whoever builds the tree must place each node in the right list.
 */
package com.lorlalio.business.prjdocs.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class PrjexecuteAssessmentItemDetailVO extends BaseVO {

    private static final long serialVersionUID = 1L;
    /**
     * 主表ID
     */
    private Long assessmentId;

    private Long pid;
    /**
     *  序号
     */
    private String serialNumber;
    /**
     *  检查项目
     */
    private String itemContent;
    /**
     * 问题等级
     */
    private String problemLevel;

    /**
     * 分值
     */
    private BigDecimal scoreValue;
    /**
     * 备注
     */
    private String remarks;
    /**
     * 检查项目名称
     */
    private String itemName;

    private String pname;

    /**
     * Package-private, so code in the same package can read or swap the list without going through
     * the accessors.
     */
    List<PrjexecuteAssessmentItemDetailVO> children = new ArrayList<>();


    public Long getAssessmentId() {
        return assessmentId;
    }

    public void setAssessmentId(Long assessmentId) {
        this.assessmentId = assessmentId;
    }

    public Long getPid() {
        return pid;
    }

    public void setPid(Long pid) {
        this.pid = pid;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public String getItemContent() {
        return itemContent;
    }

    public void setItemContent(String itemContent) {
        this.itemContent = itemContent;
    }

    public String getProblemLevel() {
        return problemLevel;
    }

    public void setProblemLevel(String problemLevel) {
        this.problemLevel = problemLevel;
    }

    public BigDecimal getScoreValue() {
        return scoreValue;
    }

    public void setScoreValue(BigDecimal scoreValue) {
        this.scoreValue = scoreValue;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    /**
     * Returns the live list, not a copy, so adding to the result adds a child to this node.
     */
    public List<PrjexecuteAssessmentItemDetailVO> getChildren() {
        return children;
    }

    /**
     * Stores the given reference as is, so later changes to that list show up here, and passing
     * null makes getChildren return null.
     */
    public void setChildren(List<PrjexecuteAssessmentItemDetailVO> children) {
        this.children = children;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getPname() {
        return pname;
    }

    public void setPname(String pname) {
        this.pname = pname;
    }
}
