package com.lorlalio.business.sub.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.lorlalio.business.sub.bean.SubFinishEntity;
import com.lorlalio.business.sub.vo.SubFinishRecordVO;
import com.lorlalio.business.sub.vo.SubFinishVO;
import com.lorlalio.business.sub.vo.SubParamsCheckVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.math.BigDecimal;
import java.util.List;

/**
 * 分包合同进度应用 服务类
 * </p>
 *
 */
public interface ISubFinishService extends IBaseService<SubFinishEntity> {

    /**
     * 保存对象
     *
     * @param subFinishVO 实体对象
     * @return SubFinishVO
     */
    SubFinishVO insertOrUpdate(SubFinishVO subFinishVO);

    /**
     * 单个查询明细
     *
     * @param id (单据ID)
     * @return SubFinishVO
     */
    SubFinishVO queryDetail(Long id);

    /**
     * 列表查询分包合同进度
     *
     * @param queryParam 查询条件
     * @return CommonResponse<IPage<SubFinishVO>>
     */
    CommonResponse<IPage<SubFinishVO>> queryListVOs( QueryParam queryParam);

    /**
     * 删除数据
     *
     * @param subFinishVOList 需要删除的实体
     * @return CommonResponse<String>
     */
    CommonResponse<String> deleteByIds(List<SubFinishVO> subFinishVOList);

    /**
     * @param id (单据ID)
     * @return SubFinishRecordVO
     */
    SubFinishRecordVO queryDetailRecord(Long id);

    /**
     * 查询进度信息中的明细(通过合同id，条件id)
     *
     * @param id (合同ID)
     * @return SubFinishVO
     */
    SubFinishVO queryDetailAdd(Long id);

    /**
     * 导出数据
     *
     * @param queryParam 查询条件
     * @return List<SubFinishVO>
     */
    List<SubFinishVO> queryExportList(QueryParam queryParam);

    /**
     * 校验参数
     *
     * @param type 分包合同类型
     * @param applyNum 工程量
     * @param applyMny 本期应付款
     * @param contractId 合同ID
     * @return SubParamsCheckVO
     */
    SubParamsCheckVO checkParams(Integer type, BigDecimal applyNum, BigDecimal applyMny, Long contractId);
}
