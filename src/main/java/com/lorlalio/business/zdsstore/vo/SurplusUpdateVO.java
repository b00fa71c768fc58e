/*
 * Carries a store's surplus update: the material ids, the store id, the SurplusVO rows and a list
 * of FlowVO flows.
 */
package com.lorlalio.business.zdsstore.vo;

import java.util.List;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;

@Data
public class SurplusUpdateVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private List<Long> materialIds;

    private Long storeId;

    private List<SurplusVO> surplusVOList;

    private List<FlowVO> flowVOList;
}
