/*
 * Saves bond-up records and builds a combined up/down bond money report. Before saving,
 * insertOrUpdate fills in a missing bill code. If a nonzero contract version is given, it takes a
 * Redis lock keyed by the contract id and compares the contract's current major version with the
 * submitted one. Either check can end the call with an error response, and then nothing is saved.
 * queryBondReport adds up the rows of two mapper queries into one report object, and the paging
 * methods pass straight through to the mapper.
 */
package com.lorlalio.business.finance.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.StringUtils;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.finance.bean.BondUpEntity;
import com.lorlalio.business.finance.mapper.BondUpMapper;
import com.lorlalio.business.finance.service.IBondUpService;
import com.lorlalio.business.finance.vo.BondReportVO;
import com.lorlalio.business.finance.vo.BondUpVO;
import com.lorlalio.business.finance.vo.BondVO;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.framework.cache.utils.RedisTool;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.fields.service.ICommenQueryFieldsService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import redis.clients.jedis.Jedis;
import redis.clients.jedis.JedisPool;

/**
 * @Description 实现类
 */
@Service
public class BondUpServiceImpl extends BaseServiceImpl<BondUpMapper, BondUpEntity> implements IBondUpService {
    private final Logger logger = LoggerFactory.getLogger(this.getClass());

    private static final String BONDUP_BILL_CODE = "FINANCE_BONDUP";

    @Autowired
    private IBillCodeApi billCodeApi;

    @Autowired
    private JedisPool jedisPool;

    @Autowired
    private ICommenQueryFieldsService commenQueryFieldsService;

    @Override
    public CommonResponse<BondUpVO> insertOrUpdate(BondUpVO bondUpVO) {
        Long tenantId = InvocationInfoProxy.getTenantid();
        if (null != bondUpVO && StringUtils.isEmpty(bondUpVO.getBillCode())) {
            CommonResponse<String> billCode = billCodeApi.getCodeBatchByRuleCode(BONDUP_BILL_CODE, tenantId);
            if (!billCode.isSuccess()) {
                throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
            }
            bondUpVO.setBillCode(billCode.getData());
        }
        // A null or 0 contract version skips the lock and the version check entirely.
        if (bondUpVO.getContractVersion() != null && bondUpVO.getContractVersion() != 0) {
            Jedis jedis = jedisPool.getResource();
            boolean locked = false;
            try {
                // The lock key is the contract id, so concurrent saves against the same contract
                // exclude each other, not saves of the same bond.
                locked = RedisTool.tryLock(jedis, String.valueOf(bondUpVO.getContractId()),
                        "saveOrUpdate", 1000);
                logger.info("判断单据单据锁结果------" + locked);
                // When the lock is not obtained, an error response is returned and nothing is
                // saved.
                if (!locked) {
                    return CommonResponse.error("出现并发操作,请稍后重试！");
                }
                JSONObject contractEntity = commenQueryFieldsService
                        .queryBillDetail(
                                String.valueOf(bondUpVO.getContractId()),
                                "BT200528000000002");// 查询合同的版本
                String objVersion = String.valueOf(contractEntity
                        .getJSONObject("data").get("version"));
                // Only the integer part is compared; e.g. a stored "3.2" splits to "3" and becomes
                // 3. A missing version becomes 0, which avoids parsing the string "null" that
                // String.valueOf produced above.
                Integer version =
                        contractEntity.getJSONObject("data").get("version") == null ?
                                0 : Integer.parseInt(objVersion.split("\\.")[0]);
                Integer conVersion = bondUpVO.getContractVersion();
                if (!version.equals(conVersion)) {
                    return CommonResponse.error("该合同已被更新，请刷新后重做！");
                }

            } catch (Exception e) {
                logger.error("合同版本校验失败", e);
                return CommonResponse.error("合同版本校验失败，请稍后重试！");
            } finally {
                // The lock is released only if this call acquired it, so a lock held by another
                // save is left alone.
                if (locked) {
                    RedisTool.releaseLock(jedis, String.valueOf(bondUpVO.getContractId()),
                            "saveOrUpdate");
                }
                // The connection is closed on every path, including the early returns.
                jedis.close();
            }
        }
        // 处理新增时为0
        bondUpVO.setBondStatus("0");
        // Status "0" is set before every save, so updates reset it as well.
        BondUpEntity entity = BeanMapper.map(bondUpVO, BondUpEntity.class);
        super.saveOrUpdate(entity, false);
        return CommonResponse.success(BeanMapper.map(entity, BondUpVO.class));
    }

    @Override
    public BondUpVO queryDetail(Long id) {
        BondUpEntity entity = super.selectById(id);
        return BeanMapper.map(entity, BondUpVO.class);
    }

    @Override
    public List<BondVO> queryUnDealList(Page pages, QueryWrapper queryWrapper) {
        // Returns the mapper's page-list rows directly.
        return baseMapper.pageList(pages, queryWrapper);
    }

    @Override
    public BondReportVO queryBondReport(QueryWrapper queryWrapper) {
        BondReportVO reportVO = new BondReportVO();

        List<BondReportVO> list = baseMapper.queryBondUpReport(queryWrapper);
        if (CollectionUtils.isNotEmpty(list)) {
            list.forEach(vo -> {
                // A null paid or returned amount counts as zero; the applied amount is added as it
                // is.
                BigDecimal upPayMny = null == vo.getUpPayMny() ? BigDecimal.ZERO : vo.getUpPayMny();
                BigDecimal upBackMny = null == vo.getUpBackMny() ? BigDecimal.ZERO : vo.getUpBackMny();
                reportVO.setUpApplyMny(reportVO.getUpApplyMny().add(vo.getUpApplyMny()));
                reportVO.setUpBackMny(reportVO.getUpBackMny().add(upBackMny));
                reportVO.setUpPayMny(reportVO.getUpPayMny().add(upPayMny));

                // Unpaid counts only for rows whose end date has passed: paid 100 and returned 30
                // adds 70 once the row is past its end date, and nothing before.
                if (new Date().after(vo.getEndDate())) {
                    reportVO.setUpUnPayMny(reportVO.getUpUnPayMny().add(upPayMny.subtract(upBackMny)));
                }
            });
        }

        // The same query wrapper filters the down-side query, and its totals go into the down
        // fields of the same report object.
        List<BondReportVO> downList = baseMapper.queryBondDownReport(queryWrapper);
        if (CollectionUtils.isNotEmpty(downList)) {
            downList.forEach(vo -> {
                BigDecimal downPayMny = null == vo.getDownPayMny() ? BigDecimal.ZERO : vo.getDownPayMny();
                BigDecimal downBackMny = null == vo.getDownBackMny() ? BigDecimal.ZERO : vo.getDownBackMny();

                reportVO.setDownApplyMny(reportVO.getDownApplyMny().add(vo.getDownApplyMny()));
                reportVO.setDownBackMny(reportVO.getDownBackMny().add(downBackMny));
                reportVO.setDownPayMny(reportVO.getDownPayMny().add(downPayMny));

                if (new Date().after(vo.getEndDate())) {
                    reportVO.setDownUnPayMny(reportVO.getDownUnPayMny().add(downPayMny.subtract(downBackMny)));
                }
            });
        }
        return reportVO;
    }

    @Override
    public IPage<BondUpEntity> selectPage(Page pages, QueryWrapper queryWrapper){
        // Paging and filtering are left entirely to the caller's Page and wrapper.
        return baseMapper.selectPage(pages,queryWrapper);
    }
}
