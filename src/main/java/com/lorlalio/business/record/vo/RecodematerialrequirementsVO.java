package com.lorlalio.business.record.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import lombok.Getter;
import lombok.Setter;

/**
 * What the Recodematerialrequirements controller returns and takes: the fields of RecodematerialrequirementsEntity.
 */
@Getter
@Setter
public class RecodematerialrequirementsVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String billCode;
}
