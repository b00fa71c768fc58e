/*
 * View of one 备用金还款 bill: code, state and its repayment lines, each with its own bill code and
 * state.
 */
package com.lorlalio.business.profinance.imprest.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 备用金还款
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class ImprestBackVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String billCode;
    private Integer billState;
    private List<ImprestBackDetailVO> detailList;
}
