/*
 * Maps one row of ejc_prosub_contract_other_file to a MyBatis-Plus entity, binding each field to
 * its column through @TableField and exposing plain getters and setters.
 */
package com.lorlalio.business.prosub.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

@TableName("ejc_prosub_contract_other_file")
public class ContractOtherFileEntity extends BaseEntity {
    /**
     * Fixed serialization id, so serialized instances stay compatible while the fields are
     * unchanged.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 排序
     */
    @TableField("seq")
    private Integer seq;

    /**
     * 文件名字
     */
    @TableField("file_name")
    private String fileName;

    /**
     * 文件摘要
     */
    @TableField("file_memo")
    private String fileMemo;

    /**
     * 模型标识（0：不启动， 1：启动）
     */
    @TableField("model_flag")
    private Integer modelFlag;

    /**
     * 文件所属合同id
     */
    @TableField("contract_id")
    private Long contractId;

    /**
     * 变更id
     */
    @TableField("change_id")
    private Long changeId;

    /**
     * Bound to the change_bid column, with no logic beyond its getter and setter.
     */
    @TableField("change_bid")
    private Long changeBid;

    /**
     * Explicit no-argument constructor, used by MyBatis-Plus to create an instance before filling
     * it from a row.
     */
    public ContractOtherFileEntity(){

    }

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
