/*
 * Plain input, not a BaseVO; projectSourceId is a String, whereas GoodsEntity keeps projectId as a
 * Long.
 */
package com.lorlalio.business.panhuo.vo;

import lombok.Data;

import java.math.BigDecimal;

/**
 * 第三方同步设备的入参：status 0 上架，1 在用，2 闲置。
 */
@Data
public class GoodsThirdVO {

    private String projectSourceId;

    private String materialCode;

    private String materialName;

    private Integer status;

    private String shelfType;

    private BigDecimal price;

    private BigDecimal originalprice;
}
