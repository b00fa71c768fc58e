package com.lorlalio.foundation.share.vo.dto;

import com.lorlalio.framework.skeleton.template.BaseVO;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Stand-in for a supplier of the platform's supplier archive as its supplier service hands it, with what it supplies (comma-separated material category ids).
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class SupplierDTO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String name;
    private String socialCreditCode;
    private String taxpayerType;
    private String projectContentId;
    private String materialContentId;
    private String serviceContentId;
}
