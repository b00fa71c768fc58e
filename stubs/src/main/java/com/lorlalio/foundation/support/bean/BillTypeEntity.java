package com.lorlalio.foundation.support.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Stand-in for the platform's bill type register: one row a kind of bill.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_support_billtype")
public class BillTypeEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("bill_code")
    private String billCode;
    @TableField("bill_name")
    private String billName;
    @TableField("metadata_id")
    private Long metadataId;
    /** The bean name of the ICommonBusinessService that handles the state changes of these bills. */
    @TableField("service_name")
    private String serviceName;
    @TableField("table_name")
    private String tableName;
    /** The service path of the program that holds the bill type's bills (e.g. ejc-doc-web). */
    @TableField("project_name")
    private String projectName;
    @TableField("entity_name")
    private String entityName;
    @TableField("ref_code")
    private String refCode;
}
