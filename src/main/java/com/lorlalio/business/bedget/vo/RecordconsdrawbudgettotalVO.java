package com.lorlalio.business.bedget.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Getter;
import lombok.Setter;

/**
 * What the Recordconsdrawbudgettotal controller returns and takes: the fields of RecordconsdrawbudgettotalEntity.
 */
@Getter
@Setter
public class RecordconsdrawbudgettotalVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String billCode;
}
