package com.lorlalio.business.record.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import lombok.Getter;
import lombok.Setter;

/**
 * What the Recordsubpackagematerialanalysis controller returns and takes: the fields of its entity.
 */
@Getter
@Setter
public class RecordsubpackagematerialanalysisVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String billCode;
}
