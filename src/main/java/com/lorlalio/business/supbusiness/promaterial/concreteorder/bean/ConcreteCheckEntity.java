/*
 * Maps a concrete check header to the ejc_promaterial_concrete_check table through MyBatis-Plus
 * and carries its lines as a list that is not stored in this table. Lombok supplies accessors and
 * equality that includes the BaseEntity fields. The supplier operator fields hold who acted on the
 * supplier side, how to reach them and when.
 */
package com.lorlalio.business.supbusiness.promaterial.concreteorder.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.annotation.SubEntity;

import java.util.Date;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 混凝土验收单 (suppliers' side): the columns its callers use.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_promaterial_concrete_check")
public class ConcreteCheckEntity extends BaseEntity {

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
    private Date checkDate;
    private Integer supplierSignStatus;
    private String supOperatorName;
    private String supOperatorPhone;
    private String supOperatorUserCode;
    private Date supOperateTime;

    @TableField(exist = false)
    @SubEntity(serviceName = "concreteCheckDetailService", pidName = "checkId")
    private List<ConcreteCheckDetailEntity> concreteCheckDetailList;
}
