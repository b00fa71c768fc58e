/*
 * Holds one contract clause compared in a change: its content after and before the change, the
 * change type, and its source row id.
 */
package com.lorlalio.business.prosub.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class ChangeClauseVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long srcTblId;

    private Long changeId;

    private String clauseContent;

    private String beforeClauseContent;

    private String changeType;
}
