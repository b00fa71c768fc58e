package com.lorlalio.business.weigh.weighbill.vo;

/**
 * An image of a pushed weighing (the image fields of {@link WeighbillImgVO}).
 */
public class WeighbillImgsVO extends WeighbillImgVO {

    private static final long serialVersionUID = 1L;
}
