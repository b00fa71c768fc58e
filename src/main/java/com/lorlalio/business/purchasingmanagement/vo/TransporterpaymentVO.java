package com.lorlalio.business.purchasingmanagement.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import java.util.List;
import java.util.ArrayList;
import com.lorlalio.business.purchasingmanagement.bean.TransporterpaymentdetailEntity;
import lombok.Data;

@Data
public class TransporterpaymentVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Integer prepayment;

    private List<TransporterpaymentdetailEntity> transporterpaymentdetailList;
}
