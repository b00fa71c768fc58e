package com.lorlalio.business.bedget.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Getter;
import lombok.Setter;

/**
 * What the Recordmaterialanalysis controller returns and takes: the fields of RecordmaterialanalysisEntity.
 */
@Getter
@Setter
public class RecordmaterialanalysisVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String billCode;
}
