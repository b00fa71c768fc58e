/*
 * Holds one row of the ejc_prormat_contract_other_file table for MyBatis-Plus. Each field is bound
 * to the column named in its @TableField, and the accessors only read and write fields, with no
 * checks or derived values.
 */
package com.lorlalio.business.pro.rmat.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

/**
 * This string decides which table every statement MyBatis-Plus builds for this entity targets;
 * renaming the class leaves it unchanged.
 */
@TableName("ejc_prormat_contract_other_file")
public class ContractOtherFileEntity extends BaseEntity {

    /**
     * Pins the serialization version at 1, so adding accessors does not change it by itself.
     */
    private static final long serialVersionUID = 1L;

    /** 序号 */
    @TableField(value = "seq")
    private Integer seq;

    /** 文件名称 */
    @TableField(value = "file_name")
    private String fileName;

    /** 文件说明 */
    @TableField(value = "file_memo")
    private String fileMemo;

    /** 模板标志 */
    @TableField(value = "model_flag")
    private Integer modelFlag;

    /** 合同id */
    @TableField(value = "contract_id")
    private Long contractId;

    /** 变更id */
    @TableField(value = "change_id")
    private Long changeId;

    /** 变更子id */
    @TableField(value = "change_bid")
    private Long changeBid;

    public Integer getSeq() {
        return seq;
    }

    /**
     * Stores the value as given; a null seq stays null, and unboxing it into an int elsewhere
     * would throw NullPointerException.
     */
    public void setSeq(Integer seq) {
        this.seq = seq;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFileMemo() {
        return fileMemo;
    }

    public void setFileMemo(String fileMemo) {
        this.fileMemo = fileMemo;
    }

    public Integer getModelFlag() {
        return modelFlag;
    }

    /**
     * modelFlag is an Integer, so null, zero and any other value can be stored; no range is
     * enforced here.
     */
    public void setModelFlag(Integer modelFlag) {
        this.modelFlag = modelFlag;
    }

    public Long getContractId() {
        return contractId;
    }

    public void setContractId(Long contractId) {
        this.contractId = contractId;
    }

    public Long getChangeId() {
        return changeId;
    }

    /**
     * changeId and changeBid are set independently; nothing here ties them to contractId or to
     * each other.
     */
    public void setChangeId(Long changeId) {
        this.changeId = changeId;
    }

    public Long getChangeBid() {
        return changeBid;
    }

    public void setChangeBid(Long changeBid) {
        this.changeBid = changeBid;
    }
}
