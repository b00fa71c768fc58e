/*
 * Carries a tender template header with its name, code, tender type, retender flag and bill state.
 * Its detail rows go in templateTenderDetailList, and each of those may nest further rows through
 * children.
 */
package com.lorlalio.business.tender.template.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.util.List;

import lombok.Data;

/**
 * The view of {@link com.lorlalio.business.tender.template.bean.TemplateTenderEntity} that callers send and receive.
 */
@Data
public class TemplateTenderVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Integer tenderType;
    private String templateName;
    private Boolean retenderFlag;
    private String templateCode;
    private String createUnit;
    private String billCode;
    private Integer billState;
    private List<TemplateTenderDetailVO> templateTenderDetailList;
}
