/*
 * Carries a material's automatic-weighing setting for a project. Its materialIdList field has no
 * counterpart field in WagonMaterialEntity.
 */
package com.lorlalio.business.weigh.wagon.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 材料自动称重设置; materialIdList: the materials asked for.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class WagonMaterialVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long projectId;
    private Long materialId;
    private Integer automaticWeigh;
    private List<Long> materialIdList;
}
