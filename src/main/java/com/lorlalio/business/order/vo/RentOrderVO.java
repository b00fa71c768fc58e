package com.lorlalio.business.order.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import java.util.ArrayList;
import java.util.List;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class RentOrderVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private List<RentOrderDetailVO> rentOrderDetailList = new ArrayList<>();

    private String rentType;

    private Long supplierId;
}
