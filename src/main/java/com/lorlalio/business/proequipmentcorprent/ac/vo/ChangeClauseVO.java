/*
 * Holds one clause's text before and after a change, tied to the change by changeId and to its
 * source row by srcTblId, with changeType alongside.
 */
package com.lorlalio.business.proequipmentcorprent.ac.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class ChangeClauseVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long changeId;

    private Long srcTblId;

    private String beforeClauseContent;

    private String clauseContent;

    private String changeType;
}
