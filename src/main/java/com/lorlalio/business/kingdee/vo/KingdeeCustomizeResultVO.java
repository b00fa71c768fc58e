package com.lorlalio.business.kingdee.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;

@Data
public class KingdeeCustomizeResultVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String kingdeeStandardResultVO;

    private Boolean success;
}
