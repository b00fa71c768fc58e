/*
 * Spring MVC controller under "prosubAdvice" that saves, reads, lists and sends advice records
 * through IProsubAdviceService. Saving maps the incoming VO to an entity, fills in a bill code
 * from the bill-code API when none was sent, resets scFlag and persists the entity. The saved
 * entity is then mapped back so the reply carries the assigned code. Detail reads also look up the
 * linked picketage row to fill the trustee fields.
 */
package com.lorlalio.business.tender.prosub.controller;

import com.lorlalio.business.tender.prosub.bean.ProsubAdviceEntity;
import com.lorlalio.business.tender.prosub.bean.ProsubPicketageEntity;
import com.lorlalio.business.tender.prosub.service.IProsubAdviceService;
import com.lorlalio.business.tender.prosub.service.IProsubPicketageService;
import com.lorlalio.business.tender.prosub.vo.ProsubAdviceVO;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.foundation.support.vo.BillCodeParam;
import com.lorlalio.framework.auth.session.SessionManager;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;

import java.io.Serializable;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("prosubAdvice")
public class ProsubAdviceController implements Serializable {

	/**
	 * @Description 通知书表
	 */
	private static final long serialVersionUID = 1L;

	private Logger logger = LoggerFactory.getLogger(getClass());

	@Autowired
	private IBillTypeApi billTypeApi;

	@Autowired
	private IBillCodeApi billCodeApi;

	@Autowired
	private IOrgApi iOrgApi;

	/**
	 * Rule key passed to BillCodeParam.build together with the current tenant id when a new bill
	 * code is requested.
	 */
	private static final String BILL_CODE = "sub-advice-code"; //通知书表

	@Autowired
	private IProsubAdviceService service;

	@Autowired
	private SessionManager sessionManager;

	@Autowired
	private IProsubPicketageService subPicketageService;

	@RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<ProsubAdviceVO> saveOrUpdate(@RequestBody ProsubAdviceVO saveOrUpdateVO) {
		ProsubAdviceEntity entity = BeanMapper.map(saveOrUpdateVO, ProsubAdviceEntity.class);
		// Only a null bill code triggers generation, so a record that already has a code keeps it
		// on update.
		if(entity.getBillCode() == null){
			BillCodeParam billCodeParam = BillCodeParam.build(BILL_CODE, InvocationInfoProxy.getTenantid(),saveOrUpdateVO);
			com.lorlalio.framework.core.response.CommonResponse<String> billCode = billCodeApi.generateBillCode(billCodeParam);
			// A failed code request throws before anything is saved, so no record is written
			// without a code.
			if (!billCode.isSuccess()) {
				throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
			}
			entity.setBillCode(billCode.getData());
		}
		// scFlag is set to 0 on every save, for new and existing records alike.
		entity.setScFlag(0);
		service.saveOrUpdate(entity,false);
		// Mapped from the entity after saving, so the response includes any bill code generated
		// above.
		ProsubAdviceVO vo = BeanMapper.map(entity, ProsubAdviceVO.class);
		return CommonResponse.success("保存或修改单据成功！", vo);
	}

	@RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
	@ResponseBody
	public CommonResponse<ProsubAdviceVO> queryDetail(Long id) {
		ProsubAdviceEntity entity = service.selectById(id);
		// An unknown id throws a BusinessException instead of returning empty data.
		if (entity == null) {
			throw new BusinessException("查询的单据不存在");
		}
		// The trustee fields come from the picketage row, not from the advice.
		ProsubPicketageEntity subPicketageEntity = subPicketageService.selectById(entity.getPicketageId());
		ProsubAdviceVO vo = BeanMapper.map(entity, ProsubAdviceVO.class);
		// With no matching picketage row, the trustee fields keep whatever the entity mapping put
		// there.
		if (subPicketageEntity != null) {
			vo.setTrusteesId(subPicketageEntity.getTrusteesId());
			vo.setTrusteesName(subPicketageEntity.getTrusteesName());
			vo.setTrusteesPhone(subPicketageEntity.getTrusteesPhone());
		}
		return CommonResponse.success("查询详情数据成功！", vo);
	}

	@RequestMapping(value = "/queryAdviceList", method = RequestMethod.GET)
	@ResponseBody
	public CommonResponse<List<ProsubAdviceVO>> queryAdviceList(@RequestParam Long id) {
		List<ProsubAdviceVO> list = service.queryAdviceList(id);
		return CommonResponse.success("查询详情数据成功！", list);
	}

	@RequestMapping(value = "/sendAdvice", method = RequestMethod.GET)
	@ResponseBody
	public CommonResponse<String> sendAdvice(Long id) {
		// The string returned by the service is passed back unchanged as the response data.
		String s = service.sendAdvice(id);
		return CommonResponse.success("发送成功！", s);
	}
}
