/*
 * Maps a goods-return bill header to ejc_store_return_goods. Its rows are loaded into
 * returnGoodsDetailList through returnGoodsDetailService, matched on each row's pid.
 */
package com.lorlalio.business.zdsstore.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.annotation.SubEntity;
import java.util.Date;
import java.util.List;
import lombok.Data;

/**
 * 材料退货单（退给供方）：业务类型 1 的单据从仓库出库（材料退货），保存时锁定库存，审批通过后生效。
 */
@Data
@TableName("ejc_store_return_goods")
public class ReturnGoodsEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private String billCode;

    private Integer billState;

    /** 1 从仓库退货（动库存） */
    private Integer businessType;

    /**
     * The store the goods leave when businessType is 1.
     */
    private Long storeId;

    private String storeName;

    private Date outDate;

    private Long projectId;

    private String projectName;

    private Long orgId;

    private String orgName;

    private Long supplierId;

    private String supplierName;

    /** 供方签字状态：2 供方已签字 */
    private Integer signStatus;

    /**
     * Not a column. It is filled from the detail rows whose pid equals this bill's id.
     */
    @TableField(exist = false)
    @SubEntity(serviceName = "returnGoodsDetailService", pidName = "pid")
    private List<ReturnGoodsDetailEntity> returnGoodsDetailList;
}
