package com.lorlalio.business.rmat.vo;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * 单价流水API的参数: the flows to insert, or the bills (sourceIds, billTypeCode) whose flows are deleted.
 */
@Data
public class PriceFlowApiVO implements Serializable {

    private static final long serialVersionUID = 1L;

    private List<PriceFlowVO> flowList;

    private List<Long> sourceIds;

    private String billTypeCode;
}
