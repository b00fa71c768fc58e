package com.lorlalio.business.sub.mapper;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.lorlalio.business.sub.bean.SubContractEntity;
import com.lorlalio.business.sub.vo.SubContractDetailVO;
import com.lorlalio.business.sub.vo.SubProjectReportVo;
import com.lorlalio.business.sub.vo.SubProjectSettleNumVO;
import com.lorlalio.business.sub.vo.SubSqlParam;
import com.lorlalio.business.sub.vo.warn.SubWarnVo;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * 合同 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface SubContractMapper extends BaseCrudMapper<SubContractEntity> {

    /**
     * 根据工程Id列表查询分包合同总额
     * @param sqlParamList 查询类型参数
     * @return
     */
    List<Map<String,Object>> payMnyWarn(@Param("sqlParamList") List<SubSqlParam> sqlParamList);

    /**
     * 根据工程Id列表查询分包合同预付款额度
     *
     *
     * @param sqlParamList 查询类型参数
     * @return
     */
    List<Map<String,Object>> prePayMnyWarn(@Param("sqlParamList") List<SubSqlParam> sqlParamList);

    /**
     * 根据工程Id列表查询分包合同结算金额
     *
     *
     * @param sqlParamList 查询类型参数
     * @return
     */
    List<Map<String,Object>> finishMnyWarn(@Param("sqlParamList") List<SubSqlParam> sqlParamList);

    /**
     * 根据工程Id列表查询分包合同累计付款金额
     *
     *
     * @param sqlParamList 查询类型参数
     * @return
     */
    List<Map<String,Object>> invoicePayMnyWarn(@Param("sqlParamList") List<SubSqlParam> sqlParamList);

    /**
     * 根据工程Id列表查询分包合同累计开厂商发票金额
     *
     * @param sqlParamList 查询类型参数
     * @return
     */
    List<Map<String,Object>> invoiceContractMnyWarn(@Param("sqlParamList") List<SubSqlParam> sqlParamList);

    /**
     * 工程数字大屏-租户合同总额
     * @param tenantIds
     * @return
     */
    List<SubWarnVo> subProjectOutMny(@Param("tenantIds") List<Long> tenantIds);
    /**
     * 项目数字大屏-近12个月分包签约金额
     * @param projectId 项目ID
     * @return
     */
    List<SubProjectReportVo> getMonthSubMny(@Param("projectId") Long projectId,@Param("lastDay")Integer lastDay);
    /**
     * 项目数字大屏-当前分包协议金额及合同签约人数
     * @param projectId 项目ID
     * @return
     */
    BigDecimal getSubContract(@Param("projectId") Long projectId);
    /**
     * 项目数字大屏-分包当前结算人数
     * @param projectIds 项目ID
     * @return
     */
    List<SubProjectSettleNumVO> getSubSettleNum(@Param("projectIds") List<Long> projectIds);

    /**
     * 合同导出Excel 查询
     *
     * @param params 查询参数
     * @return List<SubContractDetailVO>
     */
    List<SubContractDetailVO> queryContractDetailList(Map<String,Object> params);

    /**
     * 临时设置 实际造成金额
     *
     * @param projectId
     * @param id
     * @param contractId
     * @return java.math.BigDecimal
     */
    BigDecimal fetchSjzcje(@Param("projectId") Long projectId, @Param("id") Long id, @Param("contractId") Long contractId);

    List<SubContractDetailVO> queryApplySubCount( IPage page, @Param("ew") QueryWrapper queryParam);
}
