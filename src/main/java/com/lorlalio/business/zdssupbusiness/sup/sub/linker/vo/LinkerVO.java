package com.lorlalio.business.zdssupbusiness.sup.sub.linker.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A linker of a subcontractor as the platform answers it.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class LinkerVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    /** The linker's type: 2 sees only his own bills, the others all bills of the supplier. */
    private Integer typeId;

    /** The addresses of the linker's files on the platform, uploaded here under newFileIds when asked for. */
    private List<String> filePathList;

    private List<Long> newFileIds;
}
