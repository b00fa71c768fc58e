package com.lorlalio.business.purchasingmanagement.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import java.math.BigDecimal;
import java.util.List;
import java.util.ArrayList;
import com.lorlalio.business.purchasingmanagement.bean.FreighttransferdetailEntity;
import lombok.Data;

@Data
public class FreighttransferVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private List<FreighttransferdetailEntity> freighttransferdetailList;

    private Integer billState;

    private BigDecimal totalAmount;

    private BigDecimal uncollectedAmount;
}
