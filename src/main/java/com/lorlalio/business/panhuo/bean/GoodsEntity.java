/*
 * Maps ejc_panhuo_goods without @TableField, so column names follow MyBatis-Plus's naming of each
 * field. Its sixteen fields match GoodsVO's by name and type, and GoodsServiceImpl converts
 * between the two with BeanMapper. Lombok's equals here ignores the BaseEntity fields.
 */
package com.lorlalio.business.panhuo.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

import java.math.BigDecimal;

/**
 * 盘活设备：status 0 上架，1 在用，2 闲置（GoodsApi）。
 */
@Data
@TableName("ejc_panhuo_goods")
public class GoodsEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private String materialCode;

    private String materialName;

    private Integer status;

    private Integer type;

    private Long projectId;

    private String projectName;

    private Long orgId;

    private String orgName;

    private String shelfType;

    private String isPack;

    private BigDecimal price;

    private BigDecimal originalprice;

    private BigDecimal rotatableNums;

    private BigDecimal discount;

    private BigDecimal shelfMny;

    private Long systemId;
}
