package com.lorlalio.business.signaturemanage.vo;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * 签章动作: a seal or personal signature of one party and who signs it.
 */
@Data
public class SealInfoVO implements Serializable {

    private static final long serialVersionUID = 1L;

    private String signActionType;
    private String name;
    private Integer sealSignOrder;
    private List<OldSignatoryVO> signatoryVOList;
}
