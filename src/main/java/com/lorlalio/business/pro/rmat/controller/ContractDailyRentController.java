/*
 * Serves the contract daily-rent documents over HTTP: saving with a new bill code for new
 * documents, detail lookup, deletion, a paged list, an Excel export and a reference list. Every
 * query puts the caller's tenant id from InvocationInfoProxy into the QueryParam. The list and
 * export also fetch child organizations through IOrgApi, and getRespData turns a failed org-center
 * reply into a BusinessException. The reference endpoint takes the service rows, enriches or
 * expands them with material data from IShareMaterialApi, and then pages the combined list in
 * memory.
 */
package com.lorlalio.business.pro.rmat.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.pro.rmat.bean.ContractDailyRentEntity;
import com.lorlalio.business.pro.rmat.service.IContractDailyRentService;
import com.lorlalio.business.pro.rmat.utils.PageUtil;
import com.lorlalio.business.pro.rmat.vo.ContractDailyRentVO;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.orgcenter.vo.OrgVO;
import com.lorlalio.foundation.share.api.IShareMaterialApi;
import com.lorlalio.foundation.share.vo.MaterialVO;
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

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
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
@RequestMapping("contractDailyRent")
public class ContractDailyRentController implements Serializable {

    private static final long serialVersionUID = 1L;

    private Logger logger = LoggerFactory.getLogger(getClass());

    @Autowired
    private IBillTypeApi billTypeApi;

    @Autowired
    private IBillCodeApi billCodeApi;

    @Autowired
    private IOrgApi iOrgApi;

    // 单据类型编码
    private static final String BILL_CODE = "Invoice_Open_Apply_Code";

    @Autowired
    private IContractDailyRentService service;

    @Autowired
    private SessionManager sessionManager;

    /**
     * Used only by prormatDailyRef, to look up materials by id and to list the materials of a
     * category.
     */
    @Autowired
    private IShareMaterialApi materialApi;

    /**
     * 保存合同日租金变更单据
     * @param saveOrUpdateVO
     * @return
     */
    @RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<ContractDailyRentVO> saveOrUpdate(@RequestBody ContractDailyRentVO saveOrUpdateVO){
        // The whole VO is copied into an entity, and the id on the entity decides whether this is
        // a new document.
        ContractDailyRentEntity entity = BeanMapper.map(saveOrUpdateVO, ContractDailyRentEntity.class);
        //新增时生成单据编码
        if (entity.getId() == null || entity.getId() == 0) {
            BillCodeParam billCodeParam = BillCodeParam.build(BILL_CODE, InvocationInfoProxy.getTenantid(), saveOrUpdateVO);
            CommonResponse<String> billCode = billCodeApi.generateBillCode(billCodeParam);
            // A failed code-generation call throws before anything is saved, so no new document is
            // written without a code.
            if (!billCode.isSuccess()) {
                throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
            }
        }
        service.saveOrUpdate(entity, false);
        // Mapped after service.saveOrUpdate so the response shows the entity as the service left
        // it.
        ContractDailyRentVO vo = BeanMapper.map(entity, ContractDailyRentVO.class);
        return CommonResponse.success("保存或修改单据成功！", vo);
    }

    /**
     * 查询合同日租金变更单据详情
     * @param id
     * @return
     */
    @RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<ContractDailyRentVO> queryDetail(Long id){
        ContractDailyRentEntity entity = service.selectById(id);
        ContractDailyRentVO vo = BeanMapper.map(entity, ContractDailyRentVO.class);
        return CommonResponse.success("查询详情数据成功！", vo);
    }

    /**
     * 删除
     * @param vos
     * @return
     */
    @RequestMapping(value = "/delete", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> delete(@RequestBody List<ContractDailyRentVO> vos) {
        if (ListUtil.isNotEmpty(vos)) {
            vos.forEach(vo -> {
            });
        }
        // The ids of every VO in the body are passed to the service in a single call.
        service.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()), true);
        return CommonResponse.success("删除成功！");
    }

    /**
     * 查询
     * @param param
     * @return
     */
    @RequestMapping(value = "/queryList", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<IPage<ContractDailyRentVO>> queryList(@RequestBody QueryParam param) {
        List<String> fields = param.getFuzzyFields();

        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        UserContext userContextCache = sessionManager.getUserContext();

        // 查询当前本下组织的信息
        String authOrgIds = userContextCache.getAuthOrgIds();
        List<OrgVO> orgVOList = null;
        // With authorized orgs, the children of all of them are fetched. Otherwise the children of
        // the current invocation org are used.
        if (StringUtils.isNotBlank(authOrgIds)) {
            orgVOList = (List<OrgVO>) this.getRespData(iOrgApi.findChildrenByParentIds(Arrays.stream(authOrgIds.split(",")).map(Long::parseLong).collect(Collectors.toList())), true, "查询失败，获取当前本下组织信息失败。");
        } else {
            orgVOList = (List<OrgVO>) this.getRespData(iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()), true, "查询失败，获取当前本下组织信息失败。");
        }

        List<Long> commonOrgIds = new ArrayList<>();
        List<Long> departmentIds = new ArrayList<>();
        orgVOList.stream().forEach(org -> {
            // 组织类型 5 为项目部
            if (5 == org.getOrgType().intValue()) {
                departmentIds.add(org.getId());
            } else {
                commonOrgIds.add(org.getId());
            }
        });

        // Orgs not of the type checked above take priority. For orgs of types [1, 5, 5], only the
        // one type-1 id becomes an orgId "in" filter and the two department ids are ignored. The
        // projectDepartmentId filter is applied only when every child org has that type.
        if (CollectionUtils.isNotEmpty(commonOrgIds)) {
            param.getParams().put("orgId", new Parameter("in", commonOrgIds));
        } else if (CollectionUtils.isNotEmpty(departmentIds)) {
            param.getParams().put("projectDepartmentId", new Parameter("in", departmentIds));
        }

        IPage<ContractDailyRentEntity> page = service.queryPage(param, false);
        // Paging figures come from the service page, and only the records are converted to VOs.
        IPage<ContractDailyRentVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), ContractDailyRentVO.class));
        return CommonResponse.success("查询列表数据成功！", pageData);
    }

    /**
     * Unwraps a remote CommonResponse. It throws only when isMustSuc is true and the call failed,
     * using errMsg or a generic message when errMsg is blank. Otherwise it returns getData(),
     * which may be null.
     */
    private Object getRespData(CommonResponse<?> resp, boolean isMustSuc, String errMsg){
        if (isMustSuc && !resp.isSuccess()){
            throw new BusinessException(StringUtils.isNoneBlank(errMsg) ? errMsg : "调用Rpc服务失败");
        }
        return resp.getData();
    }

    /**
     * excel导出
     * @param param
     * @param response
     */
    @RequestMapping(value = "/excelExport", method = RequestMethod.POST)
    @ResponseBody
    public void excelExport(@RequestBody QueryParam param, HttpServletResponse response) {
        List<String> fields = param.getFuzzyFields();
        // This export builds its own filters and uses the key "tenant_id", while queryList uses
        // "tenantId".
        param.getParams().put("tenant_id", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        param.setPageIndex(1);
        // Page 1 with size -1 is set on the parameter before service.queryList reads it.
        param.setPageSize(-1);

        // The org filter covers only the children of the current invocation org. The
        // authorized-org lookup and the type split done in queryList are not applied here.
        param.getParams().put("orgId", new Parameter("in", ((List<OrgVO>) getRespData(iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()), true, "查询失败，获取当前本下组织信息失败。"))
                .stream().map(BaseVO::getId).collect(Collectors.toList())));

        List<ContractDailyRentEntity> list = service.queryList(param);
        Map<String, Object> beans = new HashMap<String, Object>();
        // The rows are handed to the export template under the key "records".
        beans.put("records", list);
        ExcelExport.getInstance().export("ContractDailyRent-export.xlsx", beans, response);
    }

    /**
     * 查询合同日租金参照数据
     * @param pageNumber
     * @param pageSize
     * @param condition
     * @param searchObject
     * @param searchText
     * @return
     */
    @RequestMapping(value = "/prormatDailyRef", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<IPage<ContractDailyRentVO>> prormatDailyRef(@RequestParam Integer pageNumber, @RequestParam Integer  pageSize,
                                             String condition, String searchObject, String searchText){
        QueryParam param = new QueryParam();
        param.setSearchText(searchText);
        param.setSearchObject(searchObject);
        // The search text is matched fuzzily against these four fields.
        param.getFuzzyFields().add("materialName");
        param.getFuzzyFields().add("materialTypeName");
        param.getFuzzyFields().add("materialCode");
        param.getFuzzyFields().add("spec");

        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));

        if(StringUtils.isNotEmpty(condition)){
            // condition must be a JSON object. Only its contractId key is read, converted through
            // toString into a Long equality filter.
            Map<String, Object> conditionMap = JSONObject.parseObject(condition, Map.class);
            if(null != conditionMap.get("contractId")){
                Long contractId = Long.valueOf(conditionMap.get("contractId").toString());
                param.getParams().put("contractId", new Parameter("eq", contractId));
            }
        }

        param.getOrderMap().put("createTime", "desc");

        List<ContractDailyRentEntity> resList = service.queryList(param);
        List<ContractDailyRentVO> resDateList = new ArrayList<>();

        // Rows are split into two groups. A row with a materialId is kept as is. A row without one
        // is expanded into every material of its category.
        List<ContractDailyRentVO> records = BeanMapper.mapList(resList, ContractDailyRentVO.class);
        List<Long> ids = new ArrayList<>();
        List<Long> materialTypeIds = new ArrayList<>();
        Map<Long, ContractDailyRentVO> mapType = new HashMap<>();

        if(CollectionUtils.isNotEmpty(records)){
            records.forEach( e ->{
                if(null != e.getMaterialId()){
                    ids.add(e.getMaterialId());
                }else{
                    // materialTypeIds can hold repeats, while mapType keeps only the first row of
                    // each category as a template. For rows B and C that both have category 7, B
                    // is the template for every material of category 7 and C's own fields are
                    // never used.
                    materialTypeIds.add(e.getMaterialTypeId());
                    if(!mapType.containsKey(e.getMaterialTypeId())){
                        mapType.put(e.getMaterialTypeId(), e );
                    }
                }
            } );
        }

        CommonResponse<List<MaterialVO>> resp = materialApi.queryMaterialByIds(ids);

        if(resp.isSuccess() && CollectionUtils.isNotEmpty(resp.getData())){
            // Collectors.toMap throws IllegalStateException if the material service returns the
            // same id twice.
            Map<Long, MaterialVO> map = resp.getData().stream().collect(Collectors.toMap(MaterialVO::getId, Function.identity()));
            records.forEach(vo ->{
                // Only material-id rows whose material was found are kept, with its subject copied
                // in. If the material call fails, all such rows are dropped.
                if(null != vo.getMaterialId() && map.containsKey(vo.getMaterialId())){
                    MaterialVO material = map.get(vo.getMaterialId());
                    vo.setSubjectId(material.getSubjectId());
                    vo.setSubjectName(material.getSubjectName());
                    resDateList.add(vo);
                }
            });
        }
        CommonResponse<List<MaterialVO>> respType = materialApi.queryMaterialByCategoryId(materialTypeIds);

        if(respType.isSuccess() && CollectionUtils.isNotEmpty(respType.getData())){
            List<MaterialVO> listType = respType.getData();
            if(CollectionUtils.isNotEmpty(listType)){
                listType.forEach(e ->{
                    // Each material of a category becomes a new row: a copy of the category's
                    // template row with the id and material fields replaced by the material's own
                    // values.
                    ContractDailyRentVO contractDailyRentVO = BeanMapper.map(mapType.get(e.getCategoryId()), ContractDailyRentVO.class);
                    contractDailyRentVO.setId(e.getId());
                    contractDailyRentVO.setMaterialId(e.getId());
                    contractDailyRentVO.setMaterialCode(e.getCode());
                    contractDailyRentVO.setMaterialName(e.getName());
                    contractDailyRentVO.setSubjectId(e.getSubjectId());
                    contractDailyRentVO.setSubjectName(e.getSubjectName());
                    contractDailyRentVO.setSpec(e.getSpec());
                    contractDailyRentVO.setUnitId(e.getUnitId());
                    contractDailyRentVO.setUnitName(e.getUnitName());

                    resDateList.add(contractDailyRentVO);
                });
            }
        }

        // The total is the size of the combined list. For 1 matched material row plus 4 materials
        // in one category, the total is 5. Material-id rows come first, then the category rows,
        // and PageUtil.listToPage cuts the requested page from that list.
        IPage<ContractDailyRentVO> pageData = new Page<>(pageNumber, pageSize, resDateList.size());
        pageData.setRecords(PageUtil.listToPage(resDateList, pageNumber, pageSize));
        return CommonResponse.success("查询参照数据成功！", pageData);
    }
}
