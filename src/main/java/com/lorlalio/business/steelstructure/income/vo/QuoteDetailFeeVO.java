package com.lorlalio.business.steelstructure.income.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 规费税金 (fee item) of a quote's detail, as a tree: tid and tpid link a row to its parent, children holds its rows.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class QuoteDetailFeeVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long detailId;

    private String detailIndex;

    private Long parentId;

    private Boolean leafFlag;

    private String tid;

    private String tpid;

    private String shadowId;

    private List<QuoteDetailFeeVO> children;
}
