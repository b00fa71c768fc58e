/*
 * Claim head with its detail tree, the form the claim save takes and the claim detail query
 * returns.
 */
package com.lorlalio.business.income.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import lombok.Data;

/**
 * 索赔单，带明细（树）
 */
@Data
public class ClaimVo extends BaseVO {

    private static final long serialVersionUID = 1L;

    /**
     * On edit, an empty code is set to null so the insert's automatic code generation runs.
     */
    private String billCode;

    private Long contractId;

    /** 保存时所依据的合同版本 */
    private Integer contractVersion;

    private Date occurDate;

    private Integer changeType;

    private BigDecimal replyMny;

    /**
     * On save, each row's rowState picks add, edit or del, and rows with any other state are
     * ignored.
     */
    private List<ClaimDetailVo> checkList;
}
