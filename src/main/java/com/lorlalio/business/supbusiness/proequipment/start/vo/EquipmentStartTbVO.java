/*
 * Holds an equipment start bill in reduced form: header ids and names, bill state, system and
 * source ids, and the EquipmentStartDetailEntity rows. It lacks the code and supplier sign-off
 * fields that EquipmentStartVO adds.
 */
package com.lorlalio.business.supbusiness.proequipment.start.vo;

import com.lorlalio.business.supbusiness.proequipment.start.bean.EquipmentStartDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;
import lombok.EqualsAndHashCode;
import java.util.ArrayList;
import java.util.List;

/**
 * 施工方推送的设备启用
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class EquipmentStartTbVO extends BaseVO {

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
    /**
     * The list is empty by default, so a bill sent without details has a zero-length list.
     */
    private List<EquipmentStartDetailEntity> equipmentStartDetailList = new ArrayList<>();
}
