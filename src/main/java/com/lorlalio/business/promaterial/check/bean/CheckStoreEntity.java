package com.lorlalio.business.promaterial.check.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.annotation.SubEntity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A check-store bill: the checked material of a check booked into a store, with its rows.
 * storeType 0 books the rows into the store's stock on approval; storeFlag 1 once booked.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_promaterial_check_store")
public class CheckStoreEntity extends BaseEntity {
    private static final long serialVersionUID = 1L;

    private String billCode;
    private Integer billState;
    private Integer storeType;
    private Integer storeFlag;
    private Long storeId;
    private String storeName;
    private Long projectId;
    private String projectName;
    private Long orgId;
    private String orgName;
    private Long parentOrgId;
    private String parentOrgName;
    private Date storeDate;
    private String memo;

    @TableField(exist = false)
    @SubEntity(serviceName = "checkStoreDetailService")
    private List<CheckStoreDetailEntity> checkStoreDetailList = new ArrayList<>();
}
