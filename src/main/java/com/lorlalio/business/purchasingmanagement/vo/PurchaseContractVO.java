package com.lorlalio.business.purchasingmanagement.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import java.util.Date;
import java.util.List;
import java.util.ArrayList;
import com.lorlalio.business.purchasingmanagement.record.vo.RecordPurchasecontractVO;
import lombok.Data;

@Data
public class PurchaseContractVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private List<MaterialplanVO> materialplanList;

    private Integer changeState;

    private List<RecordPurchasecontractVO> recordPurchasecontractList;

    private Integer stage;

    private String stages;

    private Date startDate;

    private Date endDate;

    private String startDates;

    private String endDates;
}
