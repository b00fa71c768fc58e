package com.lorlalio.business.purchasingmanagement.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import java.util.List;
import java.util.ArrayList;
import com.lorlalio.business.purchasingmanagement.bean.MaterialpaymentdetailEntity;
import lombok.Data;

@Data
public class MaterialpaymentVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Integer prepayment;

    private List<MaterialpaymentdetailEntity> materialpaymentdetailList;
}
