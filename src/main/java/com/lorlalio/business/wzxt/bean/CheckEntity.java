/*
 * MyBatis-Plus entity for ejc_wzxt_check, with Lombok accessors. It holds bill, save and push
 * states, the source delivery or order, org, project and supplier, and its detail lines.
 * CheckServiceImpl builds these from deliveries and orders and sets pushState.
 */
package com.lorlalio.business.wzxt.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.annotation.SubEntity;
import java.util.ArrayList;
import java.util.List;
import lombok.Data;

@Data
@TableName("ejc_wzxt_check")
public class CheckEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private String billCode;
    private Integer billState;
    private Integer saveState;
    private Integer pushState;
    private Long deliveryId;
    private Long orderId;
    private Long orgId;
    private Long projectId;
    private String projectName;
    private Long supplierId;
    private String supplierName;

    /**
     * exist = false keeps this list out of the check table; SubEntity names checkDetailService and
     * links children by their checkId. The list starts empty, not null.
     */
    @TableField(exist = false)
    @SubEntity(serviceName = "checkDetailService", pidName = "checkId")
    private List<CheckDetailEntity> checkDetail = new ArrayList<>();
}
