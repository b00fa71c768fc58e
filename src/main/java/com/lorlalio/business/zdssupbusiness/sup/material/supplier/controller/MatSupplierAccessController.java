/*
 * Spring MVC controller for the material supplier access bill, rooted at "matSupplierAccess". It
 * saves a few fields of an existing bill, reads it back, and validates and pushes it to the
 * service through pushBill, which then marks it submitted. Child rows (linkers, attachments, bank
 * accounts, material info) are saved by their own services, and each delete endpoint removes the
 * given rows and answers the remaining rows of the same access bill. syncDetailBill finds the bill
 * by invite id and reuses pushBill, so both paths run the same checks.
 */
package com.lorlalio.business.zdssupbusiness.sup.material.supplier.controller;

import com.baomidou.mybatisplus.core.conditions.update.UpdateWrapper;
import com.lorlalio.business.zdssupbusiness.material.enums.PlanConstant;
import com.lorlalio.business.zdssupbusiness.sup.material.linker.bean.MatLinkerAccessEntity;
import com.lorlalio.business.zdssupbusiness.sup.material.linker.service.IMatLinkerAccessService;
import com.lorlalio.business.zdssupbusiness.sup.material.linker.vo.MatLinkerAccessVO;
import com.lorlalio.business.zdssupbusiness.sup.material.supplier.bean.MatSupplierAccessAttachesEntity;
import com.lorlalio.business.zdssupbusiness.sup.material.supplier.bean.MatSupplierAccessBankEntity;
import com.lorlalio.business.zdssupbusiness.sup.material.supplier.bean.MatSupplierAccessEntity;
import com.lorlalio.business.zdssupbusiness.sup.material.supplier.bean.MatSupplierAccessMaterialInfoEntity;
import com.lorlalio.business.zdssupbusiness.sup.material.supplier.service.IMatSupplierAccessAttachesService;
import com.lorlalio.business.zdssupbusiness.sup.material.supplier.service.IMatSupplierAccessBankService;
import com.lorlalio.business.zdssupbusiness.sup.material.supplier.service.IMatSupplierAccessMaterialInfoService;
import com.lorlalio.business.zdssupbusiness.sup.material.supplier.service.IMatSupplierAccessService;
import com.lorlalio.business.zdssupbusiness.sup.material.supplier.vo.MatSupplierAccessAttachesVO;
import com.lorlalio.business.zdssupbusiness.sup.material.supplier.vo.MatSupplierAccessBankVO;
import com.lorlalio.business.zdssupbusiness.sup.material.supplier.vo.MatSupplierAccessMaterialInfoVO;
import com.lorlalio.business.zdssupbusiness.sup.material.supplier.vo.MatSupplierAccessVO;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.framework.auth.session.SessionManager;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.collection.CollectionUtil;
import com.lorlalio.framework.core.kit.collection.ListUtil;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.io.Serializable;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;


import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 材料供应商准入 前端控制器
 *
 */
@Controller
@RequestMapping("matSupplierAccess")
public class MatSupplierAccessController implements Serializable {
	
	private static final long serialVersionUID = 1L;
	private Logger logger = LoggerFactory.getLogger(getClass());

	@Autowired
	private IBillTypeApi billTypeApi;
	@Autowired
	private IBillCodeApi billCodeApi;
	@Autowired
	private IOrgApi iOrgApi;
	private static final String BILL_CODE = "SUP_MAT_SUPPLIER";
	
	@Autowired
	private IMatSupplierAccessService service;

	@Autowired
	private SessionManager sessionManager;

	@Autowired
	private IMatLinkerAccessService linkerService;

	@Autowired
	private IMatSupplierAccessMaterialInfoService materialInfoService;

	@Autowired
	private IMatSupplierAccessAttachesService attachesService;

	@Autowired
	private IMatSupplierAccessBankService bankService;

	/**
	 * 保存或修改
	 *
	 * @param saveOrUpdateVO 材料供应商准入VO
	 * @return
	 */
	@RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<MatSupplierAccessVO> saveOrUpdate(@RequestBody MatSupplierAccessVO saveOrUpdateVO) {

		// Checks every linker before anything is written: user type 2 must carry an agency file,
		// and any other or null user type must carry a legal person file. The first linker that
		// fails returns an error response and nothing is saved.
		if (CollectionUtils.isNotEmpty(saveOrUpdateVO.getLinkerList())) {
			for (MatLinkerAccessVO linker : saveOrUpdateVO.getLinkerList()) {
				if (null != linker.getUserType() && 2 == linker.getUserType()) {
					if (StringUtils.isBlank(linker.getAgencyFileId())) {
						return CommonResponse.error("联系人：" + linker.getUserName() + " 附件-[代理人授权委托书]未上传成功，请重新上传！");
					}
				} else {
					if (StringUtils.isBlank(linker.getLegalPersonFileId())) {
						return CommonResponse.error("联系人：" + linker.getUserName() + " 附件-[法人资质证明]未上传成功，请重新上传！");
					}
				}
			}
		}
		// Only these five columns are written, on the row whose id matches. The VO's other fields,
		// including its linker list, are not stored by this endpoint.
		UpdateWrapper<MatSupplierAccessEntity> queryWrapper = new UpdateWrapper<>();
		queryWrapper.set("tax_credit_level", saveOrUpdateVO.getTaxCreditLevel());
		queryWrapper.set("labor_serv_nums", saveOrUpdateVO.getLaborServNums());
		queryWrapper.set("max_contract_on_time_mny", saveOrUpdateVO.getMaxContractOnTimeMny());
		queryWrapper.set("max_contract_on_year_mny", saveOrUpdateVO.getMaxContractOnYearMny());
		queryWrapper.set("business_end_date", saveOrUpdateVO.getBusinessEndDate());
		queryWrapper.eq("id", saveOrUpdateVO.getId());
		boolean update = service.update(queryWrapper);
		if (update) {
			// Reads the row back so the response carries the stored values rather than the request
			// body.
			MatSupplierAccessEntity entity = service.selectById(saveOrUpdateVO.getId());
			MatSupplierAccessVO vo = BeanMapper.map(entity, MatSupplierAccessVO.class);
			return CommonResponse.success("保存或修改单据成功！", vo);
		}
		return CommonResponse.error("保存或修改失败！");
	}

	/**
	 * 查询详情
	 *
	 * @param id 主键ID
	 * @return
	 */
	@RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
	@ResponseBody
	public CommonResponse<MatSupplierAccessVO> queryDetail(Long id) {

		MatSupplierAccessEntity entity = service.selectById(id);
		MatSupplierAccessVO vo = BeanMapper.map(entity, MatSupplierAccessVO.class);
		return CommonResponse.success("查询详情数据成功！", vo);
	}

	@RequestMapping(value = "/pushBill", method = RequestMethod.GET)
	@ResponseBody
	public CommonResponse<String> pushBill(Long id) {
		// Relies on the entity from selectById carrying its linker, bank, material info and
		// attachment lists. The three list checks run in this order, and the first empty one
		// returns an error.
		MatSupplierAccessEntity entity = service.selectById(id);

		if (CollectionUtil.isEmpty(entity.getLinkerList())){
			return CommonResponse.error("联系人必须录入一人!");
		}
		if (CollectionUtil.isEmpty(entity.getBankList())){
			return CommonResponse.error("必须有一条银行信息!");
		}
		if (CollectionUtil.isEmpty(entity.getMaterialInfoList())){
			return CommonResponse.error("必须有一条供货信息!");
		}
		// 校验附件
		Map<String, Boolean> nameMap = PlanConstant.matCompanyAttachNameMap;
		// A company character of "1" selects the pd attachment map; any other value, including
		// null, keeps the mat map. A map value of true marks that file type as required.
		if ("1".equals(entity.getCompanyCharacter())) {
			nameMap = PlanConstant.pdCompanyAttachNameMap;
		}
		// A required attachment type without a file id throws a BusinessException instead of
		// returning an error response, so callers see it as an exception.
		for (MatSupplierAccessAttachesEntity attach : entity.getAttachesList()) {
			if (nameMap.containsKey(attach.getFileType()) && nameMap.get(attach.getFileType()) &&
					null == attach.getFileId()) {
				throw new BusinessException(attach.getFileType() + "未上传附件或未上传成功，请上传并保存后提交！");
			}
		}
		// The service answers a non-blank message on failure, which is thrown here. Bill state 1
		// and the "sucPushed" flag are set and saved only after a push that returns a blank
		// message.
		String s = service.pushBill(entity);
		if (StringUtils.isNotBlank(s)) {
			throw new BusinessException(s);
		}
		entity.setBillState(1);
		entity.setBillPushFlag("sucPushed");
		service.saveOrUpdate(entity);
		return CommonResponse.success("提交成功！");
	}

	@RequestMapping(value = "/accessDetail", method = RequestMethod.GET)
	@ResponseBody
	public CommonResponse<MatSupplierAccessVO> accessDetail(String inviteCode) {

		MatSupplierAccessVO vo = service.accessDetail(inviteCode);
		return CommonResponse.success("查询详情数据成功！", vo);
	}

	@RequestMapping(value = "/TYCDetail", method = RequestMethod.GET)
	@ResponseBody
	public CommonResponse<MatSupplierAccessVO> TYCDetail(Long id) {

		MatSupplierAccessVO vo = service.TYCDetail(id);
		return CommonResponse.success("查询详情数据成功！", vo);
	}

	@RequestMapping(value = "/linker/saveOrUpdate", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<List<MatLinkerAccessVO>> linkerSaveOrUpdate(@RequestBody MatLinkerAccessVO saveOrUpdateVO) {

		List<MatLinkerAccessVO> delList = linkerService.linkerSaveOrUpdate(saveOrUpdateVO);

		return CommonResponse.success("保存或修改单据成功！", delList);
	}

	@RequestMapping(value = "/linker/delete", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<List<MatLinkerAccessVO>> linkerDelete(@RequestBody List<MatLinkerAccessVO> vos) {
		// The access bill id is read from the first row before the removal, because that row is
		// gone afterwards. The refreshed list covers only that bill, so all rows are expected to
		// belong to it. With an empty list the id stays null and detailList gets null.
		Long accessId = null;
		if (ListUtil.isNotEmpty(vos)) {
			MatLinkerAccessEntity accessEntity = linkerService.selectById(vos.get(0).getId());
			accessId = accessEntity.getAccessId();
		}
		linkerService.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()), true);
		List<MatLinkerAccessVO> linkerAccessVOS = linkerService.detailList(accessId);
		return CommonResponse.success("删除成功！", linkerAccessVOS);
	}

	@RequestMapping(value = "/attaches/saveOrUpdate", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<List<MatSupplierAccessAttachesVO>> attachesSaveOrUpdate(@RequestBody MatSupplierAccessAttachesVO saveOrUpdateVO) {

		List<MatSupplierAccessAttachesVO> delList = attachesService.attachesSaveOrUpdate(saveOrUpdateVO);

		return CommonResponse.success("保存或修改单据成功！", delList);
	}

	@RequestMapping(value = "/attaches/delete", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<List<MatSupplierAccessAttachesVO>> attachesDelete(@RequestBody List<MatSupplierAccessAttachesVO> vos) {
		// Same order as the linker delete: the parent id comes from the first row before the rows
		// are removed.
		Long accessId = null;
		if (ListUtil.isNotEmpty(vos)) {
			MatSupplierAccessAttachesEntity attachesEntity = attachesService.selectById(vos.get(0).getId());
			accessId = attachesEntity.getAccessId();
		}
		attachesService.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()), true);
		List<MatSupplierAccessAttachesVO> detailList = attachesService.detailList(accessId);
		return CommonResponse.success("删除成功！", detailList);
	}

	@RequestMapping(value = "/bank/saveOrUpdate", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<List<MatSupplierAccessBankVO>> bankSaveOrUpdate(@RequestBody MatSupplierAccessBankVO saveOrUpdateVO) {

		List<MatSupplierAccessBankVO> delList = bankService.bankSaveOrUpdate(saveOrUpdateVO);

		return CommonResponse.success("保存或修改单据成功！", delList);
	}

	@RequestMapping(value = "/bank/delete", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<List<MatSupplierAccessBankVO>> bankDelete(@RequestBody List<MatSupplierAccessBankVO> vos) {
		// Same order as the linker delete: the parent id comes from the first row before the rows
		// are removed.
		Long accessId = null;
		if (ListUtil.isNotEmpty(vos)) {
			MatSupplierAccessBankEntity bankEntity = bankService.selectById(vos.get(0).getId());
			accessId = bankEntity.getAccessId();
		}
		bankService.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()), true);
		List<MatSupplierAccessBankVO> detailList = bankService.detailList(accessId);
		return CommonResponse.success("删除成功！", detailList);
	}

	@RequestMapping(value = "/materialInfo/saveOrUpdate", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<List<MatSupplierAccessMaterialInfoVO>> materialInfoSaveOrUpdate(@RequestBody MatSupplierAccessMaterialInfoVO saveOrUpdateVO) {

		List<MatSupplierAccessMaterialInfoVO> delList = materialInfoService.infoSaveOrUpdate(saveOrUpdateVO);

		return CommonResponse.success("保存或修改单据成功！", delList);
	}

	@RequestMapping(value = "/materialInfo/delete", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<List<MatSupplierAccessMaterialInfoVO>> materialInfoDelete(@RequestBody List<MatSupplierAccessMaterialInfoVO> vos) {
		// Same order as the linker delete: the parent id comes from the first row before the rows
		// are removed.
		Long accessId = null;
		if (ListUtil.isNotEmpty(vos)) {
			MatSupplierAccessMaterialInfoEntity materialInfoEntity = materialInfoService.selectById(vos.get(0).getId());
			accessId = materialInfoEntity.getAccessId();
		}
		materialInfoService.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()), true);
		List<MatSupplierAccessMaterialInfoVO> detailList = materialInfoService.detailList(accessId);
		return CommonResponse.success("删除成功！", detailList);
	}

	@RequestMapping(value = "/syncDetailBill", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<Long> syncDetailBill(HttpServletRequest request) {
		// The invite id is read as a request parameter, not from a JSON body.
		String inviteId = request.getParameter("inviteId");
		logger.info("接收到数据inviteId：{}", inviteId);
		QueryParam queryParam = new QueryParam();
		queryParam.getParams().put("inviteId",new Parameter("eq",inviteId));

		// When several access bills share the invite id, only the first in the returned list is
		// pushed.
		List<MatSupplierAccessEntity> list = service.queryList(queryParam);
		if (CollectionUtils.isEmpty(list)){
			throw new BusinessException("该邀请链接未生成准入！");

		}else {
			Long id = list.get(0).getId();
			// Calls pushBill directly on this controller. Its empty-list checks come back as error
			// responses and are passed on here. Its attachment and push failures are thrown as
			// BusinessException and leave this method without a response.
			CommonResponse<String> pushResp = pushBill(id);
			if (!pushResp.isSuccess()) {
				return CommonResponse.error(pushResp.getMsg());
			}

			return CommonResponse.success("重新拉取成功！", id);
		}

	}

}
