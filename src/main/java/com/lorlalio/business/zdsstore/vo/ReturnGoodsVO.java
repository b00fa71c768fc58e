/*
 * Holds a goods-return bill: its business type, store, out date, project, organisation, supplier,
 * sign state, source ids and rows. It also builds the store request for the bill.
 */
package com.lorlalio.business.zdsstore.vo;

import com.lorlalio.business.zdsstore.consts.InOutTypeEnum;
import com.lorlalio.business.zdsstore.util.BillRowFlowUtil;
import com.lorlalio.framework.skeleton.template.BaseVO;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import lombok.Data;

@Data
public class ReturnGoodsVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String billCode;

    private Integer billState;

    private Integer businessType;

    private Long storeId;

    private String storeName;

    private Date outDate;

    private Long projectId;

    private String projectName;

    private Long orgId;

    private String orgName;

    private Long supplierId;

    private String supplierName;

    private Integer signStatus;

    /** 推送供方时：本系统编码与本单 id（供方按此找到其副本） */
    private String sourceSystemId;

    private String sourceId;

    private List<ReturnGoodsDetailVO> returnGoodsDetailList;

    /**
     * 退货单的仓库出入库参数：每条明细一条材料退货出库流水（未生效），回滚按本单 id。
     */
    public StoreManageVO getStoreManageVO(ReturnGoodsVO returnGoodsVO) {
        // The method reads only its returnGoodsVO argument, not this instance's fields.
        List<FlowVO> flowVOList = new ArrayList<>();
        // A null detail list gives an empty flow list instead of an error, and the request still
        // carries the rollback id.
        if (returnGoodsVO.getReturnGoodsDetailList() != null) {
            for (ReturnGoodsDetailVO detail : returnGoodsVO.getReturnGoodsDetailList()) {
                // Each flow starts from BillRowFlowUtil with the bill, the row, the
                // material-return type and flag 0. It then takes the bill's store and store name,
                // the row's returnNum, and the bill's outDate as its source bill date.
                FlowVO flowVO = BillRowFlowUtil.getRowFlowVO(returnGoodsVO, detail, InOutTypeEnum.材料退货, 0);
                flowVO.setStoreId(returnGoodsVO.getStoreId());
                flowVO.setStoreName(returnGoodsVO.getStoreName());
                flowVO.setNum(detail.getReturnNum());
                flowVO.setSourceBillDate(returnGoodsVO.getOutDate());
                flowVOList.add(flowVO);
            }
        }
        // Unlike the pick return, this request gets no storeId, sourceId or type, only the flows
        // and the rollback id.
        StoreManageVO storeManageVO = new StoreManageVO();
        storeManageVO.setFlowVOList(flowVOList);
        storeManageVO.setSourceIdsForRollBack(Collections.singletonList(returnGoodsVO.getId()));
        return storeManageVO;
    }
}
