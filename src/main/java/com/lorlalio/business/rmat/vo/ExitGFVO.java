package com.lorlalio.business.rmat.vo;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * An exit bill as the suppliers' system takes it: ids of the source systems as text, dates as
 * yyyy-MM-dd, the photo and signature files as comma-separated paths.
 */
@Data
public class ExitGFVO implements Serializable {

    private static final long serialVersionUID = 1L;

    private String id;
    private Long applyId;
    private String orgId;
    private String orgName;
    private Long corpId;
    private String corpName;
    private String corpSourceId;
    private Integer confirmFlag;
    private String projectId;
    private String projectName;
    private String billCode;
    private String supplierId;
    private String supplierName;
    private String contractId;
    private String contractName;
    private String contractCode;
    private String exitDate;
    private String exitNote;
    private String linkName;
    private String linkTelephone;
    private String pkCreator;
    private String sysmark;
    private String creatorName;
    private String creatorDate;
    private String sceneurl;
    private String czsignurl;
    private String jlsingurl;
    private List<ExitDetailGFVO> exitDetailList;
}
