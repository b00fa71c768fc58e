/*
 * Database row for one evaluation item of an inspection template, in table
 * ejc_proexpert_expert_inspect_template_item. Items form a tree twice over: tid and tpid are
 * string keys sent by the caller, and parentId is the database id that saveData derives from them
 * on its second save.
 */
package com.lorlalio.business.proexpert.expertInspectTemplate.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

@TableName("ejc_proexpert_expert_inspect_template_item")
public class ExpertInspectTemplateItemEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * Owning template's id, stamped by saveData on each item before the first save.
     */
    @TableField(value = "template_id")
    private Long templateId;

    /**
     * Database id of the parent item, filled from tpid; left as sent when tpid is empty.
     */
    @TableField(value = "parent_id")
    private Long parentId;

    /**
     * Caller-side key of this item, used as the lookup key when parent links are resolved.
     */
    @TableField(value = "tid")
    private String tid;

    /**
     * Caller-side key of the parent item; saveData skips linking when it is empty.
     */
    @TableField(value = "tpid")
    private String tpid;

    @TableField(value = "tree_index")
    private String treeIndex;

    @TableField(value = "eval_factor")
    private String evalFactor;

    @TableField(value = "eval_content")
    private String evalContent;

    @TableField(value = "deduct_limit")
    private BigDecimal deductLimit;

    public Long getTemplateId() { return templateId; }
    public void setTemplateId(Long templateId) { this.templateId = templateId; }
    public Long getParentId() { return parentId; }
    public void setParentId(Long parentId) { this.parentId = parentId; }
    public String getTid() { return tid; }
    public void setTid(String tid) { this.tid = tid; }
    public String getTpid() { return tpid; }
    public void setTpid(String tpid) { this.tpid = tpid; }
    public String getTreeIndex() { return treeIndex; }
    public void setTreeIndex(String treeIndex) { this.treeIndex = treeIndex; }
    public String getEvalFactor() { return evalFactor; }
    public void setEvalFactor(String evalFactor) { this.evalFactor = evalFactor; }
    public String getEvalContent() { return evalContent; }
    public void setEvalContent(String evalContent) { this.evalContent = evalContent; }
    public BigDecimal getDeductLimit() { return deductLimit; }
    public void setDeductLimit(BigDecimal deductLimit) { this.deductLimit = deductLimit; }
}
