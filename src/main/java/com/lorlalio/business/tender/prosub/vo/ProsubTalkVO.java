package com.lorlalio.business.tender.prosub.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.util.Date;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * The view of {@link com.lorlalio.business.tender.prosub.bean.ProsubTalkEntity} with the changes of its end time and
 * the bidders of its document.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class ProsubTalkVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String billCode;
    private Long billId;
    private Integer talkNum;
    private Date offerEndTime;
    private Integer publishFlag;
    private Long projectId;
    private String projectName;
    private Long orgId;
    private String orgName;
    private String memo;
    private List<ProsubTalkDetailVO> talkDetailList;
    private List<ProsubDocumentSupplierVO> supplierList;
}
