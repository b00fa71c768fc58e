package com.lorlalio.business.ecxj.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.util.Date;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A notice as the suppliers' system takes it: one supplier (with its id there), the winner named, its products
 * and files.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class NoticeSuplVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String billCode;
    private String tenderNo;
    private String cropName;
    private String projectName;
    private String materialTypeName;
    private Date submitDeadline;
    private String wjLinkman;
    private String wjLinkphone;
    private String supplierSourceId;
    private String supplierName;
    private String supplierCreditCode;
    private String tenderSupplier;
    private List<NoticeSuplProductVO> noticeSuplProductEntities;
    private List<FileVO> fileList;
}
