/*
 * Carries one order: its states, supplier, denial reason, the supplier operator's details and the
 * order rows as entities. Most state fields are strings, while billState is an Integer.
 */
package com.lorlalio.business.assist.material.vo;

import java.util.Date;
import com.fasterxml.jackson.annotation.JsonFormat;
import com.lorlalio.business.assist.material.bean.MaterialOrderDetailEntity;
import java.util.List;
import com.lorlalio.framework.skeleton.template.BaseVO;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class MaterialOrderVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Integer billState;

    private String receiveState;

    /**
     * This is a primitive boolean, so it reads false until it is set and can never be null. Lombok
     * names its getter isShareBtnVisible, which Jackson exposes as the JSON property
     * shareBtnVisible.
     */
    private boolean shareBtnVisible;

    private String receiveStateName;

    private String billCode;

    private String deliverState;

    private String disableState;

    private List<MaterialOrderDetailEntity> orderDetailList;

    private Long supplierId;

    private String denialReason;

    private Long linkId;

    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date supOperateTime;

    private String supOperatorName;

    private String supOperatorPhone;

    private String supOperatorUserCode;
}
