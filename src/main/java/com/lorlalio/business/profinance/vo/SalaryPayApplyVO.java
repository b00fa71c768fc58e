package com.lorlalio.business.profinance.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

@Data
public class SalaryPayApplyVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String billCode;

    private Integer billState;

    private Long projectId;

    private Long contractId;

    private String contractCode;

    private Long paySupplierId;

    private Integer payType;

    private Integer isRepeatBill;

    private BigDecimal applyTaxMny;

    private BigDecimal actualPaidTaxMny;

    private BigDecimal actualPaidMny;

    private BigDecimal actualPaidTax;

    private Integer payState;

    private List<SalaryPayApplyDetailVO> salaryList = new ArrayList<>();
}
