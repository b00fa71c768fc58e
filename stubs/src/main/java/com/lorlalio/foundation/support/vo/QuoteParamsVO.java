package com.lorlalio.foundation.support.vo;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * Stand-in for the platform's reference check of several bills of one bill type.
 */
@Data
public class QuoteParamsVO implements Serializable {

    private static final long serialVersionUID = 1L;

    private String billTypeCode;
    private List<Long> billIds;
}
