package com.lorlalio.business.fbxt.odd.vo.sysupl;

import java.util.List;

import lombok.Data;

/**
 * The supplier's decision on an apply (oddStatus 1 rejects), by its manager, with its opinion and files.
 */
@Data
public class OddApplyRequest {

    private Long pkOddApply;
    private Integer oddStatus;
    private String manager;
    private String managname;
    private String opinion;
    private List<FileRelation> bcfileList;
}
