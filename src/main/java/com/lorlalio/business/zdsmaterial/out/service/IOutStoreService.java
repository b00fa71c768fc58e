/*
 * Service contract for out-store bills. It covers saving and deleting, stock changes on submit and
 * approval with their rollbacks, stock checks, confirm state, pushing to a supplier centre, and
 * paged listing. inOutStore and inOutStoreRollback pair up by the isIn flag, in the same way as
 * the disposal service.
 */
package com.lorlalio.business.zdsmaterial.out.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.lorlalio.business.zdsmaterial.out.bean.OutStoreEntity;
import com.lorlalio.business.zdsmaterial.out.vo.OutStoreVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

public interface IOutStoreService extends IBaseService<OutStoreEntity> {

    /**
     * 保存出库单
     * @param outStoreVO
     * @return
     */
    CommonResponse<OutStoreVO> saveOrUpdate(OutStoreVO outStoreVO);

    /**
     * 删除出库单
     * @param outStoreVOs
     * @return
     */
    CommonResponse<String> del(List<OutStoreVO> outStoreVOs);

    /**
     * 修改对账供应商推送单据信息
     * @param request
     * @return
     */
    public String updateBillSupSignSyncInfo(HttpServletRequest request);

    /**
     * 推送订单
     * @param outStoreEntity
     */
    public boolean pushBillToSupCenter(OutStoreEntity outStoreEntity);

    /**
     * 更新待推送的出库单信息
     * @param outStoreEntity
     */
    public CommonResponse<String> updatePushBill(OutStoreEntity outStoreEntity);

    /**
     * 出库单的库存变化（单据提交时：预计出库，审批通过：实际出库）
     * @param outStoreEntity
     */
    public Boolean inOutStore(OutStoreEntity outStoreEntity, Boolean isIn);

    /**
     * 出库单的库存变化（退审：预计出库恢复，作废：实际出库恢复）
     * @param outStoreEntity
     */
    public Boolean inOutStoreRollback(OutStoreEntity outStoreEntity, Boolean isIn);

    /**
     * Takes the bill as a VO and reports its outcome as a String rather than a CommonResponse.
     */
    public String updateBillConfirmState(OutStoreVO outStoreVO);

    /**
     * Given header ids and sub-row ids, returns one Boolean per Long key saying whether confirming
     * is allowed.
     */
    public Map<Long, Boolean> queryConfirmEnable(List<Long> idList, List<Long> subIdList);

    /**
     * 查询详情
     * @param id
     * @return
     */
    public OutStoreVO queryDetail(Long id);

    /**
     * A stock check separate from validateOutNum, which is documented as the one used at out-store
     * time to stop stock going negative.
     */
    public Boolean validateStoreNum(OutStoreVO outStoreVO);

    /**
     * 出库时，校验库存数量是否小于出库数量，以便于库存超额出库时，提出异常，终止执行。
     * @param outStoreVO
     * @return
     */
    public Boolean validateOutNum(OutStoreVO outStoreVO);

    /**
     *出库单保存
     *
     */
    public boolean saveOutStore(HttpServletRequest request);

    /**
     * 出库单作废
     * @param outStoreVO
     * @return
     */
    public boolean delOutStore(OutStoreVO outStoreVO);

    /**
     * Reads one page of out-store bills as VOs, with filters and paging taken from the QueryParam.
     */
    public IPage<OutStoreVO> queryOutStoreList(QueryParam param);

}
