package com.lorlalio.business.ztpc.billcode.bean;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;

@Data
public class DcDrawInfoVO extends BaseVO {

    private static final long serialVersionUID = 1L;
}
