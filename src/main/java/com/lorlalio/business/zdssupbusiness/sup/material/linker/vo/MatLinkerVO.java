package com.lorlalio.business.zdssupbusiness.sup.material.linker.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A linker of a material supplier as the platform answers it (the supplier's user entrusted with the supplier).
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class MatLinkerVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    /** The linker's id in the supplier's own system. */
    private String thirdSourceId;

    /** The addresses of the linker's files on the platform, uploaded here under newFileIds when asked for. */
    private List<String> filePathList;

    private List<Long> newFileIds;

    /** The archive's change state (SupLinkerEnum): 变更中 while a change bill is open. */
    private Integer changeStatus;

    /** 启用状态 (1 启用, 2 停用), as updateEnableStatus hands it on. */
    private Integer enableStatus;
}
