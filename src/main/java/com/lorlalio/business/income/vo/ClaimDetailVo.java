/*
 * Claim detail row exchanged with the page; children nests rows into the tree.
 */
package com.lorlalio.business.income.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.util.List;

import lombok.Data;

/**
 * 索赔单明细，按 tid/tpid 成树
 */
@Data
public class ClaimDetailVo extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long claimId;

    private Long parentId;

    private String tid;

    /**
     * Holds the parent row's tid; root rows have it empty and keep their parentId on save.
     */
    private String tpid;

    private String code;

    private List<ClaimDetailVo> children;
}
