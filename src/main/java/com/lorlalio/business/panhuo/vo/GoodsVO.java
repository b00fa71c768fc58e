/*
 * Transfer form of GoodsEntity with the same sixteen fields by name and type, the basis of the
 * BeanMapper conversions in saveGoods. status uses the codes listed on GoodsEntity, and
 * GoodsDetailsVO extends this class.
 */
package com.lorlalio.business.panhuo.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;

import java.math.BigDecimal;

@Data
public class GoodsVO extends BaseVO {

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
