/*
 * Carries a start push header with its equipment lines in rentEquipmentStartSubList and the
 * company and org it belongs to.
 */
package com.lorlalio.business.proequipmentcorpout.outrent.vo;

import java.util.Date;
import com.lorlalio.framework.skeleton.template.BaseVO;
import java.util.ArrayList;
import java.util.List;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * The values of PushRentEquipmentStart that its callers send and read.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class OutRentEquipmentStartVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long sourceId;

    /**
     * Starts empty rather than null, so callers can add lines without a null check.
     */
    private List<OutRentEquipmentStartSubVO> rentEquipmentStartSubList = new ArrayList<>();

    private String systemId;

    private Date organizationDate;

    private Long companyId;

    private String companyName;

    private String orgCode;

    private Long orgId;

    private String orgName;
}
