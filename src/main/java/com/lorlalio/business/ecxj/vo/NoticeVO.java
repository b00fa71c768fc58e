/*
 * Transfer form of NoticeEntity. CompareServiceImpl.generateCompareBill takes one, maps it into a
 * CompareVO and iterates noticeSupplierEntities, which must therefore be non-null when a bill is
 * generated.
 */
package com.lorlalio.business.ecxj.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.util.Date;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A notice with the suppliers it invites.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class NoticeVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String billCode;
    private String tenderNo;
    private Long settingId;
    private Long cropId;
    private String cropSourceId;
    private String cropName;
    private String projectName;
    private String materialTypeName;
    private Date submitDeadline;
    private String wjLinkman;
    private String wjLinkphone;
    private List<NoticeSupplierVO> noticeSupplierEntities;
}
