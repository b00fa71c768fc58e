/*
 * Adds nothing to GoodsVO; queryGoodsDetail returns it, mapped from GoodsEntity.
 */
package com.lorlalio.business.panhuo.vo;

public class GoodsDetailsVO extends GoodsVO {

    private static final long serialVersionUID = 1L;
}
