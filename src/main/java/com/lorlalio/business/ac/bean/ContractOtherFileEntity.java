/*
 * Maps one row of the ejc_proequipment_ac_contract_other_file table through MyBatis-Plus
 * annotations, binding each private field to the column named in its @TableField. The getters and
 * setters only read and write those fields, with no checks, so any field may hold null. Besides
 * the file's sequence, name, memo and flag, a row carries contractId, changeId and changeBid,
 * which tie it to those other records; the remaining columns come from BaseEntity.
 */
package com.lorlalio.business.ac.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

@TableName("ejc_proequipment_ac_contract_other_file")
public class ContractOtherFileEntity extends BaseEntity {

    /**
     * The serialization id is fixed, so adding or removing fields here does not by itself change
     * it and break deserializing instances stored earlier.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 序号
     */
    @TableField("seq")
    private Integer seq;

    /**
     * 文件名称
     */
    @TableField("file_name")
    private String fileName;

    /**
     * 文件说明
     */
    @TableField("file_memo")
    private String fileMemo;

    /**
     * 标识
     */
    @TableField("model_flag")
    private Integer modelFlag;

    /**
     * 合同id
     */
    @TableField("contract_id")
    private Long contractId;

    /**
     * 变更单id
     */
    @TableField("change_id")
    private Long changeId;

    /**
     * 变更单子表id
     */
    @TableField("change_bid")
    private Long changeBid;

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

    public Integer getModelFlag() {
        return modelFlag;
    }

    /**
     * The flag is stored as given, with no range check.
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
