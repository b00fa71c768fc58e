/*
 * Maps a return goods header: bill code, material names, out date, project, store, supplier and
 * sign data. Its detail rows sit in returnGoodsDetailList, which is not a column.
 */
package com.lorlalio.business.zdssupbusiness.material.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.annotation.SubEntity;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.Date;
import java.util.List;

/**
 * A row of ejc_supbusiness_return_goods, the zds suppliers' side (ejc-zdssupbusiness-web).
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_supbusiness_return_goods")
public class SupReturnGoodsEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("bill_code")
    private String billCode;

    /**
     * materialNames is one String column; this class neither splits it nor builds it from the
     * detail rows.
     */
    @TableField("material_names")
    private String materialNames;

    @TableField("out_date")
    private Date outDate;

    @TableField("project_name")
    private String projectName;

    /**
     * SubEntity names supReturnGoodsDetailService and pid, which SupReturnGoodsDetailEntity
     * declares; exist = false keeps the list out of SQL.
     */
    @TableField(exist = false)
    @SubEntity(serviceName = "supReturnGoodsDetailService", pidName = "pid")
    private List<SupReturnGoodsDetailEntity> returnGoodsDetailList;

    /**
     * signStatus is a boxed Integer that can be null, and signTime is a mutable Date that the
     * getter returns as stored.
     */
    @TableField("sign_status")
    private Integer signStatus;

    @TableField("sign_time")
    private Date signTime;

    @TableField("sign_user_id")
    private Long signUserId;

    @TableField("sign_user_name")
    private String signUserName;

    @TableField("sign_user_phone")
    private String signUserPhone;

    @TableField("source_id")
    private Long sourceId;

    @TableField("source_system_id")
    private String sourceSystemId;

    @TableField("store_name")
    private String storeName;

    @TableField("supplier_manager_sup_id")
    private Long supplierManagerSupId;

    @TableField("supplier_name")
    private String supplierName;
}
