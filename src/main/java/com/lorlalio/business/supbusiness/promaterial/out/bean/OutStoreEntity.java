/*
 * Maps one outbound-store bill to table ejc_promaterial_out_store through MyBatis-Plus, with its
 * lines in outStoreSubList; Lombok generates accessors and an equals/hashCode that also call
 * BaseEntity's.
 */
package com.lorlalio.business.supbusiness.promaterial.out.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.annotation.SubEntity;

import java.util.Date;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 出库单 (suppliers' side): the columns its callers use.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_promaterial_out_store")
public class OutStoreEntity extends BaseEntity {

    /**
     * A pinned serialization version, so Java serialization does not compute a new one whenever
     * the fields change.
     */
    private static final long serialVersionUID = 1L;

    private Long sourceId;
    private String systemId;
    private String billCode;
    private Integer billState;
    private Long orgId;
    private String orgName;
    private Long projectId;
    private String projectName;
    private Long contractId;
    private String contractName;
    private Long supplierId;
    private String supplierName;
    private String memo;
    private String storeName;
    private Integer signStatus;
    private String supOperatorName;
    private String supOperatorPhone;
    private String supOperatorUserCode;
    private Date supOperateTime;

    @TableField(exist = false)
    @SubEntity(serviceName = "outStoreSubService", pidName = "outStoreId")
    private List<OutStoreSubEntity> outStoreSubList;
}
