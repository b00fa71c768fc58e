/*
 * Exposes HTTP endpoints for person-recognition records: create or update, detail, delete, paged
 * lists, Excel export, and turning an uploaded image of a staff list into records. The image flow
 * sends the image URL and a fixed prompt to QianfanUtils, takes the JSON out of a fenced block in
 * the reply, and looks up each name through PersonAiMapper. It then normalises each post name with
 * postMatch and batch-saves one PersonAiEntity per matched person, or one unmatched row per name.
 * Each new row is tagged with the file id and the current user. queryList returns only rows whose
 * uploadUserId is the current user, so a user lists what their own uploads produced.
 */
package com.lorlalio.business.bid.controller;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.bid.bean.PersonAiEntity;
import com.lorlalio.business.bid.mapper.PersonAiMapper;
import com.lorlalio.business.bid.service.IPersonAiService;
import com.lorlalio.business.bid.utils.QianfanUtils;
import com.lorlalio.business.bid.vo.PersonAiVO;
import com.lorlalio.business.certificate.vo.CertificateDetailVO;
import com.lorlalio.business.constructor.vo.GwjcdaVO;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.foundation.support.vo.BillCodeParam;
import com.lorlalio.framework.auth.session.SessionManager;
import com.lorlalio.framework.auth.session.UserContext;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.collection.ListUtil;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.core.util.ExcelExport;
import com.lorlalio.framework.skeleton.template.BaseVO;
import com.lorlalio.support.idworker.util.IdWorker;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletResponse;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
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
@RequestMapping("personAi")
public class PersonAiController implements Serializable {


	private static final long serialVersionUID = 1L;
	private Logger logger = LoggerFactory.getLogger(getClass());

	@Autowired
	private IBillTypeApi billTypeApi;

	@Autowired
	private IBillCodeApi billCodeApi;

	@Autowired
	private IOrgApi iOrgApi;
	/**
	 * Bill-code rule key passed to billCodeApi when saveOrUpdate gets a record without an id.
	 */
	private static final String BILL_CODE = "Invoice_Open_Apply_Code";

	@Autowired
	private IPersonAiService service;

	/**
	 * Supplies the current UserContext, whose user id filters queryList and stamps uploadUserId on
	 * rows created by uploadFileToAi.
	 */
	@Autowired
	private SessionManager sessionManager;

	/**
	 * Used for the full post list and for name-based certificate lookups during image recognition.
	 */
	@Autowired
	private PersonAiMapper personAiMapper;
	@SuppressWarnings("unused")
	@RequestMapping(value="/saveOrUpdate", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<PersonAiVO> saveOrUpdate(@RequestBody PersonAiVO saveOrUpdateVO){

		PersonAiEntity entity = BeanMapper.map(saveOrUpdateVO, PersonAiEntity.class);

		// A null or zero id marks a new record, which gets a generated bill code; an update keeps
		// the bill code it already has.
		if(entity.getId() == null || entity.getId() == 0) {
			BillCodeParam billCodeParam = BillCodeParam.build(BILL_CODE, InvocationInfoProxy.getTenantid(), saveOrUpdateVO);
			CommonResponse<String> billCode = this.billCodeApi.generateBillCode(billCodeParam);
			// If code generation fails, the exception is thrown before anything is saved.
			if(!billCode.isSuccess()) {
				throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
			}
			entity.setBillCode(billCode.getData());
		}
		this.service.saveOrUpdate(entity, false);
		// The response is mapped from the saved entity, so it carries the bill code assigned
		// above.
		PersonAiVO vo = BeanMapper.map(entity, PersonAiVO.class);
		return CommonResponse.success("保存或修改单据成功！", vo);
	}

	@RequestMapping(value="/queryDetail", method = RequestMethod.GET)
	@ResponseBody
	public CommonResponse<PersonAiVO> queryDetail(Long id){
		PersonAiEntity entity = service.selectById(id);
		PersonAiVO vo = BeanMapper.map(entity, PersonAiVO.class);
		return CommonResponse.success("查询详情数据成功！", vo);
	}

	@RequestMapping(value="/delete", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<String> delete(@RequestBody List<PersonAiVO> vos){
		if(ListUtil.isNotEmpty(vos)){
			for(PersonAiVO vo : vos){

			}
		}
		service.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()), true);
		return CommonResponse.success("删除成功！");
	}

	@RequestMapping(value="/queryList", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<IPage<PersonAiVO>> queryList(@RequestBody QueryParam param){
		param.getFuzzyFields();
		// Results are limited to the caller's tenant and to rows uploaded by the current user,
		// matching the uploadUserId set in uploadFileToAi.
		param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
		UserContext userContextCache = sessionManager.getUserContext();
		param.getParams().put("uploadUserId", new Parameter("eq", userContextCache.getUserId()));
		IPage<PersonAiEntity> page = service.queryPage(param, false);
		// A new Page is built because the record type changes from entity to VO; current page,
		// size and total are copied over unchanged.
		IPage<PersonAiVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
		pageData.setRecords(BeanMapper.mapList(page.getRecords(), PersonAiVO.class));
		return CommonResponse.success("查询列表数据成功！", pageData);
	}

	private Object getRespData(CommonResponse<?> resp , boolean isMustSuc, String errMsg){
		// Throws only when success is required and the call failed, using errMsg or a default text
		// if errMsg is blank. Otherwise the data is returned even from a failed response.
		if(isMustSuc && !resp.isSuccess()){
			throw new BusinessException(StringUtils.isNoneBlank(errMsg)?errMsg:"调用Rpc服务失败");
		}
		return resp.getData();
	}

	@RequestMapping(value="/excelExport", method = RequestMethod.POST)
	@ResponseBody
	public void excelExport(@RequestBody QueryParam param , HttpServletResponse response){
		param.getFuzzyFields();
		param.getParams().put("tenant_id", new Parameter("eq", InvocationInfoProxy.getTenantid()));
		// Whatever paging the caller sent is replaced with page 1 and size -1 before the list
		// query.
		param.setPageIndex(1);
		param.setPageSize(-1);
		Long orgId = InvocationInfoProxy.getOrgId();
		// Gathers the ids of the current org's children from the org API, so the export covers
		// records whose orgId is in that set.
		List<Long> orgIds = ((List<? extends BaseVO>) iOrgApi.findChildrenByParentId(orgId).getData()).stream().map(BaseVO::getId).collect(Collectors.toList());
		param.getParams().put("orgId", new Parameter("in", orgIds));
		List<PersonAiEntity> list = service.queryList(param);
		Map<String, Object> beans = new HashMap<>();
		// The records go under the key "records", the name the export template reads the rows
		// from.
		beans.put("records", list);
		ExcelExport.getInstance().export("PersonAi-export.xlsx", beans, response);
	}

	@SuppressWarnings("rawtypes")
	@RequestMapping(value="/refPersonAiData", method = RequestMethod.GET)
	@ResponseBody
	public CommonResponse<IPage<PersonAiVO>> refPersonAiData(@RequestParam Integer pageNumber , @RequestParam Integer pageSize , String condition , String searchObject , String searchText){
		// Builds the query from the request parameters, using the caller's page number and size,
		// and always filters by tenant.
		QueryParam param = new QueryParam();
		param.setPageSize(pageSize);
		param.setPageIndex(pageNumber);
		param.setSearchText(searchText);
		param.setSearchObject(searchObject);
		param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));

		if(StringUtils.isNotEmpty(condition)){
			JSONObject conditionInfo = JSONObject.parseObject(condition);
		}
		IPage<PersonAiEntity> page = service.queryPage(param, false);
		IPage<PersonAiVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
		pageData.setRecords(BeanMapper.mapList(page.getRecords(), PersonAiVO.class));
		return CommonResponse.success("查询参照数据成功！", pageData);
	}

	/**
	 * 百度大模型识别
	 * @param imageUrl
	 * @return
	 */
	@RequestMapping(value="/uploadFileToAi", method = RequestMethod.GET)
	@ResponseBody
	public CommonResponse<String> uploadFileToAi(String imageUrl, Long fileId){
		// The prompt asks the model for a bare JSON array of objects with the keys userName,
		// postName and certificateName.
		String question = "识别图中人员清单内容，并分别给出指定json格式内容输出，注意:1、不要其他额外分析性文字; 2、返回json格式内容要求是：[{\"userName\":\"姓名\",\"postName\":\"岗位名称\",\"certificateName\":\"证书名称\"}]。";
		String answerStr = QianfanUtils.identifyBillImg(imageUrl, question);
		List<GwjcdaVO> allPostList = personAiMapper.getAllPost();
		// Maps post name to post id. If two posts share a name, the later one wins: with ids 5 and
		// 9 under the same name, the map holds 9.
		Map<String, Long> allPost = allPostList.stream().collect(Collectors.toMap(GwjcdaVO::getGwmcName, GwjcdaVO::getId, (v1, v2) -> v2));
		logger.info("识别结果：{}", answerStr);
		// A reply without a ```json fence is treated as a failure and ends in the
		// BusinessException at the end of the method.
		if (answerStr.contains("```json")) {
			String markdownInfo = null;
			// Trace: "text ```json [..] ``` tail" splits to "[..] ``` tail", then the first piece
			// before ``` is "[..]". If there is no closing fence, the whole rest of the reply is
			// kept.
			answerStr = answerStr.split("```json")[1];
			if (answerStr.split("```").length > 1) {
				 markdownInfo = answerStr.split("```")[1];
			}
			answerStr = answerStr.split("```")[0];
			logger.info("识别结果：{}", answerStr);
			JSONArray objects = JSONObject.parseArray(answerStr);
			// A null or empty array saves nothing but still returns success.
			if(objects != null && objects.size() > 0) {
				UserContext userContextCache = sessionManager.getUserContext();
				List<PersonAiEntity> personAiEntities = new ArrayList<>();
				for (Object o : objects) {
					JSONObject mm = JSONObject.parseObject(o.toString());
					// A blank userName skips the lookup, so that entry goes to the unmatched
					// branch below.
					List<CertificateDetailVO> userName = StringUtils.isNotEmpty(mm.getString("userName")) ? personAiMapper.getCertificateDetailVOList(mm.getString("userName")) : null;
					if (CollectionUtils.isNotEmpty(userName)) {
						if (CollectionUtils.isNotEmpty(userName)) {
							// 若查询出多个人，则全部生成识别记录
							for (CertificateDetailVO certificateDetailVO : userName) {
								Long id = IdWorker.getId();
								PersonAiEntity personAiEntity = new PersonAiEntity();
								personAiEntity.setId(id);
								personAiEntity.setFileId(fileId);
								personAiEntity.setUploadUserId(userContextCache.getUserId());
								// 若按姓名查询出的人员只有一个则为匹配人员
								if (userName.size() == 1) {
									personAiEntity.setIsMatch(1);
								} else {
									personAiEntity.setIsMatch(0);
								}
								personAiEntity.setIsUsed(0);
								personAiEntity.setRyName(certificateDetailVO.getUserName());
								personAiEntity.setRyId(certificateDetailVO.getId());
								personAiEntity.setSsdw(certificateDetailVO.getCertificateNames());
								personAiEntity.setOperatorName(certificateDetailVO.getUserCode());
								personAiEntity.setConstructorIdCard(certificateDetailVO.getIdCard());
								// The recognised post is normalised first. Only a normalised name
								// found in allPost sets both gw and gwId; otherwise the raw text
								// is stored in gw and gwId stays unset.
								if (StringUtils.isNotEmpty(mm.getString("postName"))) {
									String postMatchString = postMatch(mm.getString("postName"));
									if (allPost.containsKey(postMatchString)) {
										personAiEntity.setGw(postMatchString);
										personAiEntity.setGwId(allPost.get(postMatchString));
									} else {
										personAiEntity.setGw(mm.getString("postName"));
									}
								}
								personAiEntity.setRemark(mm.getString("certificateName"));
								personAiEntities.add(personAiEntity);
							}
						}
					} else {
						// No person was found under this name, so one row keeps the recognised
						// name with isMatch 0 and no ryId or id-card data.
						Long id = IdWorker.getId();
						PersonAiEntity personAiEntity = new PersonAiEntity();
						personAiEntity.setId(id);
						personAiEntity.setFileId(fileId);
						personAiEntity.setUploadUserId(userContextCache.getUserId());
						personAiEntity.setIsMatch(0);
						personAiEntity.setIsUsed(0);
						personAiEntity.setRyName(mm.getString("userName"));
						if (StringUtils.isNotEmpty(mm.getString("postName"))) {
							String postMatchString = postMatch(mm.getString("postName"));
							if (allPost.containsKey(postMatchString)) {
								personAiEntity.setGw(postMatchString);
								personAiEntity.setGwId(allPost.get(postMatchString));
							} else {
								personAiEntity.setGw(mm.getString("postName"));
							}
						}
						personAiEntity.setRemark(mm.getString("certificateName"));
						personAiEntities.add(personAiEntity);
					}
				}
				// The batch save runs only when at least one row was built.
				if (CollectionUtils.isNotEmpty(personAiEntities)) {
					service.saveOrUpdateBatch(personAiEntities);
				}
			}
			// Success is returned whether or not any rows were saved.
			return CommonResponse.success("识别完成！");
		}
		throw new BusinessException("识别失败，请联系系统管理员！");
	}

	/**
	 * Maps free-text post names to fixed post names by substring, testing in the order written;
	 * the first hit wins. For example, text containing both the project-manager and safety-officer
	 * keywords returns the project-manager name. Text matching no keyword returns null, so the
	 * caller keeps the raw text.
	 */
	public String postMatch(String postName) {
		if (postName.contains("项目负责人") || postName.contains("项目经理")) {
			return "项目经理";
		}else if (postName.contains("技术负责")) {
			return "技术负责人";
		}else if (postName.contains("安全员")) {
			return "安全员";
		}else if (postName.contains("标准员")) {
			return "标准员";
		}else if (postName.contains("施工员")) {
			return "施工员";
		}else if (postName.contains("材料员")) {
			return "材料员";
		}else if (postName.contains("机械员")) {
			return "机械员";
		}else if (postName.contains("计划员")) {
			return "计划员";
		}else if (postName.contains("预算员")) {
			return "预算员";
		}else if (postName.contains("资料员")) {
			return "资料员";
		}else if (postName.contains("质量员")) {
			return "质量员";
		}else if (postName.contains("取样员")||postName.contains("送样员")||postName.contains("取（送）样员")) {
			return "取（送）样员";
		}else if (postName.contains("劳务员")) {
			return "劳务员";
		}else if (postName.contains("试验员")) {
			return "试验员";
		}else if (postName.contains("统计员")) {
			return "统计员";
		}else if (postName.contains("测量员")) {
			return "测量员";
		}else if (postName.contains("设计员")) {
			return "设计员";
		}else if (postName.contains("劳资员")) {
			return "劳资员";
		}
		return null;
	}

}
