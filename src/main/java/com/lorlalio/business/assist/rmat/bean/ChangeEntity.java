package com.lorlalio.business.assist.rmat.bean;

import java.util.Date;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

@Data
@TableName("ejc_assistrmat_change")
public class ChangeEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private String billCode;

    private Integer changeDraftType;

    private Long changeFileId;

    private String changeFilePath;

    private Date commitDate;

    private Long contractId;

    private Integer performanceStatus;

    private Integer signatureStatus;

    private Long watermarkContractChangeFileId;
}
