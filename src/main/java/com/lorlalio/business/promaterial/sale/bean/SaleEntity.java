/*
 * Maps a sale bill to its table, with the header fields as columns and its rows carried in a list
 * that is not a column.
 */
package com.lorlalio.business.promaterial.sale.bean;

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
 * A sale of surplus material out of a store, with its rows; on approval its rows leave the store.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_promaterial_sale")
public class SaleEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private String billCode;
    private Integer billState;
    private Long storeId;
    private String storeName;
    private Long projectId;
    private String projectName;
    private Long orgId;
    private String orgName;
    private Long parentOrgId;
    private String parentOrgName;
    private Long handleId;
    private String handleName;
    private String memo;
    private Date approveTime;

    @TableField(exist = false)
    @SubEntity(serviceName = "saleDetailService", pidName = "saleId")
    private List<SaleDetailEntity> saleDetailList = new ArrayList<>();
}
