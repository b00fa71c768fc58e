package com.lorlalio.business.assist.material.vo;

import java.util.Date;
import com.fasterxml.jackson.annotation.JsonFormat;
import com.lorlalio.framework.skeleton.template.BaseVO;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class MaterialChangeVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String billCode;

    private Integer changeDraftType;

    private Long changeFileId;

    private String changeFilePath;

    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date commitDate;

    private String commitUserCode;

    private String commitUserName;

    private Long contractId;

    private Integer performanceStatus;

    private Integer signatureStatus;

    private Long watermarkContractChangeFileId;
}
