package com.lorlalio.business.purchasingmanagement.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import java.util.Date;
import java.util.List;
import java.util.ArrayList;
import lombok.Data;

@Data
public class MaterialplanVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String billCode;

    private List<PurchasedetilVO> purchasedetilList;

    private Date starDate;

    private Date endDate;

    private Integer isColse;

    private String isColses;

    private String materialplanBillCode;

    private String startDates;

    private String endDates;
}
