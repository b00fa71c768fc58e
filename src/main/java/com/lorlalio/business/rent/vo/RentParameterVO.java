package com.lorlalio.business.rent.vo;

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
public class RentParameterVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long rentTypeId;

    private Long equipmentId;

    private List<RentParameterDetailVO> rentParameterDetailList = new ArrayList<>();

    private String factoryCode;
}
