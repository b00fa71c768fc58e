/*
 * Saves framework contract bills and sends expiry warnings for them. On first save a bill gets a
 * generated bill code, a new id, lastVersion 1 and a change version one above what the caller
 * sent. When such a new bill has a change version above 1, a change row links it to its source
 * bill and records the tax amounts before and after. expireReminder reads one warning-center
 * setting, uses its first parameter as a day offset, and loads bills whose efficacy date is
 * exactly that many days ahead. It then sends one warning per bill back under the same code.
 */
package com.lorlalio.business.promaterial.contract.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.center.api.IWarnCenterApi;
import com.lorlalio.business.center.vo.EarlyWarnTransVO;
import com.lorlalio.business.promaterial.contract.bean.ContractFrameChangeEntity;
import com.lorlalio.business.promaterial.contract.bean.ContractFrameEntity;
import com.lorlalio.business.promaterial.contract.mapper.ContractFrameMapper;
import com.lorlalio.business.promaterial.contract.service.IContractFrameChangeService;
import com.lorlalio.business.promaterial.contract.service.IContractFrameService;
import com.lorlalio.business.promaterial.contract.vo.ContractFrameVO;
import com.lorlalio.business.promaterial.utils.DateUtils;
import com.lorlalio.business.warn.vo.CustomWarnSettingVO;
import com.lorlalio.business.warn.vo.WarningDTO;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.orgcenter.vo.OrgVO;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.foundation.support.vo.BillCodeParam;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import com.lorlalio.support.idworker.util.IdWorker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

@Service("contractFrameService")
public class ContractFrameServiceImpl extends BaseServiceImpl<ContractFrameMapper, ContractFrameEntity> implements IContractFrameService {
	private Logger logger = LoggerFactory.getLogger(this.getClass());
	@Autowired
	private IBillTypeApi billTypeApi;
	@Autowired
	private IBillCodeApi billCodeApi;
	@Autowired
	private IOrgApi iOrgApi;
	@Autowired
	private IWarnCenterApi warnCenterApi;
	@Autowired
	private IContractFrameChangeService changeService;
	@Autowired
	private ContractFrameMapper mapper;
	@Value("${common.env.base-host}")
	private String baseHost;
	/**
	 * Bill-type key sent with the tenant id and the incoming VO to build each bill code request.
	 */
	private static final String BILL_CODE = "CONTRACT_FRAME";

	@Override
	public CommonResponse<ContractFrameVO> saveOrUpdate(ContractFrameVO saveOrUpdateVO) {
		ContractFrameEntity entity = BeanMapper.map(saveOrUpdateVO,ContractFrameEntity.class);
		// Captured before the id is assigned below, because afterwards the id is never null and
		// the change-row check could no longer tell a new bill from an update.
		boolean isNew = entity.getId() == null || entity.getId().longValue() == 0l;
		// The bill code must be generated before the id is set. A failed code response throws
		// BusinessException, so nothing is saved and no id is used up.
		if(entity.getId() == null || entity.getId().longValue() == 0l) {
			BillCodeParam build = BillCodeParam.build(BILL_CODE, InvocationInfoProxy.getTenantid(), saveOrUpdateVO);
			CommonResponse<String> billCodeRest = billCodeApi.generateBillCode(build);
			if (!billCodeRest.isSuccess()) {
				throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
			}
			entity.setId(IdWorker.getId());
			//单据编号
			entity.setBillCode(billCodeRest.getData());
			//最终版本
			entity.setLastVersion(1);
			//变更版本号
			Integer changeVersion = entity.getChangeVersion();
			// The caller's version is raised by one: a VO copied from version 2 is saved as 3, and
			// a VO with no version is saved as 1. Updates skip this block and keep the incoming
			// version unchanged.
			if(changeVersion == null){
				entity.setChangeVersion(1);
			}else {
				entity.setChangeVersion(changeVersion+1);
			}
		}
		boolean saveOrUpdate = saveOrUpdate(entity,false);
		// A change row is written only after a successful save of a new bill and only for versions above 1. The
		// VO's sourceId must name a stored bill: beforeMny is read from that stored bill and
		// afterMny from the incoming VO.
		if(saveOrUpdate && isNew && entity.getChangeVersion()!= null && entity.getChangeVersion()>1){
			ContractFrameChangeEntity changeEntity = new ContractFrameChangeEntity();
			Long sourceId = saveOrUpdateVO.getSourceId();
			ContractFrameEntity beforeEntity = getById(sourceId);
			changeEntity.setContractFrameId(entity.getId());
			changeEntity.setSourceId(beforeEntity.getId());
			changeEntity.setSourceBillCode(beforeEntity.getBillCode());
			changeEntity.setSourceContractCode(beforeEntity.getContractCode());
			changeEntity.setBeforeMny(beforeEntity.getContractTaxMny());
			changeEntity.setAfterMny(saveOrUpdateVO.getContractTaxMny());
			changeEntity.setChangeVersion(entity.getChangeVersion());
			changeService.saveOrUpdate(changeEntity);
		}
		ContractFrameVO vo = BeanMapper.map(entity,ContractFrameVO.class);
		return CommonResponse.success("保存或修改单据成功！", vo);
	}
	//查询预警中心设置激活到期合同
	@Override
	public CommonResponse<String> expireReminder() {
		// The same code selects the warning setting here and addresses the warnings sent at the
		// end of the method.
		String CODE = "WARNING000159";
		CommonResponse<WarningDTO> response = warnCenterApi.getWarnSet(CODE, 1502571152583692289l);
		logger.info("查询预警中心设置：{} ", JSONObject.toJSONString(response));
		WarningDTO warningDTO = response.getData();
		if (!response.isSuccess() || warningDTO == null) {
			return CommonResponse.error("查询预警中心设置报错");
		}
		QueryParam param = new QueryParam();
		List<CustomWarnSettingVO> warningSetings = warningDTO.getWarningSetings();
		// Only the first setting is read, and its value must parse as an int. For example, "30"
		// targets the date 30 days from now. An empty settings list or a non-numeric value throws
		// before any query runs.
		String parameterValue = warningSetings.get(0).getParameterValue();
		// 获取今天日期几天后一天日期
		String afterDay = getAfterDay(Integer.parseInt(parameterValue));
		// Matches efficacy_date equal to that one date, so each bill qualifies on a single run day
		// rather than over a range.
		param.getParams().put("efficacyDate", new Parameter("sql", "efficacy_date = '" + afterDay + "'"));
		// 查询设置几天后到期合同单据
		List<ContractFrameEntity> frameEntities = this.queryList(param);
		warningDTO.getWarningReceiveList();
		EarlyWarnTransVO vo = null;
		List<EarlyWarnTransVO> earlyWarnTransVOS = new ArrayList<>();
		// The org comes from the caller's invocation context and is fetched once; every warning in
		// the batch carries its id and name.
		CommonResponse<OrgVO> oneById = iOrgApi.getOneById(InvocationInfoProxy.getOrgId());
		OrgVO orgVO = oneById.getData();
		for (ContractFrameEntity entity : frameEntities) {
			vo = new EarlyWarnTransVO();
			vo.setBillName(entity.getBillCode());
			vo.setPcTitle("公司框架合同");
			vo.setPcUrl(baseHost + "/ejc-promaterial-frontend/#/contractFrame/card?id=" + entity.getId());
			vo.setOrgId(orgVO.getId());
			vo.setOrgName(orgVO.getName());
			vo.setSendOrgId(orgVO.getId() + "");
			vo.setSourceId(entity.getId().toString());
			vo.setTenantId(InvocationInfoProxy.getTenantid());
			vo.setWarnSetId(warningDTO.getId());
			vo.setEarlywarnName(entity.getContractName());
			vo.setWarnType(warningDTO.getWarnType() + "");
			vo.setWarnLevel(warningDTO.getWarningLevel());
			vo.setWarnSetParamId(warningDTO.getWarningSetings().get(0).getId());
			String tmpContent = warningDTO.getWarningContentTemplate();
			// Each bill's contract code and the day offset fill the #contractCode# and
			// #parameterValue# placeholders in a fresh copy of the shared template.
			vo.setEarlywarnContent(tmpContent.replaceAll("#contractCode#",entity.getContractCode()).replaceAll("#parameterValue#",parameterValue));
			earlyWarnTransVOS.add(vo);
		}
		// Called even when no bill matched, in which case an empty list is sent. The warning
		// center's message is passed through on both success and error.
		CommonResponse<String> warnRes = warnCenterApi.sendToWarnCenterByCode(earlyWarnTransVOS, CODE);
		logger.info("预警中心响应：{}", JSONObject.toJSONString(warnRes));
		if (warnRes.isSuccess()) {
			return CommonResponse.success(warnRes.getMsg());
		} else {
			return CommonResponse.error(warnRes.getMsg());
		}
	}

	@Override
	public List<ContractFrameVO> queryContractFrame(Long projectId, List<Long> orgIds,Integer pageNumber,Integer pageSize) {
		// Each call takes a fresh current time and hands it, with the project, org list and paging
		// values, to the mapper; the count method uses the same arguments.
		Date date = new Date();
		return mapper.queryContractFrame(date,projectId,orgIds,pageNumber,pageSize);
	}
	@Override
	public Long queryFrameTotal(Long projectId, List<Long> orgIds,Integer pageNumber,Integer pageSize) {
		Date date = new Date();
		return mapper.queryFrameTotal(date,projectId,orgIds,pageNumber,pageSize);
	}




	/*
	 * 获取今天日期几天后一天日期
	 * */
	private String getAfterDay(int day) {
		// Uses the default time zone and keeps the current time of day. Adding to DAY_OF_YEAR
		// rolls over the year, so 30 December plus 5 gives 4 January of the next year, before
		// DateUtils formats it.
		Calendar calendar = Calendar.getInstance();
		calendar.add(Calendar.DAY_OF_YEAR, day);
		Date daysLater = calendar.getTime();
		return DateUtils.transformationDefaultDate(daysLater);
	}
}
