package com.lorlalio.business.pro.income.vo;

import java.io.Serializable;

import lombok.Data;

/**
 * The history of a production bill.
 */
@Data
public class ProductionHistoryVO implements Serializable {
    private static final long serialVersionUID = 1L;
}
