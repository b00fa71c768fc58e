/*
 * Service contract for settle detail rows: accumulated process values per contract, date-bounded
 * lists, a paged search and the detail rows offered when adding to a settle bill.
 */
package com.lorlalio.business.settle.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.settle.bean.SettleDetailEntity;
import com.lorlalio.business.settle.vo.SettleDetailVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.Date;
import java.util.List;

public interface ISettleDetailService extends IBaseService<SettleDetailEntity> {
    /**
     * 根据合同id 查询明细记录 及 非最终结明细记录 的 累计施工产值
     *
     * @param contractId
     * @return
     */
    List<SettleDetailVO> selectDetailRecordAndTotalProcessNum(Long contractId);


    List<SettleDetailVO> selectDetailTotalNodeNum(Long contractId);

    List<SettleDetailEntity> queryDetailList(Integer settleType,Long contractId, Date settleDate);

    /**
     * Parallels the mapper's queryPageDetail under the name selectPageDetail, and the id list
     * passes as strings.
     */
    IPage<SettleDetailEntity> selectPageDetail(Page<SettleDetailEntity> page, Integer settleType,Long contractId,String searchText, List<String> oldIdList);

    /**
     * Returns VOs rather than entities, keyed only by contract id.
     */
    List<SettleDetailVO> addDetail(Long contractId);

    /**
     * 根据合同id查询合同清单-最小节点数据
     *
     * @param contractId
     * @return
     */
    List<SettleDetailEntity> queryContractDetail(Long contractId);
}
