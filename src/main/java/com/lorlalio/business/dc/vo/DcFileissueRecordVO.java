package com.lorlalio.business.dc.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;

@Data
public class DcFileissueRecordVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String fileCode;
    private String fileName;
    private String fileVsn;
    private String fileInternalCode;
}
