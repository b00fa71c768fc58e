/*
 * Maps a record return header with its org, project and subcontract, the subcontract's supplier, a
 * source id and type, and an Integer bill state. Names are stored beside their ids (orgName,
 * projectName, subContractName, subSupplierName). This class does not refresh those names when the
 * referenced record changes.
 */
package com.lorlalio.business.zdssupbusiness.picout.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.annotation.SubEntity;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.List;

/**
 * A row of ejc_supbusiness_record_return, the zds suppliers' side (ejc-zdssupbusiness-web).
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_supbusiness_record_return")
public class RecordReturnEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("bill_state")
    private Integer billState;

    @TableField("org_id")
    private Long orgId;

    @TableField("org_name")
    private String orgName;

    /**
     * Holds RecordReturnDetailEntity lines served by recordReturnDetailService, and exist = false
     * keeps the list out of the columns. RecordReturnVO uses the same field name and type, so the
     * lines match by name between the two.
     */
    @TableField(exist = false)
    @SubEntity(serviceName = "recordReturnDetailService", pidName = "pid")
    private List<RecordReturnDetailEntity> pickReturnDetailList;

    @TableField("project_code")
    private String projectCode;

    @TableField("project_id")
    private Long projectId;

    @TableField("project_name")
    private String projectName;

    /**
     * sourceId is a Long here, unlike the String sourceId on PickReturnEntity.
     */
    @TableField("source_id")
    private Long sourceId;

    @TableField("source_type")
    private Integer sourceType;

    @TableField("sub_contract_code")
    private String subContractCode;

    @TableField("sub_contract_id")
    private Long subContractId;

    @TableField("sub_contract_name")
    private String subContractName;

    @TableField("sub_supplier_id")
    private Long subSupplierId;

    @TableField("sub_supplier_name")
    private String subSupplierName;
}
