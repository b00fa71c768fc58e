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

    /** What a change bill compares with the archive (MatLinkerChangeServiceImpl's changed fields). */
    private String name;

    private Integer userType;

    private String mobileLinkPhone;

    private String electronicMail;

    private String address;

    private String certifyFileId;

    /** 启用状态 (1 启用, 2 停用), as updateEnableStatus hands it on. */
    private Integer enableStatus;

    /** The addresses of the linker's files on the platform, uploaded here under newFileIds when asked for. */
    private List<String> filePathList;

    private List<Long> newFileIds;
}
