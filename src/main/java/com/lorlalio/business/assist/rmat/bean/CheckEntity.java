/*
 * Maps one row of the ejc_assistrmat_check table through MyBatis-Plus, with Lombok generating the
 * accessors, equals, hashCode and toString. The check detail list is not a column: it is declared
 * as a sub-entity kept by checkDetailService and linked to this header by checkId.
 */
package com.lorlalio.business.assist.rmat.bean;

import com.lorlalio.business.assist.rmat.vo.CheckDetailVO;

import com.baomidou.mybatisplus.annotation.TableField;
import java.util.Date;
import java.util.List;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.annotation.SubEntity;
import lombok.Data;

@Data
@TableName("ejc_assistrmat_check")
public class CheckEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private String billCode;

    private Integer billPushFlag;

    private Date checkDate;

    /**
     * exist = false keeps MyBatis-Plus from mapping this list to a column, so it is held only in
     * memory with the header.
     */
    @SubEntity(serviceName = "checkDetailService", pidName = "checkId")
    @TableField(exist = false)
    private List<CheckDetailEntity> checkDetailList;

    private String checkSource;

    private Long contractId;

    private Long createUserId;

    private Long deliveryId;

    private String loadometerWeight;

    private Date rmatDate;

    private Integer supplierSignStatus;

    private Integer billState;

    private String contractName;

    private Long supplierId;

    private String supplierName;

    /** 收料仓库 */
    private Long storeId;

    private String storeName;

    private Long orgId;

    private String orgName;

    private Long parentOrgId;

    private String parentOrgName;
}
