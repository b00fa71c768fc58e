package com.lorlalio.business.pro.pricelib.vo;

import lombok.Data;

import java.io.Serializable;

@Data
public class PriceContractVO implements Serializable {

    private static final long serialVersionUID = 1L;
}
