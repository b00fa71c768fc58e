/*
 * Carries the result of a use calculation: an error message, the store request it worked on, and
 * the flows, links, surplus rows and material prices to update.
 */
package com.lorlalio.business.zdsstore.vo;

import java.util.List;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;

@Data
public class UseCalculateVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String errorMsg;

    private StoreManageVO storeManageVO;

    private List<FlowVO> updateFlowVOList;

    private List<InOutVO> updateInOutVOList;

    private List<SurplusVO> updateSurplusVOList;

    private List<UseMaterialPriceVO> useMaterialPriceVOList;
}
