/*
 * Material contract service. Beyond the IBaseService CRUD operations, it saves and checks
 * contracts, validates codes, totals contract amounts and serves warning and report queries.
 * Warning queries take either SqlParam lists or lists of organization or project ids. Price
 * initialization and parameter checking take the same type, id and MaterialPriceVO inputs. The
 * enquiry count takes varargs, so it can be called with any number of ids, including none.
 */
package com.lorlalio.business.material.service;

import com.lorlalio.business.bidprice.material.vo.MaterialPicketageVO;
import com.lorlalio.business.material.bean.MaterialContractEntity;
import com.lorlalio.business.material.controller.SqlParam;
import com.lorlalio.business.material.vo.MaterialContractVO;
import com.lorlalio.business.material.vo.MaterialPriceVO;
import com.lorlalio.business.material.vo.MaterialReportVo;
import com.lorlalio.business.material.vo.ParamsCheckVO;
import com.lorlalio.business.material.vo.warn.MaterialWarnVo;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

public interface IMaterialContractService extends IBaseService<MaterialContractEntity> {

    List<MaterialContractVO> queryContractTaxWarnContract(List<SqlParam> paramList);

    public MaterialContractVO save(MaterialContractVO materialContractVO);

    /**
     * 统计三张单据下的总金额
     */
    Map<String, Object> countContractAmount(QueryParam param);

    boolean codeCheck(Long id, String code);

    void checkContract(Long id);

    /**
     * 库存过高，出库单超时未报
     * @return list
     */
    List<Map<String, Object>> queryAllWarnContracts(List<SqlParam> paramList);

    /**
     * Takes a list of project ids and returns a single list of MaterialWarnVo, so several projects
     * can be queried in one call.
     */
    List<MaterialWarnVo> materialProjectOutMny(List<Long> projectIds);

    /**
     * 合同分析模块（材料）
     */
    List<MaterialReportVo> getMonthMaterialMny(Long orgId, Integer timestamp);

    /**
     * Returns one report for the organization, whereas getMonthMaterialMny also takes a timestamp
     * and returns a list.
     */
    MaterialReportVo getMaterialContract(Long orgId);

    /**
     * 付款、认价钱包 查询合同
     */
    List<MaterialContractVO> queryWarnContracts(List<Long> orgIds);

    /**
     * 预付款钱包
     */
    List<MaterialContractVO> queryWarnPrePayContracts(List<Long> orgIds);

    /**
     * 初始化物资数量单价
     */
    MaterialPriceVO queryPrice(Integer type, Long id, MaterialPriceVO materialPriceVO);

    /**
     * 检查参数是否正确
     */
    ParamsCheckVO checkParams(Integer type, Long id, MaterialPriceVO materialPriceVO);

    /**
     * 查询材料合同含税金额
     */
    BigDecimal fetchAmountWithTax(Long id);

    /**
     * 根据招询价id查询对应的合同总数量和金额
     */
    MaterialPicketageVO countContractNumAndMnyByEnquiry(Long... id);

    /**
     * Returns a BigDecimal for the contract id, the same id that fetchAmountWithTax takes.
     */
    BigDecimal fetchSjzcje(Long id);
}
