/*
 * Holds one row of the ejc_proequipment_rent_contract_other_file table as a MyBatis-Plus entity,
 * with each annotated field mapped to its column. Plain accessors are its whole behaviour, and
 * nothing here validates or derives a value.
 */
package com.lorlalio.business.rent.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

@TableName("ejc_proequipment_rent_contract_other_file")
public class RentContractOtherFileEntity extends BaseEntity {

    /**
     * Fixed serialization version id; keep it unchanged so serialized instances stay readable.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 第 n 个其他材料
     */
    @TableField(value = "seq")
    private Integer seq;

    /**
     * 文件名称
     */
    @TableField(value = "file_name")
    private String fileName;

    /**
     * 备注
     */
    @TableField(value = "file_memo")
    private String fileMemo;

    /**
     * 文件类型
     */
    @TableField(value = "model_flag")
    private Integer modelFlag;

    @TableField(value = "contract_id")
    private Long contractId;

    @TableField(value = "change_id")
    private Long changeId;

    @TableField(value = "change_bid")
    private Long changeBid;

    /**
     * seq is a nullable Integer; nothing in this class keeps it unique or in order within one
     * contract, so two files on the same contract can share a number.
     */
    public Integer getSeq() {
        return seq;
    }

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

    /**
     * The integer codes for modelFlag are not defined in this class, so any value, including null,
     * is stored as given.
     */
    public Integer getModelFlag() {
        return modelFlag;
    }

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
