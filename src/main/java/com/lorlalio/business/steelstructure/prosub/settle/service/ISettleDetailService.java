/*
 * Declares a service over SettleDetailEntity that returns detail rows as entities or as
 * SettleDetailVO lists. Rows are looked up by settle id, by contract id, or by type, settle id and
 * date. The paged query takes a MyBatis-Plus Page and returns an IPage, filtered by type, settle
 * id, detail type name and a list of third detail type names.
 */
package com.lorlalio.business.steelstructure.prosub.settle.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.settle.vo.SettleDetailVO;
import com.lorlalio.business.settle.bean.SettleDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.Date;
import java.util.List;

public interface ISettleDetailService extends IBaseService<SettleDetailEntity> {

    List<SettleDetailVO> selectDetailRecordAndTotalProcessNum(Long settleId);

    List<SettleDetailVO> selectDetailTotalNodeNum(Long settleId);

    List<SettleDetailEntity> queryDetailList(Integer type, Long settleId, Date settleDate);

    IPage<SettleDetailEntity> selectPageDetail(Page<SettleDetailEntity> pageInfo, Integer type, Long settleId, String detailTypeName, List<String> thirdDetailTypeNames);

    List<SettleDetailVO> addDetail(Long settleId);

    List<SettleDetailEntity> queryContractDetail(Long contractId);
}
