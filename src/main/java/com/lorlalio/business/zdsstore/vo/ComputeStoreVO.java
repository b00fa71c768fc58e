/*
 * Carries a store id, an update flag and a list of FlowVO flows for a store computation.
 */
package com.lorlalio.business.zdsstore.vo;

import java.util.List;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;

@Data
public class ComputeStoreVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long storeId;

    private Boolean updateFlag;

    private List<FlowVO> flowVOList;
}
