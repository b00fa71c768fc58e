package com.lorlalio.business.assist.store.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;

@Data
public class OtherInVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String billCode;

    private Integer billState;

    private Integer sourceType;

    private String sourceTypeName;

    private String billStateName;
}
