/*
 * Serves HTTP endpoints under "architect" to save, read, delete, list, export, look up and import
 * architect records, converting between ArchitectVO and ArchitectEntity with BeanMapper and
 * leaving storage to IArchitectService. A record with no id gets a bill code from billCodeApi
 * before it is saved, while an update keeps the bill state already stored. List and lookup queries
 * are limited to the current tenant, and each listed architect also gets the project name, area
 * and status of its earliest-created detail row. Excel export runs the list query again and fills
 * a template, and import is passed whole to the service.
 */
package com.lorlalio.business.pro.arch.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.pro.arch.bean.ArchitectDetailEntity;
import com.lorlalio.business.pro.arch.bean.ArchitectEntity;
import com.lorlalio.business.pro.arch.service.IArchitectDetailService;
import com.lorlalio.business.pro.arch.service.IArchitectService;
import com.lorlalio.business.pro.arch.vo.ArchitectVO;
import com.lorlalio.business.pro.enums.UseStatusEnum;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.foundation.support.vo.BillCodeParam;
import com.lorlalio.framework.auth.session.SessionManager;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.collection.ListUtil;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.BillStateEnum;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.core.util.ExcelExport;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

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

/**
 * 注册建造师情况
 *
 */
@Controller
@RequestMapping("architect")
public class ArchitectController implements Serializable {

	private static final long serialVersionUID = 1L;

    private Logger logger = LoggerFactory.getLogger(getClass());

    @Autowired
    private IBillTypeApi billTypeApi;

    @Autowired
    private IBillCodeApi billCodeApi;

    @Autowired
    private IOrgApi iOrgApi;

    /**
     * Bill-code rule passed to BillCodeParam.build when a new record needs a code.
     */
    private static final String BILL_CODE = "ARC_N_C";

	@Autowired
	private IArchitectService service;

    @Autowired
    private IArchitectDetailService detailService;

    @Autowired
    private SessionManager sessionManager;

	/**
	 * 保存或修改注册建造师情况
	 * @param saveOrUpdateVO 要保存或修改的内容
	 * @return 操作结果
	 */
	@RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<ArchitectVO> saveOrUpdate(@RequestBody ArchitectVO saveOrUpdateVO){
        // When no major is given, the major name is cleared too, so a name is never saved without
        // its major.
        if(saveOrUpdateVO.getArchitectMajor() == null) {
            saveOrUpdateVO.setArchitectMajor(null);
            saveOrUpdateVO.setArchitectMajorName(null);
        }
		ArchitectEntity entity = BeanMapper.map(saveOrUpdateVO, ArchitectEntity.class);
        // An id of null or 0 marks a new record. Only new records get a bill code, and a failed
        // code call throws BusinessException before anything is saved.
        if(entity.getId() == null || entity.getId() == 0){

            // The code request is built from the rule, the current tenant and the incoming VO
            // itself.
            BillCodeParam billCodeParam = BillCodeParam.build(BILL_CODE, InvocationInfoProxy.getTenantid(), saveOrUpdateVO);
            CommonResponse<String> billCode = billCodeApi.generateBillCode(billCodeParam);
            if(!billCode.isSuccess()){
                throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
            }
            entity.setBillCode(billCode.getData());
        }else{
            // On update, the stored record is reloaded and its bill state, if not null, replaces
            // the one sent by the client. If the stored state is null, the client's value is kept.
            ArchitectEntity architectEntity = service.selectById(entity.getId());
            if(null != architectEntity.getBillState()){
                entity.setBillState(architectEntity.getBillState());
            }
        }

		service.saveOrUpdate(entity, false);
		// The response is mapped from the saved entity, not the request, so it carries the
		// generated bill code.
		ArchitectVO vo = BeanMapper.map(entity, ArchitectVO.class);
		return CommonResponse.success("保存或修改单据成功！", vo);
	}

	/**
	 * 查询详情
	 * @param id 查询条件
	 * @return 查询结果
	 */
	@RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
	@ResponseBody
	public CommonResponse<ArchitectVO> queryDetail(Long id){
        ArchitectEntity entity = service.selectById(id);
        ArchitectVO vo = BeanMapper.map(entity, ArchitectVO.class);
        return CommonResponse.success("查询详情数据成功！", vo);
	}


	/**
	 * 删除
	 * @param vos 要删的删除数据
	 * @return 操作结果
	 */
	@RequestMapping(value = "/delete", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<String> delete(@RequestBody List<ArchitectVO> vos) {
        if (ListUtil.isNotEmpty(vos)) {
            for (ArchitectVO vo : vos) {

            }
        }
        // The ids of all posted VOs are gathered into one list and removed in a single service
        // call.
        service.removeByIds(vos.stream().map(ArchitectVO::getId).collect(Collectors.toList()), true);
        return CommonResponse.success("删除成功！");
	}

	/**
	 * 查询列表
	 * @param param 查询参数
	 * @return 查询结果
	 */
	@RequestMapping(value = "/queryList", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<IPage<ArchitectVO>> queryList(@RequestBody QueryParam param){
        // Three fuzzy-match fields are added to any the client already sent. The tenant filter is
        // then written under the "tenantId" key, so the query is held to the caller's tenant.
        List<String> fuzzyFields = param.getFuzzyFields();
        fuzzyFields.add("name");
        fuzzyFields.add("idCard");
        fuzzyFields.add("architectMajorName");
	 	param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
		IPage<ArchitectEntity> page = service.queryPage(param, false);
        // The VO page copies current, size and total from the entity page, and its records are set
        // below once they are mapped and enriched.
        IPage<ArchitectVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
		List<ArchitectVO> records = BeanMapper.mapList(page.getRecords(), ArchitectVO.class);
        if(records!= null && !records.isEmpty()){
            // All detail rows for the page's architects are fetched in one query with an IN list
            // on architect_id, limited to rows whose dr is 0, instead of one query per architect.
            List<Long> architectIds = records.stream().map(ArchitectVO::getId).collect(Collectors.toList());
            QueryWrapper<ArchitectDetailEntity> queryWrap = new QueryWrapper<>();

            queryWrap.in("architect_id", architectIds);
            queryWrap.in("dr", 0);
            List<ArchitectDetailEntity> detailList = detailService.list(queryWrap);
            if(!detailList.isEmpty()){
                // Grouping by architectId lets each VO find its own rows. Architects with no
                // detail rows keep empty project fields.
                Map<Long, List<ArchitectDetailEntity>> collect = detailList.stream().collect(Collectors.groupingBy(ArchitectDetailEntity::getArchitectId));
                for (ArchitectVO vo : records) {
                    if(null != collect.get(vo.getId())){
                        List<ArchitectDetailEntity> architectDetailEntities = collect.get(vo.getId());
                        if(architectDetailEntities.isEmpty()){
                            continue;
                        }
                        // Rows are sorted by createTime in ascending order and the first is taken.
                        // If an architect has rows created at 09:00 and 10:00, the 09:00 row
                        // supplies projectName, area and useStatus.
                        List<ArchitectDetailEntity> sortDetailList = architectDetailEntities.stream()
                                .sorted(Comparator.comparing(ArchitectDetailEntity::getCreateTime))
                                .collect(Collectors.toList());

                        ArchitectDetailEntity detailEntity = sortDetailList.get(0);
                        vo.setProjectName(detailEntity.getProjectName());
                        vo.setArea(detailEntity.getArea());
                        // The stored status code is turned into its display name before it is
                        // shown.
                        vo.setUseStatus(UseStatusEnum.getEnumByStatus(detailEntity.getUseStatus()).getStatusName());
                    }
                }
            }
        }

        pageData.setRecords(records);
		return CommonResponse.success("查询列表数据成功！", pageData);
	}

    /**
     * Throws only when isMustSuc is true and the call failed, using errMsg or a default message if
     * errMsg is blank. Otherwise it returns the data even from a failed response.
     */
    private Object getRespData(CommonResponse<?> resp, boolean isMustSuc, String errMsg){
        if(isMustSuc && !resp.isSuccess()){
            throw new BusinessException(StringUtils.isNoneBlank(errMsg) ? errMsg : "调用Rpc服务失败");
        }
        return resp.getData();
    }
    /**
     * 导出Excel
     * @param param 查询参数
     */
    @RequestMapping(value = "/excelExport", method = RequestMethod.POST)
    @ResponseBody
    public void excelExport(@RequestBody QueryParam param, HttpServletResponse response){
        Map<String, Object> beans = new HashMap<String, Object>();
        // Page size -1 is set on the posted parameters before queryList is reused, so exported
        // rows get the same tenant filter, fuzzy fields and detail enrichment as the list.
        param.setPageSize(-1);
        CommonResponse<IPage<ArchitectVO>> iPageCommonResponse = queryList(param);
        // 单据状态 、性别中文化处理
        List<ArchitectVO> voList = new ArrayList<>();
        if(null !=iPageCommonResponse.getData()){
            voList = iPageCommonResponse.getData().getRecords();
            if(null !=voList && voList.size()>0){
                voList.forEach(c -> {
                    // The sex and bill-state labels are filled only when sex is not empty. "1"
                    // becomes 男 and any other value becomes 女.
                    if(c.getSex()!= null && !c.getSex().isEmpty()){
                        c.setSexString("1".equals(c.getSex())? "男" : "女");
                        c.setBillStateString(BillStateEnum.getEnumByStateCode(c.getBillState()).getDescription());
                    }
                });
            }
        }
        // The template reads the rows under the key "records", and the file is sent as
        // Architect-export.xlsx.
        beans.put("records", voList);
        ExcelExport.getInstance().export("Architect-export.xlsx", beans, response);
    }

    /**
     * 查询参照列表
     * @return 查询结果
     */
    @RequestMapping(value = "/refArchitectData", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<IPage<ArchitectVO>> refArchitectData(@RequestParam Integer pageNumber, @RequestParam Integer pageSize, String condition, String searchObject,
                                                               String searchText){
        // The lookup query is built from request parameters alone. It adds registrationNumber to
        // the fuzzy fields and, besides the tenant, keeps only bill states 1 and 3.
        QueryParam param = new QueryParam();

        List<String> fuzzyFields = param.getFuzzyFields();
        fuzzyFields.add("name");
        fuzzyFields.add("idCard");
        fuzzyFields.add("architectMajorName");
        fuzzyFields.add("registrationNumber");

        param.setPageSize(pageSize);
        param.setPageIndex(pageNumber);
        param.setSearchText(searchText);
        param.setSearchObject(searchObject);
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        param.getParams().put("billState", new Parameter("in", Arrays.asList((Object[]) new Integer[]{1, 3})));

        if (StringUtils.isNotEmpty(condition)) {
            JSONObject.parseObject(condition);
        }

        // Unlike queryList, lookup results are not enriched with detail rows, so their project
        // name, area and status stay as mapped from the entity.
        IPage<ArchitectEntity> page = service.queryPage(param, false);
        IPage<ArchitectVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), ArchitectVO.class));
        return CommonResponse.success("查询参照数据成功！", pageData);
    }

    /**
     * excel 导入信息
     * @param request 上传请求
     * @param response 响应
     * @return 导入结果
     */
    @RequestMapping(value = "/excelImportInfo", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<JSONObject> excelImportInfo(HttpServletRequest request, HttpServletResponse response) {
        // Reading the upload and building the result are left wholly to the service.
        return service.excelImportInfo(request, response);
    }
}
