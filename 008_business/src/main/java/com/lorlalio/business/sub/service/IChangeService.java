package com.lorlalio.business.sub.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.lorlalio.business.sub.bean.SubChangeEntity;
import com.lorlalio.business.sub.vo.SubChangeDetailVO;
import com.lorlalio.business.sub.vo.SubChangeRecordVO;
import com.lorlalio.business.sub.vo.SubChangeVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

/**
 * 合同变更应用 服务类
 * </p>
 *
 */
public interface IChangeService extends IBaseService<SubChangeEntity> {

    /**
     * 保存对象
     *
     * @param subChangeVO 实体对象
     * @return SubChangeVO
     */
    SubChangeVO insertOrUpdate(SubChangeVO subChangeVO);

    /**
     * 单条查询明细
     * @param id 主键ID
     * @return SubChangeVO
     */
    SubChangeVO queryDetail(Long id);

    /***
     * 删除数据
     * @param subChangeVOList 实体对象
     * @return CommonResponse<String>
     */
    CommonResponse<String> deleteByIds(List<SubChangeVO> subChangeVOList);

    /**
     * 列表查询分包合同变更
     * @param queryParam
     * @return
     */
    CommonResponse<IPage<SubChangeVO>> queryListVOs(QueryParam queryParam);

    /**
     * 根据合同ID生成合同变更
     * @param contractId
     * @return
     */
    SubChangeVO addConvertByConId(Long contractId);

    /**
     * 判断是否为已归档的变更数据
     */
    SubChangeRecordVO queryDetailRecord(Long id);

    /**
     * 清单导入时校验结算数量
     * @param list
     * @return
     */
    List<SubChangeDetailVO> checkDetailSettle(List<SubChangeDetailVO> list);

    /**
     * 变更
     * @param list
     * @return
     */
    List<SubChangeDetailVO> checkChangeDetailSettle(List<SubChangeDetailVO> list);
}
