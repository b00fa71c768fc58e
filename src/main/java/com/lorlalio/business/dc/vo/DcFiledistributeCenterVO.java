package com.lorlalio.business.dc.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import java.util.List;
import lombok.Data;

@Data
public class DcFiledistributeCenterVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private List<DcFiledistributeCenterVO> children;
    private List<DcFileissueRecordVO> dcFileissueRecordList;
    private String fileCode;
    private String fileName;
    private String fileVsn;
    private String fileInternalCode;
    private String fileSts;

    private String fileStsCn;
}
