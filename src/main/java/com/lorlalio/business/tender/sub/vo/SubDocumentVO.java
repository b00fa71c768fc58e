package com.lorlalio.business.tender.sub.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * The view of {@link com.lorlalio.business.tender.sub.bean.SubDocumentEntity}, with the experts drawn for it.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class SubDocumentVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long inviteId;
    private Long employeeId;
    private String employeeName;
    private String employeeMobile;
    private List<SubDocumentExpertVO> documentExpertList;
}
