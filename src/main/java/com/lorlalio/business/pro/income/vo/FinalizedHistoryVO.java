package com.lorlalio.business.pro.income.vo;

import java.io.Serializable;

import lombok.Data;

/**
 * The history of a finalized settlement.
 */
@Data
public class FinalizedHistoryVO implements Serializable {
    private static final long serialVersionUID = 1L;
}
