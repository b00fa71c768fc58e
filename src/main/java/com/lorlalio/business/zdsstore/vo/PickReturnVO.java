/*
 * Holds a pick-return bill: the project, organisation, supplier organisation and store, the
 * confirm, sign and source states, and the rows in pickReturnDetailList. getStoreManageVO turns
 * the bill into the store request for one store.
 */
package com.lorlalio.business.zdsstore.vo;

import com.lorlalio.business.zdsstore.consts.InOutTypeEnum;
import com.lorlalio.business.zdsstore.util.BillRowFlowUtil;
import com.lorlalio.framework.skeleton.template.BaseVO;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import lombok.Data;

@Data
public class PickReturnVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String billCode;

    private Integer billState;

    private Long contractId;

    private Long projectId;

    private String projectName;

    private Long orgId;

    private String orgName;

    /** 供方（领料单位）的组织 id：推送按此找对方系统 */
    private Long subOrgId;

    private Long storeId;

    private String storeName;

    private String proportionFlag;

    private String relationFlag;

    /** ProsubSignStatusEnum 待确认、已确认、已驳回 */
    private Integer confirmStatus;

    private Integer signStatus;

    /** ProsubSignStatusEnum 自制、供方申请 */
    private Integer sourceType;

    /** 对方系统的单据 id */
    private Long sourceId;

    private String sourceSystemId;

    private List<PickReturnDetailVO> pickReturnDetailList;

    /**
     * 退库单在一个仓库的领料退库参数：每条明细一条退库流水，按其出入明细（inOutId）退回。
     */
    public StoreManageVO getStoreManageVO(PickReturnVO pickReturnVO, Long storeId) {
        // The method reads only its pickReturnVO argument and never this instance's fields.
        List<FlowVO> flowVOList = new ArrayList<>();
        // The bill's detail list must not be null, because it is iterated without a check.
        for (PickReturnDetailVO detail : pickReturnVO.getPickReturnDetailList()) {
            // Each flow starts from BillRowFlowUtil with the bill, the row, the pick-return type
            // and flag 1. The lines below then replace the store, store name, inOutId and
            // quantity.
            FlowVO flowVO = BillRowFlowUtil.getRowFlowVO(pickReturnVO, detail, InOutTypeEnum.领料退库, 1);
            // The store comes from the argument, not from the bill's own storeId, while the store
            // name still comes from the row.
            flowVO.setStoreId(storeId);
            flowVO.setStoreName(detail.getStoreName());
            flowVO.setInOutId(detail.getInOutId());
            flowVO.setNum(detail.getReturnNum());
            flowVOList.add(flowVO);
        }
        StoreManageVO storeManageVO = new StoreManageVO();
        storeManageVO.setStoreId(storeId);
        // The source id and the one-entry rollback list both hold this bill's id.
        storeManageVO.setSourceId(pickReturnVO.getId());
        storeManageVO.setInOutTypeEnum(InOutTypeEnum.领料退库);
        storeManageVO.setFlowVOList(flowVOList);
        storeManageVO.setSourceIdsForRollBack(Collections.singletonList(pickReturnVO.getId()));
        return storeManageVO;
    }
}
