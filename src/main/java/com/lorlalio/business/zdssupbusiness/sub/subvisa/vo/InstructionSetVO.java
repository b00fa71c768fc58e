/*
 * Plain Lombok copy of InstructionSetEntity for the page and the far side. The detail lines are
 * carried as InstructionSetDetailVO objects, and the class has no table annotations.
 */
package com.lorlalio.business.zdssupbusiness.sub.subvisa.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.List;

/**
 * The page's and the far side's view of InstructionSetEntity.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class InstructionSetVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private List<InstructionSetDetailVO> detailList;

    private Integer instructionSetStatus;

    private Long sourceId;

    private Long supplierId;
}
