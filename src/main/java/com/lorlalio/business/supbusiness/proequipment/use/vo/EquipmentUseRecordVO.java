/*
 * Carries a use record outside the persistence layer, with the fields of EquipmentUseRecordEntity,
 * start and end dates included, and its EquipmentUseRecordDetailEntity rows, but without column
 * mappings.
 */
package com.lorlalio.business.supbusiness.proequipment.use.vo;

import com.lorlalio.business.supbusiness.proequipment.use.bean.EquipmentUseRecordDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;
import lombok.EqualsAndHashCode;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 设备使用记录
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class EquipmentUseRecordVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String billCode;
    private Integer billState;
    private Long orgId;
    private String orgName;
    private Long projectId;
    private String projectName;
    private Long contractId;
    private String contractName;
    private Long supplierId;
    private String supplierName;
    private String systemId;
    private Long sourceId;
    private Integer supplierSignStatus;
    private Date supOperateTime;
    private String supOperatorName;
    private String supOperatorPhone;
    private String supOperatorUserCode;
    private Date startDate;
    private Date endDate;
    /**
     * The list is named useRecordSubList as on the entity. It starts empty, so a record with no
     * detail rows has size 0, not null.
     */
    private List<EquipmentUseRecordDetailEntity> useRecordSubList = new ArrayList<>();
}
