/*
 * Stores and reads bond-up records and builds summed up/down bond reports. insertOrUpdate fills in
 * a missing bill code from the code service. When a contract version is given, it checks that
 * version against the contract's current version while holding a Redis lock on the contract id,
 * then marks the record as saved and persists it. queryBondReport runs two mapper queries and
 * folds every returned row into one BondReportVO. The other methods hand queries straight to the
 * mapper or base service.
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

@Service
public class BondUpServiceImpl extends BaseServiceImpl<BondUpMapper, BondUpEntity> implements IBondUpService {

	private final Logger logger = LoggerFactory.getLogger(this.getClass());
	/**
	 * Rule code passed to the bill code service when a new record has no bill code.
	 */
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
		// A code is generated only when the bill code is empty, so a record that already has a
		// code keeps it.
		if (null != bondUpVO && StringUtils.isEmpty(bondUpVO.getBillCode())){
			CommonResponse<String> billCode = billCodeApi.getCodeBatchByRuleCode(BONDUP_BILL_CODE, tenantId);
			if(!billCode.isSuccess()){
				throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
			}
			bondUpVO.setBillCode(billCode.getData());
		}
		// A null or zero contract version skips the lock and version check, and the record is
		// saved directly.
		if (bondUpVO.getContractVersion() != null && bondUpVO.getContractVersion() != 0) {
			Jedis jedis = jedisPool.getResource();
			// Tracks whether tryLock succeeded, so the finally block releases only a lock this
			// call holds.
			boolean locked = false;
			try {
				// 获取分布式锁
				locked = RedisTool.tryLock(jedis, String.valueOf(bondUpVO.getContractId()), "saveOrUpdate", 1000);
				logger.info("判断单据单据锁结果------" + locked);

				if (!locked) {
					return CommonResponse.error("出现并发操作,请稍后重试！");
				}
				// Fetches the contract's current data by its id and a fixed bill type code; the
				// version is read from its "data" object.
				JSONObject contractEntity = commenQueryFieldsService.queryBillDetail(String.valueOf(bondUpVO.getContractId()), "BT200528000000002");
				String objVersion = contractEntity.getJSONObject("data").get("version").toString();
				// Keeps the part of the version before the first dot, so "3.0" becomes 3. A
				// version with no dot makes substring throw, and the catch below turns that into
				// an error response.
				Integer version = contractEntity.getJSONObject("data").get("version") == null ? 0 : Integer.parseInt(objVersion.substring(0, objVersion.indexOf(".")));
				Integer conVersion = bondUpVO.getContractVersion();
				// A stale version returns an error and nothing is saved.
				if (!version.equals(conVersion)) {
					return CommonResponse.error("该合同已被更新，请刷新后重做！");
				}
			} catch (Exception e) {
				logger.error("合同版本校验失败", e);
				return CommonResponse.error("合同版本校验失败，请稍后重试！");
			} finally {
				if (locked) {
					RedisTool.releaseLock(jedis, String.valueOf(bondUpVO.getContractId()), "saveOrUpdate");
				}
				// The Jedis connection goes back to the pool on every path, including the early
				// returns.
				jedis.close();
			}
		}
		//新数据确定为保存状态
		bondUpVO.setBondStatus("0");
		// The entity is mapped from the VO after the bill code and status are set, so both are
		// stored.
		BondUpEntity entity = BeanMapper.map(bondUpVO, BondUpEntity.class);
		super.saveOrUpdate(entity,false);
		return CommonResponse.success(BeanMapper.map(entity,BondUpVO.class));
	}

	@Override
	public BondUpVO queryDetail(Long id) {
		BondUpEntity entity = super.selectById(id);
		BondUpVO bondUpVO = BeanMapper.map(entity,BondUpVO.class);
		return bondUpVO;
	}

	@Override
	public List<BondVO> queryUnDealList(Page pages, QueryWrapper queryWrapper) {
		List<BondVO> listres = baseMapper.pageList(pages,queryWrapper);
		return listres;
	}

	@Override
	public BondReportVO queryBondReport(QueryWrapper queryWrapper) {
		BondReportVO reportVO = new BondReportVO();
		List<BondReportVO> list = baseMapper.queryBondUpReport(queryWrapper);
		if (CollectionUtils.isNotEmpty(list)) {
			list.forEach(vo -> {
				// Missing paid or returned amounts count as zero, but the applied amount is added
				// as returned by the mapper.
				BigDecimal upPayMny = vo.getUpPayMny() == null ? BigDecimal.ZERO : vo.getUpPayMny();
				BigDecimal upBackMny = vo.getUpBackMny() == null ? BigDecimal.ZERO : vo.getUpBackMny();
				reportVO.setUpApplyMny(reportVO.getUpApplyMny().add(vo.getUpApplyMny()));
				reportVO.setUpBackMny(reportVO.getUpBackMny().add(upBackMny));
				reportVO.setUpPayMny(reportVO.getUpPayMny().add(upPayMny));

				// Only rows whose end date has passed add to the unpaid total: paid 100 and
				// returned 30 adds 70.
				if (new Date().after(vo.getEndDate())) {
					reportVO.setUpUnPayMny(reportVO.getUpUnPayMny().add(upPayMny.subtract(upBackMny)));
				}
			});
		}

		// The down-side rows are summed into the same report object with the same rules as the
		// up-side rows.
		List<BondReportVO> downList = baseMapper.queryBondDownReport(queryWrapper);
		if (CollectionUtils.isNotEmpty(downList)) {
			downList.forEach(vo -> {
				BigDecimal downPayMny = vo.getDownPayMny() == null ? BigDecimal.ZERO : vo.getDownPayMny();
				BigDecimal downBackMny = vo.getDownBackMny() == null ? BigDecimal.ZERO : vo.getDownBackMny();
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


	/**
	 * 分页查询
	 */
	@Override
	public IPage<BondUpEntity> selectPage(Page pages, QueryWrapper queryWrapper) {
		// Paging and filtering come entirely from the caller's page and wrapper.
		return baseMapper.selectPage(pages, queryWrapper);
	}

}
